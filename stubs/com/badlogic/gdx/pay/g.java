// Stand-in for gdx-pay's PurchaseSystem (g): the app's one purchase manager.
package com.badlogic.gdx.pay;

public final class g {
	static d manager;

	public static void a(d purchaseManager) {
		manager = purchaseManager;
	}

	/** Restores purchases through the manager, when one is set. */
	public static void e() {
		if (manager != null) manager.c();
	}
}
