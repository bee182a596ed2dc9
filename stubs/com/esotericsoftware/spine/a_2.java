// Stand-in for Spine's AnimationStateData (obfuscated a_2): the skeleton data (a) whose animations an
// animation state plays.
package com.esotericsoftware.spine;

public class a_2 {
	public final l a;

	public a_2(l skeletonData) { a = skeletonData; }
}
