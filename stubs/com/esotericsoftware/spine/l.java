// Stand-in for Spine's SkeletonData (obfuscated l; SkeletonData is its plain name and the type read):
// a name (the game may relabel it; name keeps the one read), b bones (parents first), c slots, d skins,
// e the default skin, f events, g animations, k and l the size of the skeleton's bounds in the editor.
// b(name) finds an animation, findSkin(name) a skin.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.a_2;

public class l {
	public String a, name;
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

	public Skin findSkin(String skinName) {
		for (p skin : d) {
			if (skin.a.equals(skinName)) return (Skin) skin;
		}
		return null;
	}

	@Override public String toString() { return a; }
}
