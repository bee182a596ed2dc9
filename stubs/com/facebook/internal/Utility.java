// Stand-in for the Facebook SDK's helpers.
package com.facebook.internal;

public final class Utility {
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
