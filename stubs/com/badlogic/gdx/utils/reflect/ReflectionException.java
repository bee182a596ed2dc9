// Stand-in for libGDX's utils.reflect.ReflectionException.
package com.badlogic.gdx.utils.reflect;

public class ReflectionException extends Exception {
	public ReflectionException(String message, Throwable cause) { super(message, cause); }
}
