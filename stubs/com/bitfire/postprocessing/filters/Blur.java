// Stand-in for bitfire's Blur filter: only its kinds of blur are named by the game.
package com.bitfire.postprocessing.filters;

public class Blur {
	public enum BlurType { Gaussian5x5b }
}
