// Stand-in for Spine's MeshAttachment (obfuscated attachments.g): a region drawn as a mesh. vertices hold
// x,y pairs in the bone's space, or when weighted, per vertex a bone count then (bone index, x, y,
// weight) for each bone. i and j scale the unweighted vertices; a() puts their centre into d and e.
// a(slot, premultipliedAlpha) puts the vertices into k in world space, five floats a vertex (x, y,
// colour, u, v).
package com.esotericsoftware.spine.attachments;

import com.badlogic.gdx.graphics.g2d.t;

public class g extends b {
	public float d, e;
	public float i = 1, j = 1;
	public float[] k = new float[0];
	public float[] vertices = new float[0], uvs = new float[0];
	public short[] triangles;
	public t region;

	public g(String name) { super(name); }

	public void a(t region) { this.region = region; }

	private boolean weighted() { return vertices.length != uvs.length; }

	public void a() {
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		if (!weighted()) {
			for (int v = 0; v < vertices.length; v += 2) {
				minX = Math.min(minX, vertices[v] * i);
				maxX = Math.max(maxX, vertices[v] * i);
				minY = Math.min(minY, vertices[v + 1] * j);
				maxY = Math.max(maxY, vertices[v + 1] * j);
			}
		}
		d = minX > maxX ? 0 : (minX + maxX) / 2;
		e = minY > maxY ? 0 : (minY + maxY) / 2;
	}

	public float[] a(com.esotericsoftware.spine.q slot, boolean premultipliedAlpha) {
		int count = uvs.length / 2;
		if (k.length != count * 5) k = new float[count * 5];
		float u = region == null ? 0 : region.x, v = region == null ? 0 : region.y;
		float du = region == null ? 1 : region.z - u, dv = region == null ? 1 : region.A - v;
		com.badlogic.gdx.utils.a_2<com.esotericsoftware.spine.b> bones = slot.skeleton.b;
		com.esotericsoftware.spine.b own = slot.b;
		for (int n = 0, p = 0; n < count; n++) {
			float wx = 0, wy = 0;
			if (weighted()) {
				for (int bonesLeft = (int) vertices[p++]; bonesLeft > 0; bonesLeft--, p += 4) {
					com.esotericsoftware.spine.b bone = bones.a((int) vertices[p]);
					float lx = vertices[p + 1], ly = vertices[p + 2], weight = vertices[p + 3];
					wx += (bone.worldA * lx + bone.worldB * ly + bone.worldX) * weight;
					wy += (bone.worldC * lx + bone.worldD * ly + bone.worldY) * weight;
				}
			} else {
				float lx = vertices[n * 2] * i, ly = vertices[n * 2 + 1] * j;
				wx = own.worldA * lx + own.worldB * ly + own.worldX;
				wy = own.worldC * lx + own.worldD * ly + own.worldY;
			}
			k[n * 5] = wx;
			k[n * 5 + 1] = wy;
			k[n * 5 + 3] = u + uvs[n * 2] * du;
			k[n * 5 + 4] = v + uvs[n * 2 + 1] * dv;
		}
		return k;
	}
}
