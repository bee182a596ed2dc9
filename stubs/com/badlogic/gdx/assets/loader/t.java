// Stand-in for the parameters of sounds and music (obfuscated assets.loader.t): a carries the number the
// generated audio list gives each file (its size). t.Loader loads sounds (b.b) through Gdx.audio.
package com.badlogic.gdx.assets.loader;

import com.badlogic.gdx.Gdx;

public class t extends com.badlogic.gdx.a.e {
	public final int a;

	public t(int size) { a = size; }

	public static final class Loader extends c<com.badlogic.gdx.b.b, com.badlogic.gdx.a.e<com.badlogic.gdx.b.b>> {
		private com.badlogic.gdx.b.b sound;

		public Loader(i resolver) { super(resolver); }

		@Override public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> a(String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e<com.badlogic.gdx.b.b> parameter) {
			return null;
		}

		@Override public void a(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e<com.badlogic.gdx.b.b> parameter) {
			sound = Gdx.audio.a(file);
		}

		@Override public com.badlogic.gdx.b.b b(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e<com.badlogic.gdx.b.b> parameter) {
			com.badlogic.gdx.b.b result = sound;
			sound = null;
			return result;
		}
	}
}
