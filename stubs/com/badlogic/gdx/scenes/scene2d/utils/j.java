// Stand-in for libGDX's scene2d Layout (obfuscated utils.j), what a widget that lays itself out
// offers: e_() validate (lay out if needed), f_() invalidateHierarchy, g_() invalidate, a()/b()
// preferred, c()/d() minimum, h_()/i_() maximum width/height.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface j {
	void e_();
	void f_();
	void g_();
	float a();
	float b();
	float c();
	float d();
	float h_();
	float i_();
}
