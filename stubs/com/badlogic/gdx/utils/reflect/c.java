// Stand-in for libGDX's utils.reflect.Field as the project names it (obfuscated c): field a is the
// wrapped java.lang.reflect.Field.
package com.badlogic.gdx.utils.reflect;

public class c extends Field {
	public final java.lang.reflect.Field a;

	public c(java.lang.reflect.Field field) {
		super(field);
		a = field;
	}
}
