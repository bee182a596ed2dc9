// Stand-in for the ironSource mediation SDK's callback types (plain stand-in: no ad service).
package com.ironsource.mediationsdk;

public final class MediationCallbacks {
	public interface ErrorCallback {
		void onError(String message);
	}
}
