// Stand-in for bitfire's PostProcessor (obfuscated b_2): c its effects, d the listener told before the
// result goes to the screen, b the buffers it captures into (a(buffers) hands them in); static a is
// whether it keeps the alpha channel. c() starts a capture; a(frameBuffer) ends it and draws the result
// there (null: the screen), telling the listener first. Nothing is drawn (no renderer in this build).
package com.bitfire.postprocessing;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.utils.a_2;

public class b_2 implements com.badlogic.gdx.utils.k {
	public static boolean a = true;
	public i b;
	public final a_2<c> c = new a_2<>();
	public d d;
	private boolean capturing;

	public void a(i buffers) {
		b = buffers;
	}

	public boolean c() {
		if (capturing) return false;
		capturing = true;
		return true;
	}

	public void a(com.badlogic.gdx.graphics.glutils.c destination) {
		if (!capturing) return;
		capturing = false;
		if (d != null) d.a();
	}

	@Override
	public void dispose() {
		for (c effect : c) effect.dispose();
		c.d();
	}
}
