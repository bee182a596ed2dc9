// Stand-in for Spine's Skeleton (obfuscated j): the posed instance of a skeleton data (a). b bones, c slots
// and d the draw order, j the skin in use (null: the data's default skin only), k the tint. a() works out
// the bones' world transforms; a(x, y) places the skeleton; b(name) finds a slot; b() is the root bone.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.a_2;

public class j {
	public final l a;
	public final a_2<b> b = new a_2<>();
	public final a_2<q> c = new a_2<>();
	public final a_2<q> d = new a_2<>();
	public p j;
	public final Color k = new Color(1, 1, 1, 1);
	public float x, y;

	public j(l data) {
		a = data;
		for (c boneData : data.b) {
			b.a(new b(boneData, boneData.c == null ? null : b.a(boneData.c.a)));
		}
		for (SlotData slotData : data.c) {
			q slot = new q(slotData, b.a(slotData.boneData.a), this);
			c.a(slot);
			d.a(slot);
		}
		setSlotsToSetupPose();
	}

	public void setSlotsToSetupPose() {
		for (q slot : c) {
			slot.d = slot.a.attachmentName == null ? null : getAttachment(slot.a.index, slot.a.attachmentName);
		}
	}

	public com.esotericsoftware.spine.attachments.b getAttachment(int slotIndex, String name) {
		com.esotericsoftware.spine.attachments.b attachment = j == null ? null : j.a(slotIndex, name);
		if (attachment == null && a.e != null) attachment = a.e.a(slotIndex, name);
		return attachment;
	}

	public void a() {
		for (b bone : b) bone.updateWorldTransform(x, y);
	}

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public q b(String slotName) {
		for (q slot : c) {
			if (slot.a.b.equals(slotName)) return slot;
		}
		return null;
	}

	public b b() {
		return b.b == 0 ? null : b.a(0);
	}
}
