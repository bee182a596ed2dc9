// Stand-in for libGDX's utils.reflect.ClassReflection, on java.lang.reflect. The obfuscated a extends it.
package com.badlogic.gdx.utils.reflect;

public class ClassReflection {
	@SuppressWarnings("unchecked")
	public static <T> Class<T> forName(String name) throws ReflectionException {
		try {
			return (Class<T>) Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new ReflectionException("Class not found: " + name, e);
		}
	}

	/**
	 * Constructor exceptions arrive wrapped in ReflectionException here; libGDX lets them through.
	 */
	public static <T> T newInstance(Class<T> type) throws ReflectionException {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new ReflectionException("Could not instantiate instance of class: " + type.getName(), e);
		}
	}
}
