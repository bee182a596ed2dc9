// Stand-in for Spine's Skin (obfuscated p; Skin is its plain name): attachments by slot index and name.
// b(slotIndex, list) adds the attachments that it holds for a slot to the list.
package com.esotericsoftware.spine;

import com.esotericsoftware.spine.attachments.b;

import java.util.LinkedHashMap;
import java.util.Map;

public class p {
	public final String a;
	final Map<String, b> attachments = new LinkedHashMap<>();

	public p(String name) { a = name; }

	public void a(int slotIndex, String name, b attachment) {
		attachments.put(slotIndex + ":" + name, attachment);
	}

	public b a(int slotIndex, String name) {
		return attachments.get(slotIndex + ":" + name);
	}

	public void b(int slotIndex, com.badlogic.gdx.utils.a_2<b> list) {
		String prefix = slotIndex + ":";
		for (Map.Entry<String, b> entry : attachments.entrySet()) {
			if (entry.getKey().startsWith(prefix)) list.a(entry.getValue());
		}
	}

	@Override public String toString() { return a; }
}
