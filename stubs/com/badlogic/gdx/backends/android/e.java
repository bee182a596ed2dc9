// Stand-in for libGDX's AndroidAudio (obfuscated backends.android.e): plays nothing. Its music players
// and sounds keep their volume, looping and playing state; c() disposes of them all. With audio disabled
// (configuration n) it still hands out players, which stay silent.
package com.badlogic.gdx.backends.android;

import android.content.Context;

import com.badlogic.gdx.Audio;

import java.util.ArrayList;

public class e implements Audio {
	final boolean disabled;
	private final ArrayList<com.badlogic.gdx.utils.k> made = new ArrayList<>();

	public e(Context context, c config) { disabled = config.n; }

	@Override public synchronized com.badlogic.gdx.b.a b(com.badlogic.gdx.c.a file) {
		Music music = new Music(file.i());
		made.add(music);
		return music;
	}

	@Override public synchronized com.badlogic.gdx.b.b a(com.badlogic.gdx.c.a file) {
		Sound sound = new Sound(file.i());
		made.add(sound);
		return sound;
	}

	/** dispose */
	public synchronized void c() {
		for (com.badlogic.gdx.utils.k k : made) k.dispose();
		made.clear();
	}

	/** pauses the players that play, for the activity's pause; resume() starts them again */
	synchronized void pause() {
		for (com.badlogic.gdx.utils.k k : made)
			if (k instanceof Music && ((Music) k).playing) {
				((Music) k).playing = false;
				((Music) k).wasPlaying = true;
			}
	}

	synchronized void resume() {
		for (com.badlogic.gdx.utils.k k : made)
			if (k instanceof Music && ((Music) k).wasPlaying) {
				((Music) k).wasPlaying = false;
				((Music) k).playing = true;
			}
	}

	public static final class Music implements com.badlogic.gdx.b.a {
		public final String path;
		public boolean playing, looping, wasPlaying, disposed;
		float volume = 1;

		Music(String path) { this.path = path; }

		@Override public void a() { if (!disposed) playing = true; }
		@Override public void b() { playing = false; }
		@Override public void c() { playing = false; }
		@Override public void d() { looping = true; }
		@Override public void a(float volume) { this.volume = volume; }
		@Override public float e() { return volume; }
		@Override public void dispose() { playing = false; disposed = true; }
	}

	/** Instances are ids; each keeps its volume, looping and paused state until stopped. */
	public static final class Sound implements com.badlogic.gdx.b.b {
		public final String path;
		public final java.util.LinkedHashMap<Long, float[]> instances = new java.util.LinkedHashMap<>();
		public boolean paused;
		private long nextId;

		Sound(String path) { this.path = path; }

		/** one-shot instances end at once, as nothing plays them; looped ones stay until stopped */
		@Override public long a(float volume, float pitch, float pan) { return nextId++; }
		@Override public long a(float volume) {
			instances.put(nextId, new float[] {volume});
			return nextId++;
		}
		@Override public void a(long soundId, float volume) {
			float[] state = instances.get(soundId);
			if (state != null) state[0] = volume;
		}
		@Override public void a() { instances.clear(); paused = false; }
		@Override public void b() { paused = true; }
		@Override public void c() { paused = false; }
		@Override public void dispose() { a(); }
	}
}
