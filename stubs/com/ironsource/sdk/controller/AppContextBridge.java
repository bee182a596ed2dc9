// Stand-in for the ironSource SDK's bridge from the web view controller to the application.
package com.ironsource.sdk.controller;

import android.app.Application;

public final class AppContextBridge {
	public final Application application;

	public AppContextBridge(Application application) {
		this.application = application;
	}
}
