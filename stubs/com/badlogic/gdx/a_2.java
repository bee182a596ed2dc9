// Stand-in for libGDX's ApplicationListener as the project names it (obfuscated a_2): a() create,
// resize, d() render, e() pause, f() resume, g() dispose. ApplicationListener extends it.
package com.badlogic.gdx;

public interface a_2 {
	void a();
	void resize(int width, int height);
	void d();
	void e();
	void f();
	void g();
}
