// Stand-in for libGDX's utils.reflect.Method as the project names it (obfuscated d): a(target, args)
// invokes it.
package com.badlogic.gdx.utils.reflect;

import java.lang.reflect.Method;

public final class d {
	private final Method method;

	d(Method method) { this.method = method; }

	public Object a(Object target, Object... args) throws ReflectionException {
		try {
			return method.invoke(target, args);
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			throw new ReflectionException("Could not invoke method: " + method.getName(), e);
		}
	}
}
