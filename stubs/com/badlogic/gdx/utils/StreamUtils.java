// Stand-in for libGDX's utils.StreamUtils. The obfuscated aj extends it.
package com.badlogic.gdx.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
	/** Copies the input to the output until the input ends; closes neither. */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[4096];
		for (int n; (n = input.read(buffer)) != -1;) output.write(buffer, 0, n);
	}

	public static void closeQuietly(Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (Throwable ignored) {
		}
	}
}
