// Stand-in for libGDX's Input, implemented by the backend. a(processor) sets the input processor,
// a()/b() the last touch position, f()/e() the accelerometer's x and y, i() the device rotation in
// degrees, h() makes the back key reach the processor, a(boolean) shows or hides the on-screen
// keyboard, a(peripheral) tells whether it is there, a(listener, title, text, hint) asks for a text.
package com.badlogic.gdx;

public interface Input {
	enum Peripheral { HardwareKeyboard, OnscreenKeyboard, MultitouchScreen, Accelerometer, Compass, Vibrator }

	/** TextInputListener: a(text) when entered, b() when cancelled */
	interface a {
		void a(String text);
		default void b() {}
	}

	void a(f processor);
	int a();
	int b();
	float e();
	float f();
	int i();
	void h();
	void a(boolean visible);
	boolean a(Peripheral peripheral);
	void a(a listener, String title, String text, String hint);
}
