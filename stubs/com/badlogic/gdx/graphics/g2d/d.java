// Stand-in for the batch's shader (obfuscated g2d.d), a ShaderProgram (glutils.p) that the batch and
// images draw with.
package com.badlogic.gdx.graphics.g2d;

public class d extends com.badlogic.gdx.graphics.glutils.p {
	public d(String vertexShader, String fragmentShader) { super(vertexShader, fragmentShader); }
}
