// Stand-in for libGDX's TextureData (obfuscated graphics.d): a() isPrepared, b() prepare (reads what
// the texture needs); the texture reads its size from getWidth()/getHeight() once prepared.
package com.badlogic.gdx.graphics;

public interface d {
	boolean a();
	void b();
	int getWidth();
	int getHeight();
}
