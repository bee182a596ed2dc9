// Stand-in for libGDX's AndroidApplicationConfiguration as the backend's methods take it (obfuscated
// c); AndroidApplicationConfiguration extends it. n disables audio; h, l and r are surface settings
// (immersive mode, wake lock, GL 2.0 on API 18) that this plain backend keeps and does not act on.
package com.badlogic.gdx.backends.android;

public class c {
	public boolean h, l, n, r;
}
