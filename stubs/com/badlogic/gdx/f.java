// Stand-in for libGDX's InputProcessor as the project names it (obfuscated f): a(keycode) key down,
// b(keycode) key up, a(char) key typed, b(x, y, pointer, button) touch down, a(x, y, pointer, button)
// touch up, a(x, y, pointer) touch dragged, a(x, y) mouse moved, c(amount) scrolled. Each returns
// whether it handled the event.
package com.badlogic.gdx;

public interface f {
	boolean a(int keycode);
	boolean b(int keycode);
	boolean a(char character);
	boolean b(int screenX, int screenY, int pointer, int button);
	boolean a(int screenX, int screenY, int pointer, int button);
	boolean a(int screenX, int screenY, int pointer);
	boolean a(int screenX, int screenY);
	boolean c(int amount);
}
