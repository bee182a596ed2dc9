// Stand-in for Spine's SlotData: index and name (b) of a slot, its bone and the attachment it shows in
// the setup pose.
package com.esotericsoftware.spine;

public class SlotData {
	public final int index;
	public final String b;
	public final c boneData;
	public String attachmentName;

	public SlotData(int index, String name, c boneData) {
		this.index = index;
		b = name;
		this.boneData = boneData;
	}

	@Override public String toString() { return b; }
}
