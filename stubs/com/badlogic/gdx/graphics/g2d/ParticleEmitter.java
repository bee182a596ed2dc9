// Stand-in for libGDX's graphics.g2d.ParticleEmitter: keeps an emitter's timing and particle
// bookkeeping, read from its part of a particle effect file (delay, duration, count, emission, life,
// options); its particles draw nothing. The game's ParticleActor runs it through these fields:
// a the emission's scaled value (a(percent)), t/u emission and its spread, v emission delta, w/x
// duration and its timer, y/z delay and its timer, j a time accumulator, l particles, m/n min and max
// count, p active count, q active flags, r first update, s the no-restart flag, A flip y, B
// continuous, C additive, D premultiplied alpha, E cleans up the blend function. a() restarts,
// a(x, y) positions, a(count) adds particles, b(index) activates one, a(particle, delta, millis)
// updates one and tells whether it is still alive.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;

public class ParticleEmitter {
	/** ScaledNumericValue: the scaling curve over the timeline */
	public static class Value {
		float[] scaling = {1}, timeline = {0};

		public float a(float percent) {
			int i = 0;
			while (i + 1 < timeline.length && timeline[i + 1] <= percent) i++;
			if (i + 1 >= timeline.length) return scaling[i];
			float t = (percent - timeline[i]) / (timeline[i + 1] - timeline[i]);
			return scaling[i] + (scaling[i + 1] - scaling[i]) * t;
		}
	}

	public static class Particle {
		public int life, currentLife;
		public float x, y;

		/** draws nothing */
		public void a(a batch) {}
	}

	public String name = "";
	public final Value a = new Value();
	public float t, u, v, j;
	public int w, x, y, z, m, n = 1, p, lifeMin, lifeMax;
	public Particle[] l = new Particle[1];
	public boolean[] q = new boolean[1];
	public boolean r = true, s, A, B, C, D, E = true;
	public float positionX, positionY, scale = 1;

	public ParticleEmitter() {}

	public ParticleEmitter(ParticleEmitter e) {
		name = e.name;
		a.scaling = e.a.scaling;
		a.timeline = e.a.timeline;
		t = e.t; u = e.u; w = e.w; y = e.y; m = e.m; lifeMin = e.lifeMin; lifeMax = e.lifeMax;
		B = e.B; C = e.C; D = e.D; E = e.E; A = e.A;
		setMax(e.n);
	}

	/** reads one emitter: its name, then "- Section -" headers with "key: value" lines */
	ParticleEmitter(String[] lines) {
		name = lines[0].trim();
		HashMap<String, String> values = new HashMap<>();
		String section = "";
		for (int i = 1; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.startsWith("- ") && line.endsWith(" -")) section = line.substring(2, line.length() - 2).trim();
			else if (line.indexOf(':') > 0) values.put(section + "." + line.substring(0, line.indexOf(':')).trim(), line.substring(line.indexOf(':') + 1).trim());
		}
		y = Boolean.parseBoolean(values.get("Delay.active")) ? (int) num(values, "Delay.lowMin") : 0;
		w = (int) num(values, "Duration.lowMin");
		m = (int) num(values, "Count.min");
		t = num(values, "Emission.lowMin");
		u = num(values, "Emission.highMin") - t;
		a.scaling = curve(values, "Emission.scaling");
		a.timeline = curve(values, "Emission.timeline");
		lifeMin = (int) num(values, "Life.lowMin");
		lifeMax = (int) num(values, "Life.highMin");
		B = Boolean.parseBoolean(values.get("Options.continuous"));
		C = Boolean.parseBoolean(values.getOrDefault("Options.additive", "true"));
		D = Boolean.parseBoolean(values.get("Options.premultipliedAlpha"));
		setMax(Math.max(1, (int) num(values, "Count.max")));
	}

	private static float num(HashMap<String, String> values, String key) {
		String value = values.get(key);
		return value == null ? 0 : Float.parseFloat(value);
	}

	private static float[] curve(HashMap<String, String> values, String key) {
		int count = (int) num(values, key + "Count");
		if (count == 0) return key.endsWith("scaling") ? new float[] {1} : new float[] {0};
		float[] out = new float[count];
		for (int i = 0; i < count; i++) out[i] = num(values, key + i);
		return out;
	}

	void setMax(int max) {
		n = max;
		l = new Particle[max];
		q = new boolean[max];
	}

	/** restart */
	public void a() {
		z = 0;
		x = 0;
		v = 0;
		r = true;
	}

	/** setPosition */
	public void a(float x, float y) {
		positionX = x;
		positionY = y;
	}

	/** addParticles */
	public void a(int count) {
		count = Math.min(count, n - p);
		for (int i = 0; i < q.length && count > 0; i++)
			if (!q[i]) {
				b(i);
				q[i] = true;
				p++;
				count--;
			}
	}

	/** activateParticle */
	public void b(int index) {
		Particle particle = l[index] == null ? (l[index] = new Particle()) : l[index];
		particle.life = particle.currentLife = lifeMin + (int) ((lifeMax - lifeMin) * Math.random());
		particle.x = positionX;
		particle.y = positionY;
	}

	/** updateParticle: false once the particle's life has run out */
	public boolean a(Particle particle, float delta, int deltaMillis) {
		particle.currentLife -= deltaMillis;
		return particle.currentLife > 0;
	}
}
