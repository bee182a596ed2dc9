package com.telrilin.projectx.gen.overlay;

public final class AutoBlurGroup extends BlurGroup {

    public AutoBlurGroup() {
        // Enabled as soon as it is constructed; callers never need to enable it.
        setEnabled(true);
        clipToViewport = true;
    }

    /** Turns the blur on again with its default settings. */
    public void activate() {
        setEnabled(true);
        applyDefault();
    }
}
