// Stand-in for libGDX's scene2d EventListener (obfuscated f): a(event) handles it, true when handled.
package com.badlogic.gdx.scenes.scene2d;

public interface f {
	boolean a(e event);
}
