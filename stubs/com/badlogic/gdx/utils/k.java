// Stand-in for libGDX's utils.Disposable (obfuscated k).
package com.badlogic.gdx.utils;

public interface k {
	void dispose();
}
