// Stand-in for Spine's Slot (obfuscated q): a its data, b its bone, d the attachment it shows (setAttachment sets it).
package com.esotericsoftware.spine;

public class q {
	public final SlotData a;
	public final b b;
	public final j skeleton;
	public com.esotericsoftware.spine.attachments.b d;

	public q(SlotData data, b bone, j skeleton) {
		a = data;
		b = bone;
		this.skeleton = skeleton;
	}

	@Override public String toString() { return a.b; }

	/** Shows the attachment in this slot (null shows none). */
	public void setAttachment(com.esotericsoftware.spine.attachments.Attachment attachment) { d = (com.esotericsoftware.spine.attachments.b)attachment; }
}
