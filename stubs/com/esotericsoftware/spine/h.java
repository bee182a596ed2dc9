// Stand-in for the Spine fork's slot region (obfuscated h): an actor over a slot of a skeleton actor, so
// that the slot can take touches. It is handed its slot (a slot q is its own region), then the skeleton
// actor that holds it (accept); each act it takes the bounds of the slot's attachment, as placed by the
// last draw, within that actor.
package com.esotericsoftware.spine;

import cm.common.util.functional.Consumer;
import com.esotericsoftware.spine.attachments.e;
import com.esotericsoftware.spine.attachments.g;

public class h extends com.badlogic.gdx.scenes.scene2d.b implements Consumer<Object> {
	protected q slot;
	protected com.badlogic.gdx.scenes.scene2d.b owner;

	public h() {
		if (this instanceof q) slot = (q) this;
	}

	@Override
	public void accept(Object value) {
		if (value instanceof q) {
			slot = (q) value;
			o_2 = slot.a.b;
		} else if (value instanceof com.badlogic.gdx.scenes.scene2d.b) {
			owner = (com.badlogic.gdx.scenes.scene2d.b) value;
		}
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
