// Stand-in for gdx-pay's Information (a): a product's store name, description and price. The shared
// instance a means "not available"; a() makes a builder (a_2).
package com.badlogic.gdx.pay;

public final class a {
	public static final a a = new a(null, null, null, null, null);
	/** Local name, description, pricing text, price in cents, currency code. */
	public final String b, c, d;
	public final Integer e;
	public final String f;

	a(String name, String description, String pricing, Integer priceInCents, String currency) {
		b = name;
		c = description;
		d = pricing;
		e = priceInCents;
		f = currency;
	}

	public static a_2 a() {
		return new a_2();
	}

	public static final class a_2 {
		/** Local name, description, pricing text, price in cents, currency code. */
		public String a, b, c;
		public Integer d;
		public String e;

		public a a() {
			return new a(a, b, c, d, e);
		}
	}
}
