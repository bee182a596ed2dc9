// Stand-in for libGDX's Net, implemented by the backend.
package com.badlogic.gdx;

public interface Net {
	boolean openURI(String uri);
}
