// Stand-in for gdx-pay's PurchaseManager (d): one store's purchases.
package com.badlogic.gdx.pay;

public interface d {
	/** Store name. */
	String a();

	/** Installs the store for these product ids; the observer hears the answers. */
	void a(e observer, String[] identifiers);

	/** Buys a product. */
	void a(String identifier);

	/** Restores earlier purchases. */
	void c();

	/** Product information, or a.a when not available. */
	a b(String identifier);
}
