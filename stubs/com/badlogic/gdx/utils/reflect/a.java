// Stand-in for libGDX's utils.reflect.ClassReflection as the project names it (obfuscated a):
// a(type, parameterTypes) is getDeclaredConstructor, a(type, name, parameterTypes) getMethod.
package com.badlogic.gdx.utils.reflect;

public class a extends ClassReflection {
	public static b a(Class<?> type, Class<?>... parameterTypes) throws ReflectionException {
		try {
			return new b(type.getDeclaredConstructor(parameterTypes));
		} catch (NoSuchMethodException | SecurityException e) {
			throw new ReflectionException("Constructor not found for class: " + type.getName(), e);
		}
	}

	public static d a(Class<?> type, String name, Class<?>... parameterTypes) throws ReflectionException {
		try {
			return new d(type.getMethod(name, parameterTypes));
		} catch (NoSuchMethodException | SecurityException e) {
			throw new ReflectionException("Method not found: " + name + ", for class: " + type.getName(), e);
		}
	}
}
