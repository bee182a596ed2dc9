// Stand-in for libGDX's utils.StreamUtils as the project names it (obfuscated aj): a(closeable)
// closes it quietly.
package com.badlogic.gdx.utils;

import java.io.Closeable;

public class aj extends StreamUtils {
	public static void a(Closeable c) { closeQuietly(c); }
}
