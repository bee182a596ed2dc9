// Stand-in for bitfire's ShaderLoader (obfuscated com.bitfire.a.b): a is the folder that shaders are read
// from. Nothing is compiled (no renderer in this build).
package com.bitfire.a;

public class b {
	public static String a = "data/shaders/";
}
