// Stand-in for the project's angle-clipped image (ShaderClipAngleCImage): an image (ui.e) shown only
// over a sector that grows with its progress (b(progress), 0..1) in the direction E (clockwise or
// counter-clockwise); the renderer draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

public class ShaderClipAngleCImage extends e {
	public enum Mode { CW, CCW }

	public Mode E = Mode.CW;
	public float progress = 1;

	public void b(float progress) { this.progress = Math.max(0, Math.min(1, progress)); }
}
