/*
 * Loads a shader from two files whose names are file.j() plus .vert and file.j() plus .frag; a
 * declares no dependencies and returns null.
 */
package com.telrilin.projectx.loaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loader.i;
import com.badlogic.gdx.assets.loader.u;
import com.badlogic.gdx.a.b;
import com.badlogic.gdx.a.e;
import com.badlogic.gdx.a.g;
import com.badlogic.gdx.c.a;
import com.badlogic.gdx.graphics.glutils.p;
import com.badlogic.gdx.utils.a_2;

public final class ShaderLoader extends u {
	
	public ShaderLoader() {
		this(new com.badlogic.gdx.a.a.a.a());
	}
	
	public ShaderLoader(i resolver) {
		super(resolver);
		p.b = false;
	}

    @Override
    public a_2<b> a(String fileName, a file, e parameter) {
        return null;
	}

	@Override
	public Object a(g assetManager, String fileName, a file, e parameter) {
		a vertexFile = file.b(file.j() + ".vert"); 
		a fragmentFile = file.b(file.j() + ".frag");
		
		p shader = new p(vertexFile, fragmentFile);
		// A shader whose e flag is false is still returned after the message is logged under the
		// ShaderLoader tag, so the load itself does not fail.
		if (!shader.e) 
			Gdx.app.b("ShaderLoader", "Shader compilation failed:\n" + shader.a());
		return shader;
	}
}
