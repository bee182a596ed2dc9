// Stand-in for bitfire's PostProcessorListener (obfuscated d): a() is called before the result is drawn
// to the screen.
package com.bitfire.postprocessing;

public interface d {
	void a();
}
