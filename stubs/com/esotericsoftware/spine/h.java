// Stand-in for the Spine fork's slot region (obfuscated h): an actor over a slot of a skeleton actor, so
// that the slot can take touches. It is handed its slot (accept) and the skeleton actor that holds it
// (set); each act it takes the bounds of the slot's attachment, as placed by the last draw, within that
// actor.
package com.esotericsoftware.spine;

import cm.common.util.functional.Consumer;
import cm.common.util.functional.Setter;
import com.esotericsoftware.spine.attachments.e;
import com.esotericsoftware.spine.attachments.g;

public class h extends com.badlogic.gdx.scenes.scene2d.b implements Consumer<q>, Setter<com.badlogic.gdx.scenes.scene2d.b> {
	public q slot;
	public com.badlogic.gdx.scenes.scene2d.b owner;

	@Override
	public void accept(q slot) {
		this.slot = slot;
		o_2 = slot.a.b;
	}

	@Override
	public void set(com.badlogic.gdx.scenes.scene2d.b owner) {
		this.owner = owner;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		if (slot == null || owner == null) return;
		float[] vertices = slot.d instanceof g ? ((g) slot.d).a(slot, false) : slot.d instanceof e ? ((e) slot.d).a(slot, false) : null;
		if (vertices == null || vertices.length == 0) return;
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i < vertices.length; i += 5) {
			minX = Math.min(minX, vertices[i]);
			maxX = Math.max(maxX, vertices[i]);
			minY = Math.min(minY, vertices[i + 1]);
			maxY = Math.max(maxY, vertices[i + 1]);
		}
		setBounds(minX - owner.r_2, minY - owner.s_2, maxX - minX, maxY - minY);
	}
}
