package com.telrilin.projectx.gen.overlay;

import com.bitfire.postprocessing.a.a.a_2;
import com.bitfire.postprocessing.filters.Blur;
import com.telrilin.projectx.screen.components.PostProcessGroup;

/**
 * Group drawn through a blur post-processing effect.
 */
public class BlurGroup extends PostProcessGroup {

    /**
     * clearScreen applies resetBlur. Both constructors apply defaultBlur.
     */
    protected final a_2 resetBlur = new a_2("reset", Blur.BlurType.Gaussian5x5b, 2, 1, 1, 1, 1, 1, 1);
    protected final a_2 defaultBlur = new a_2("default", Blur.BlurType.Gaussian5x5b, 2, 0, 0, .0F, .98F, 1.2F, .64F);
    /** The blur of the background behind the group: the effect, under the name its callers use. */
    public final com.bitfire.postprocessing.a.a background = effect;

    public BlurGroup() {
        applyDefault();
    }

    public BlurGroup(byte f) {
        // This overload passes 256 and 153 to the superclass. The no-argument one uses the
        // superclass defaults.
        super(256, 153);
        applyDefault();
    }

    public final void setEnabled(boolean enabled) {
        setPostProcessingEnabled(enabled);
    }

    public final void clearScreen() {
        effect.a(resetBlur);
    }

    /**
     * Also called by both constructors, so the effect starts with defaultBlur.
     */
    public final void applyDefault() {
        effect.a(defaultBlur);
    }

    public final void applyBlur(a_2 blur) {
        effect.a(blur);
    }

    public final void a(a_2 blur) { applyBlur(blur); }

    public final void a(boolean enabled) { setEnabled(enabled); }

    /** Frees the post-processing buffers once the group is done with; it then draws its children plainly. */
    public final void disposeEffects() {
        setEnabled(false);
        dispose();
    }
}
