/*
 * Image that draws a glow of a linked source with a ShaderManager shader and three uniforms:
 * scale, color and texture region. link copies the source's drawable and origin and loads its
 * region into u_uv. Each a(delta) then calls refresh, which writes the color into u_color and
 * feeds the source's values through e and i.
 */
package com.telrilin.projectx.scene.widgets;

import cm.common.gdx.app.AppCore;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.l;
import com.badlogic.gdx.scenes.scene2d.utils.i;
import com.badlogic.gdx.scenes.scene2d.utils.q;
import com.badlogic.gdx.utils.aa;

public class GlowShadow extends e implements Consumer<e>, aa.a {
    protected e label;

    public Vector2 offset;
    private float baseAlpha = 1.0f;
    private float glowAlpha = 1.0f;
    float scale = 1.0f;

    protected final n scaleUniform, colorUniform, uvUniform;
    protected n[] uniforms;

    public GlowShadow() {
        scaleUniform = new n("u_scale", 0.23f);
        colorUniform = new n("u_color", 1f, 1f, 1f, 1f);
        uvUniform = new n("u_uv", 1f, 1f, 1f, 1f);
        uniforms = new n[]{colorUniform, scaleUniform, uvUniform};

        a(Touchable.disabled);
        b_4 = AppCore.getService(ShaderManager.class).c;
        c_6 = uniforms;
    }

    public final void setScale(float invScale) {
        this.scale = invScale;
        // Example: invScale 2 sets u_scale to 0.5, 1 sets 0, and 0 gives negative infinity; stored
        // values are then reapplied with the new scale.
        scaleUniform.b[0] = 1.0f - (1f / invScale);
        e(baseAlpha, glowAlpha);
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        this.refresh();
    }

    public void refresh() {
        Color color = A;
        colorUniform.a(color.r, color.g, color.b, color.a);

        if (label != null) {
            // These go through this class's e override, so x_2 and y are stored as baseAlpha and
            // glowAlpha and reach super.e multiplied by scale.
            e(label.x_2, label.y);
            i(label.z_2);
        }
    }

    @Override
    public final void accept(e label) {
        link(label);
    }

    /** Follows the image: takes its drawable and origin, and its scale and rotation on refresh. */
    public final void link(e label) {
        this.label = label;
        i drawable = label.h_3;
        a(drawable);
        d(label.v_2, label.w);
        try {
            // A drawable that is not a q throws here; the error is printed and refresh is skipped,
            // leaving u_uv unchanged.
            t drawableRegion = ((q) drawable).h;
            uvUniform.a(drawableRegion.x, drawableRegion.z, drawableRegion.y, drawableRegion.A);
            refresh();
        } catch (Exception e) {
            System.out.println("GlowShadow.link() " + drawable);
            e.printStackTrace();
        }
    }

    @Override
    public final void e(float baseAlpha, float glowAlpha) {
        this.baseAlpha = baseAlpha;
        this.glowAlpha = glowAlpha;
        // Example: scale 2 with 0.3 and 0.4 passes 0.6 and 0.8 to super.e.
        super.e(scale * baseAlpha, scale * glowAlpha);
    }

    @Override
    public final void v_() {
        // Returns fields to their defaults but leaves the uniforms as last set.
        this.label = null;
        scale = 1;
        baseAlpha = glowAlpha = 1;
        offset = null;
    }
}
