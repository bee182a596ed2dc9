// Stand-in for Spine's Attachment as the project names it (obfuscated attachments.b): a is its name.
package com.esotericsoftware.spine.attachments;

public abstract class b extends Attachment {
	public final String a;

	protected b(String name) { a = name; }

	@Override public String toString() { return a; }
}
