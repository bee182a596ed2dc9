// Stand-in for libGDX's Audio, implemented by the backend: b(file) makes a music player, a(file) a
// sound.
package com.badlogic.gdx;

public interface Audio {
	com.badlogic.gdx.b.a b(com.badlogic.gdx.c.a file);

	com.badlogic.gdx.b.b a(com.badlogic.gdx.c.a file);
}
