/*
 * Gives the group the one-pass blur shader and three uniforms. On each event of type q it sets the
 * two texel offsets from the reciprocals of the event's region fields B and C.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.scenes.scene2d.utils.i;
import com.badlogic.gdx.scenes.scene2d.utils.q;

public class BlurShaderGroup extends com.badlogic.gdx.scenes.scene2d.ui.e {

    private n texelWidthOffset = new n("u_texelWidthOffset", 1f);
    private n texelHeightOffset = new n("u_texelHeightOffset", 1f);
    /**
     * Starts at 0.25 and is not changed anywhere in this class.
     */
    private n blurSize = new n("u_blurSize", 0.25f);

    public BlurShaderGroup() {
        b_4 = ShaderManager.Shaders.OnePassBlurShader.l;

        c_6 = new n[]{texelWidthOffset, texelHeightOffset, blurSize};
    }

    @Override
    public final void b(i event) {
        super.b(event);

        if (event instanceof q) {
            final t textureRegion = ((q) event).h;
            // Height offset comes from B and width offset from C; a region with B = 512 gives a
            // height offset of 1/512 = 0.001953125.
            texelHeightOffset.b[0] = 1f / textureRegion.B;
            texelWidthOffset.b[0] = 1f / textureRegion.C;
        }
    }

}
