// Stand-in for libGDX's InternalFileHandleResolver (obfuscated a.a.a.a): resolves a name to an internal file.
package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.Gdx;

public class a implements com.badlogic.gdx.assets.loader.i {
	@Override public com.badlogic.gdx.c.a a(String fileName) { return Gdx.files.b(fileName); }
}
