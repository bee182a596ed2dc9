// Stand-in for a pooled timer task of the libGDX fork (obfuscated ae): an am.a with a stop flag a,
// set by b(), which also cancels it; freeing it to a pool clears the flag.
package com.badlogic.gdx.utils;

public abstract class ae extends am.a implements aa.a {
	public volatile boolean a;

	/** stop */
	public void b() {
		a = true;
		c();
	}

	@Override public void v_() { a = false; }
}
