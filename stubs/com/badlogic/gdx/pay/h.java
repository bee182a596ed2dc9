// Stand-in for gdx-pay's Transaction (h): one purchase as the store reports it.
package com.badlogic.gdx.pay;

import java.util.Date;

public final class h {
	/** Product id, store name, order id, request id, user id. */
	public String a, b, c, d, e;
	/** Purchase time. */
	public Date f;
	/** Purchase text. */
	public String g;
	/** Cost in cents. */
	public int h;
	/** Cost currency. */
	public String i;
	/** Reversal (refund) time. */
	public Date j;
	/** Reversal text, transaction data, its signature. */
	public String k, l, m;
}
