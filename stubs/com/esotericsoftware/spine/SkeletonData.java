// Stand-in for Spine's SkeletonData under its plain name: the type SkeletonJson reads, one with l.
// name is the skeleton's name as read (l.a may later be set to another label by the game).
package com.esotericsoftware.spine;

public class SkeletonData extends l {
	public String name;

	public Skin findSkin(String skinName) {
		for (p skin : d) {
			if (skin.a.equals(skinName)) return (Skin) skin;
		}
		return null;
	}
}
