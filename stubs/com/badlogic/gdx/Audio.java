// Stand-in for libGDX's Audio, implemented by the backend: b(file) makes a music player.
package com.badlogic.gdx;

public interface Audio {
	com.badlogic.gdx.b.a b(com.badlogic.gdx.c.a file);
}
