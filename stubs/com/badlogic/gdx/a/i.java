// Stand-in for libGDX's RefCountedContainer (obfuscated a.i): a loaded asset (a) and how many loads
// and dependants hold it (b).
package com.badlogic.gdx.a;

public final class i {
	public final Object a;
	int b = 1;

	i(Object asset) { a = asset; }
}
