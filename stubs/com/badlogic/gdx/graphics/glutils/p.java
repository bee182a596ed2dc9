// Stand-in for libGDX's ShaderProgram (obfuscated glutils.p): compiles nothing and reports success
// (e); keeps its sources and the uniforms set on it. b is the static pedantic switch, a() the log,
// a(name, value) sets an int uniform.
package com.badlogic.gdx.graphics.glutils;

import java.util.HashMap;

public class p implements com.badlogic.gdx.utils.k {
	public static boolean b = true;

	public final String vertexSource, fragmentSource;
	public final boolean e;
	public final HashMap<String, Object> uniforms = new HashMap<>();

	public p(String vertexShader, String fragmentShader) {
		vertexSource = vertexShader;
		fragmentSource = fragmentShader;
		e = true;
	}

	public p(com.badlogic.gdx.c.a vertexShader, com.badlogic.gdx.c.a fragmentShader) {
		this(vertexShader.d(null), fragmentShader.d(null));
	}

	public String a() { return ""; }

	public void a(String name, int value) { uniforms.put(name, value); }

	@Override public void dispose() {}
}
