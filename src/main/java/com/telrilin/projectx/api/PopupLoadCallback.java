/*
 * Callback that, when run, makes the manager find or create its single popup instance of the
 * stored class.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.api.assets2.LoadCallback;

final class PopupLoadCallback implements LoadCallback {
	final Class popupClass;
	final PopupManager manager;

	PopupLoadCallback(PopupManager manager, Class popupClass) {
		this.manager = manager;
		this.popupClass = popupClass;
	}

	@Override
	public final void run() {
		manager.getOrCreatePopup(popupClass);
	}
}
