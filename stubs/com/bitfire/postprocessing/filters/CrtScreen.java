// Stand-in for bitfire's CrtScreen filter: a is the time that its scanlines move with. RgbMode and
// Effect name its modes; h is an effect's bit in the flags a CRT effect is made with.
package com.bitfire.postprocessing.filters;

public class CrtScreen {
	public float time;

	public enum RgbMode { ChromaticAberrations }

	public enum Effect {
		Tint(1), Scanlines(2);

		public final int h;

		Effect(int flag) { h = flag; }
	}

	public final int effects;
	public final RgbMode mode;

	public CrtScreen(RgbMode mode, int effects) {
		this.mode = mode;
		this.effects = effects;
	}

	public void a(float time) {
		this.time = time;
	}
}
