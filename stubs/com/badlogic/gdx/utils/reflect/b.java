// Stand-in for libGDX's utils.reflect.Constructor as the project names it (obfuscated b): a() makes it
// accessible, a(args) makes a new instance.
package com.badlogic.gdx.utils.reflect;

import java.lang.reflect.Constructor;

public final class b {
	private final Constructor<?> constructor;

	b(Constructor<?> constructor) { this.constructor = constructor; }

	public void a() { constructor.setAccessible(true); }

	public Object a(Object... args) throws ReflectionException {
		try {
			return constructor.newInstance(args);
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			throw new ReflectionException("Could not instantiate instance of class: " + constructor.getDeclaringClass().getName(), e);
		}
	}
}
