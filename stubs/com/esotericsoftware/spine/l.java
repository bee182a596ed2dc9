// Stand-in for Spine's SkeletonData (obfuscated l; SkeletonData is its plain name and the type read):
// a name, b bones (parents first), c slots, d skins, e the default skin, f events, g animations, k and l
// the size of the skeleton's bounds in the editor. b(name) finds an animation.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.a_2;

public class l {
	public String a;
	public final a_2<c> b = new a_2<>();
	public final a_2<SlotData> c = new a_2<>();
	public final a_2<p> d = new a_2<>();
	public p e;
	public final a_2<e> f = new a_2<>();
	public final a_2<Animation> g = new a_2<>();
	public float k, l;

	public Animation b(String animationName) {
		for (Animation animation : g) {
			if (animation.a.equals(animationName)) return animation;
		}
		return null;
	}

	@Override public String toString() { return a; }
}
