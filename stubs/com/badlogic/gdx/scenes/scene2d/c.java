// Stand-in for the scene graph's plain container group (obfuscated c): a g with a shared scratch
// IntBuffer G (16 ints, for GL queries) and b(root), which returns the topmost c directly under the
// given root (the overlay layer), or the root's first c child.
package com.badlogic.gdx.scenes.scene2d;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class c extends g implements com.badlogic.gdx.scenes.scene2d.ui.a {
	public static final IntBuffer G = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asIntBuffer();

	@Override public void a(b actor) { super.a(actor); }

	public static c b(g root) {
		for (int i = root.H.b - 1; i >= 0; i--) if (root.H.a(i) instanceof c) return (c)root.H.a(i);
		return root instanceof c ? (c)root : null;
	}
}
