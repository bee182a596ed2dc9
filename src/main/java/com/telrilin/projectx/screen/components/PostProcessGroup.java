/*
 * Wraps a single post-processing effect of type a, built at the given buffer size, registers it
 * with addEffect and calls effect.a(true).
 */
package com.telrilin.projectx.screen.components;

import com.bitfire.postprocessing.a.a;
import com.telrilin.projectx.screen.test.PostProcessedGroup;

/** Base group for simple postprocessing effects */
public class PostProcessGroup extends PostProcessedGroup {

    public a effect;

    public PostProcessGroup() {
        this(640, 384);
    }

    public PostProcessGroup(int fboWidth, int fboHeight) {
        effect = new a(fboWidth, fboHeight);
        addEffect(effect);
        effect.a(true);
    }
}
