// Stand-in for libGDX's utils.Clipboard: a(text) sets the contents.
package com.badlogic.gdx.utils;

public interface Clipboard {
	String getContents();
	void a(String contents);
}
