// Stand-in for gdx-pay's PurchaseObserver (e): hears what the store answers.
package com.badlogic.gdx.pay;

public interface e {
	/** The store is installed. */
	void a();

	/** Restored purchases. */
	void a(h[] transactions);

	/** A purchase went through. */
	void a(h transaction);

	/** Install, purchase or restore failed. */
	void a(Throwable error);
}
