// Stand-in for libGDX's graphics.g2d.ParticleEffect: its emitters (a), read from a particle effect file
// (emitters separated by blank lines); a(scale) scales the effect. Draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class ParticleEffect implements com.badlogic.gdx.utils.k {
	public final Array<ParticleEmitter> a = new Array<>();
	public float scale = 1;

	public ParticleEffect() {}

	public ParticleEffect(ParticleEffect effect) {
		for (ParticleEmitter emitter : effect.a) a.a(new ParticleEmitter(emitter));
		scale = effect.scale;
	}

	/** load: the emitters of the file */
	public void load(com.badlogic.gdx.c.a file) {
		ArrayList<String> lines = new ArrayList<>();
		for (String line : (file.d("UTF-8") + "\n\n").split("\r?\n")) {
			if (!line.trim().isEmpty()) lines.add(line);
			else if (!lines.isEmpty()) {
				a.a(new ParticleEmitter(lines.toArray(new String[0])));
				lines.clear();
			}
		}
	}

	public void a(float scale) {
		this.scale *= scale;
		for (ParticleEmitter emitter : a) emitter.scale = this.scale;
	}

	@Override public void dispose() {}
}
