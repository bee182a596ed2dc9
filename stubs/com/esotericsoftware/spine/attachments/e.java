// Stand-in for Spine's RegionAttachment (obfuscated attachments.e): an atlas region placed on a bone
// (offset, rotation, scale and size in the bone's space). a(slot, premultipliedAlpha) puts its four
// corners into e in world space, five floats a corner (x, y, colour, u, v); a(region) sets the region.
package com.esotericsoftware.spine.attachments;

import com.badlogic.gdx.graphics.g2d.t;

public class e extends b {
	public final float[] e = new float[20];
	public float x, y, rotation, scaleX = 1, scaleY = 1, width, height;
	public t region;

	public e(String name) { super(name); }

	public void a(t region) { this.region = region; }

	public float[] a(com.esotericsoftware.spine.q slot, boolean premultipliedAlpha) {
		double radians = Math.toRadians(rotation);
		float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
		float hw = width / 2 * scaleX, hh = height / 2 * scaleY;
		float[] corners = {-hw, -hh, -hw, hh, hw, hh, hw, -hh};
		float[] uvs = region == null ? new float[8]
				: new float[] {region.x, region.A, region.x, region.y, region.z, region.y, region.z, region.A};
		com.esotericsoftware.spine.b bone = slot.b;
		for (int i = 0; i < 4; i++) {
			float lx = corners[i * 2] * cos - corners[i * 2 + 1] * sin + x;
			float ly = corners[i * 2] * sin + corners[i * 2 + 1] * cos + y;
			e[i * 5] = bone.worldA * lx + bone.worldB * ly + bone.worldX;
			e[i * 5 + 1] = bone.worldC * lx + bone.worldD * ly + bone.worldY;
			e[i * 5 + 3] = uvs[i * 2];
			e[i * 5 + 4] = uvs[i * 2 + 1];
		}
		return e;
	}
}
