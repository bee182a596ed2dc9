// Stand-in for libGDX's audio.Sound (obfuscated b.b): a(volume, pitch, pan) plays once and a(volume)
// loops, both returning the instance's id (-1 when none could start); a(id, volume) sets an
// instance's volume; a() stops, b() pauses and c() resumes every instance.
package com.badlogic.gdx.b;

public interface b extends com.badlogic.gdx.utils.k {
	long a(float volume, float pitch, float pan);
	long a(float volume);
	void a(long soundId, float volume);
	void a();
	void b();
	void c();
}
