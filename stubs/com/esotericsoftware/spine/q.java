// Stand-in for Spine's Slot (obfuscated q): a its data, b its bone, d the attachment it shows. In the
// game's fork a slot is also its own touch region (h).
package com.esotericsoftware.spine;

public class q extends h {
	public final SlotData a;
	public final b b;
	public final j skeleton;
	public com.esotericsoftware.spine.attachments.b d;

	public q(SlotData data, b bone, j skeleton) {
		a = data;
		b = bone;
		this.skeleton = skeleton;
		o_2 = data.b;
	}

	@Override public String toString() { return a.b; }
}
