// Stand-in for the particle effect asset (obfuscated g2d.h), a ParticleEffect; h.Loader loads it from
// its file.
package com.badlogic.gdx.graphics.g2d;

public class h extends ParticleEffect {
	public static final class Loader extends com.badlogic.gdx.assets.loader.c<h, com.badlogic.gdx.a.e<h>> {
		public Loader(com.badlogic.gdx.assets.loader.i resolver) { super(resolver); }

		@Override public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> a(String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e<h> parameter) {
			return null;
		}

		@Override public void a(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e<h> parameter) {}

		@Override public h b(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e<h> parameter) {
			h effect = new h();
			effect.load(file);
			return effect;
		}
	}
}
