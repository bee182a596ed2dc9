// Stand-in for libGDX's InputAdapter as the project names it (obfuscated e_2): an f that handles
// nothing.
package com.badlogic.gdx;

public class e_2 implements f {
	@Override public boolean a(int keycode) { return false; }
	@Override public boolean b(int keycode) { return false; }
	@Override public boolean a(char character) { return false; }
	@Override public boolean b(int screenX, int screenY, int pointer, int button) { return false; }
	@Override public boolean a(int screenX, int screenY, int pointer, int button) { return false; }
	@Override public boolean a(int screenX, int screenY, int pointer) { return false; }
	@Override public boolean a(int screenX, int screenY) { return false; }
	@Override public boolean c(int amount) { return false; }
}
