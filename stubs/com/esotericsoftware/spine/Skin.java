// Stand-in for Spine's Skin under its plain name; one type with p (every skin read is one).
package com.esotericsoftware.spine;

import com.esotericsoftware.spine.attachments.Attachment;

public class Skin extends p {
	public Skin(String name) { super(name); }

	/** Adds the names of the attachments that this skin holds for the slot. */
	public void findNamesForSlot(int slotIndex, com.badlogic.gdx.utils.a_2<String> names) {
		String prefix = slotIndex + ":";
		for (String key : attachments.keySet()) {
			if (key.startsWith(prefix)) names.a(key.substring(prefix.length()));
		}
	}

	public Attachment getAttachment(int slotIndex, String name) {
		return a(slotIndex, name);
	}
}
