// Stand-in for bitfire's PostProcessorEffect (obfuscated c): an effect that a post-processor runs in turn.
// a(enabled) switches it on or off; drawing is a no-op (no renderer in this build).
package com.bitfire.postprocessing;

public abstract class c implements com.badlogic.gdx.utils.k {
	public boolean enabled;

	public void a(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void dispose() {
	}
}
