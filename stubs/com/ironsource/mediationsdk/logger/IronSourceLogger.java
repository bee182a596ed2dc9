// Stand-in for the ironSource mediation SDK's logger tags (plain stand-in: no ad service).
package com.ironsource.mediationsdk.logger;

public final class IronSourceLogger {
	public enum IronSourceTag { NETWORK }
}
