// Stand-in for the project's model-bound group (obfuscated ui.p): a container group showing a model
// d_4; a(model) and accept(model) (a Consumer) set it (e_4 tells whether it changed) and call the
// hook G(), p_() and getKey() (a Holder) give it. e/f/g/h/i(value) show a value
// as the text of the children named "text", "text2", "text3", "text4" and "text5"; e(active) is the hook told
// whether the group is active.
package com.badlogic.gdx.scenes.scene2d.ui;

public class p<T> extends c<T> implements cm.common.util.functional.Holder<T> {
	public T d_4;
	public boolean e_4;

	public void a(T model) {
		e_4 = d_4 != model;
		d_4 = model;
		G();
	}

	/** Told that the model was set. */
	public void G() {}

	@Override public void accept(T model) { a(model); }

	public T p_() { return d_4; }

	@Override public T getKey() { return d_4; }

	public void e(Object value) { b("text", String.valueOf(value)); }

	/** Told whether the group is active (its item in reach); the widgets show it. */
	public void e(boolean active) {}

	public void f(Object value) { b("text2", String.valueOf(value)); }

	public void g(Object value) { b("text3", String.valueOf(value)); }

	public void h(Object value) { b("text4", String.valueOf(value)); }

	public void i(Object value) { b("text5", String.valueOf(value)); }
}
