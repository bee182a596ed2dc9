// Stand-in for bitfire's CrtMonitor effect (obfuscated postprocessing.a.b): an old-screen look made of a
// CRT filter (c, whose time the game moves on) and a combine pass (d). Draws nothing.
package com.bitfire.postprocessing.a;

import com.bitfire.postprocessing.filters.Combine;
import com.bitfire.postprocessing.filters.CrtScreen;

public class b extends com.bitfire.postprocessing.c {
	public final CrtScreen c;
	public final Combine d = new Combine();

	public b(CrtScreen.RgbMode mode, int effectsFlags) {
		c = new CrtScreen(mode, effectsFlags);
	}
}
