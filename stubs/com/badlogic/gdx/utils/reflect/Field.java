// Stand-in for libGDX's utils.reflect.Field, wrapping a java.lang.reflect.Field (public field, as the
// project reads it). The obfuscated c extends it.
package com.badlogic.gdx.utils.reflect;

public class Field {
	public final java.lang.reflect.Field field;

	public Field(java.lang.reflect.Field field) { this.field = field; }

	public String getName() { return field.getName(); }

	public void setAccessible(boolean accessible) { field.setAccessible(accessible); }

	public Object get(Object target) throws ReflectionException {
		try {
			return field.get(target);
		} catch (IllegalAccessException | IllegalArgumentException e) {
			throw new ReflectionException("Could not get value of field: " + getName(), e);
		}
	}

	@Override public String toString() { return field.toString(); }
}
