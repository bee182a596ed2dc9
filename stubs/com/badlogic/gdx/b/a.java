// Stand-in for libGDX's audio.Music as the project names it (obfuscated b.a): a() play, b() pause,
// c() stop, d() loop (AudioApiImpl.loopMusic calls it before playing), a(volume) sets and e() reads
// the volume.
package com.badlogic.gdx.b;

public interface a extends com.badlogic.gdx.utils.k {
	void a();
	void b();
	void c();
	void d();
	void a(float volume);
	float e();
}
