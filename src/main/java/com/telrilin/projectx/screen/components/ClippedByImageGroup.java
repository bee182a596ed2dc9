/*
 * Draws its children through an offscreen mask pass. The content is rendered twice into
 * fboContent, once in ClipedByMask mode and once in Mask mode, and TwoTextureShader combines the
 * two results into fboMask. fboMask is then drawn back onto the framebuffer and viewport that were
 * bound before, and the children are drawn again in AlwaysUnmasked mode through super.a.
 * maskRenderer receives each mode switch and draws the content; by default it is this group, whose
 * setDrawMode does nothing.
 */
package com.telrilin.projectx.screen.components;

import cm.common.gdx.app.AppContext;
import cm.common.gdx.api.screen.ScreenSize;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.g;
import com.telrilin.projectx.gen.overlay.NamedGroup;

import java.nio.Buffer;

/** Group which can clip content by image with alpha channel. */
public class ClippedByImageGroup<T> extends NamedGroup<T> implements MaskRenderer {
    public enum DrawMode {
        Mask, ClipedByMask, AlwaysUnmasked
    }

    /**
     * Shared by every instance and only passed to batch.b in the combine step, so changing it
     * would affect all groups.
     */
    static final Matrix4 identityMatrix = new Matrix4();

    // stored projection for reusing
    Matrix4 savedProjection = new Matrix4();

    // sizes used when drawing the framebuffer textures
    public static int maskWidth = (int) (2560 * ScreenSize.scaleX), maskHeight = (int) ((1536 + (AppContext.instance.enabled ? 119 : 0)) * ScreenSize.scaleY);

    /**
     * When false, the intersection test is skipped and every draw goes through the offscreen pass.
     */
    protected boolean maskEnabled = true;

    /** Can be overridden if any child has to draw masked. */
    @Override
    public void setDrawMode(DrawMode mode) {
    }

    /**
     * Defaults to this; code in the package can point it at another renderer that receives mode
     * changes and draws the content.
     */
    MaskRenderer maskRenderer = this;

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        if (parentAlpha == 0) {
            return;
        }

        if (maskEnabled) {
            maskRenderer.setDrawMode(DrawMode.ClipedByMask);
            Rectangle clipRect = g.a(Rectangle.class).b();
            Rectangle groupBounds = g.a(Rectangle.class).b();
            Rectangle intersection = g.a(Rectangle.class).b();
            Rectangle clipBounds = m.a(this, clipRect);
            maskRenderer.setDrawMode(DrawMode.Mask);
            m.a(clipBounds, m.a(this, groupBounds), intersection);

            // When m.a(intersection) holds, the three rectangles go back through g.a and nothing
            // is drawn, but the mode is still left at AlwaysUnmasked.
            if (m.a(intersection)) {
                g.a(clipRect, groupBounds, intersection);
                maskRenderer.setDrawMode(DrawMode.AlwaysUnmasked);
                return;
            }
            g.a(clipRect, groupBounds, intersection);
        }

        // Capture current fbo
        ((Buffer) c.G).clear();
        // The bound framebuffer and viewport are read here because the offscreen passes replace
        // them, and both are restored before the final on-screen draw.
        Gdx.gl.glGetIntegerv(GL20.GL_FRAMEBUFFER_BINDING, c.G);
        int previousFrameBufferHandle = c.G.get(0);

        // Capture current viewport
        Rectangle viewport = g.a(Rectangle.class).b();
        ((Buffer) c.G).clear();
        Gdx.gl.glGetIntegerv(GL20.GL_VIEWPORT, c.G);
        viewport.c = c.G.get(0);
        viewport.d = c.G.get(1);
        viewport.a(c.G.get(2), c.G.get(3));

        // Ready for new render
        batch.b();

        // Capture batch projection matrix
        savedProjection.a(batch.k());

        // draw to first buffer with content
        i fboContent = g.b(i.class);
        i fboMask = g.b(i.class);
        {
            // save for reset
            Color color = batch.c();
            float oldR = color.r, oldG = color.g, oldB = color.b;
            // Packs the batch colour as RGBA8888 for the restore at the end; for example r 1, g
            // 0.5, b 0, a 1 gives 0xFF7F00FF.
            int rgba8888 = (int) (255 * color.a) | ((int) (255 * oldR) << 24) | ((int) (255 * oldG) << 16) | ((int) (255 * oldB) << 8);
            batch.c().set(Color.WHITE);

            // disable scissors
            boolean scissorsEnabled = Gdx.gl.glIsEnabled(GL20.GL_SCISSOR_TEST);
            // Scissoring is off during the offscreen passes so that a clip set for the screen does
            // not cut the buffers; it is enabled again further down.
            if (scissorsEnabled) {
                Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);
            }

            maskRenderer.setDrawMode(DrawMode.ClipedByMask);
            fboContent.d();
            fboMask.d();
            drawLayer(batch, parentAlpha, fboContent.k);
            maskRenderer.setDrawMode(DrawMode.Mask);
            drawLayer(batch, parentAlpha, fboContent.j);

            com.badlogic.gdx.graphics.g2d.d shader = ShaderManager.Shaders.TwoTextureShader.l;
            fboMask.k.c();
            batch.a();
            clearFrame(); // clear whole buffer
            batch.a(shader);
            fboContent.h.a(2);
            // Uses unit 2, the same index passed to fboContent.h.a. Unit 0 is then made active
            // again so that later binds target it.
            shader.a("z_texture1", 2);
            Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
            batch.b(identityMatrix);

            // maskWidth and maskHeight are fixed once, at class load. With scaleX and scaleY 0.5
            // and AppContext.instance.enabled, they are 1280 and (1536 + 119) × 0.5 = 827.
            batch.a(fboContent.i, 0.0F, maskWidth, maskHeight);

            batch.b();
            ShaderManager.b();
            com.badlogic.gdx.graphics.glutils.c.d();
            batch.a((com.badlogic.gdx.graphics.glutils.p) null);
            Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

            // restore frame buffer and viewport
            Gdx.gl20.glBindFramebuffer(GL20.GL_FRAMEBUFFER, previousFrameBufferHandle);

            Gdx.gl.glViewport((int) viewport.c, (int) viewport.d, (int) viewport.e, (int) viewport.f);

            if (scissorsEnabled) {
                Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
            }

            // Setup batch for drawing fbo texture on screen
            batch.a();
            batch.a(fboMask.i, 0.0F, maskWidth, maskHeight);
            batch.e();

            // Restore projection matrix and color
            batch.b(savedProjection);
            batch.c().set(rgba8888);
        }

        // free objects
        g.a(fboContent, fboMask);
        g.a(viewport);

        // restore draw mode
        maskRenderer.setDrawMode(DrawMode.AlwaysUnmasked);
        // Children are drawn a second time here, now in AlwaysUnmasked mode, on top of the
        // composited result.
        super.a(batch, parentAlpha);
    }

    /** Draws the content into the given frame buffer. */
    protected final void drawLayer(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha, com.badlogic.gdx.graphics.glutils.c textureHolder) {
        textureHolder.c();
        batch.a();
        clearFrame(); // clear
        maskRenderer.drawContent(batch, parentAlpha); //draw of content
        batch.b();
        ShaderManager.b();
        com.badlogic.gdx.graphics.glutils.c.d();
    }

    @Override
    public final void drawContent(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        // Calls the base draw rather than this.a, which would start the mask pass again and
        // recurse.
        super.a(batch, parentAlpha);
    }

    private static void clearFrame() {
        // Clears to fully transparent black so that only pixels drawn in this pass carry alpha.
        Gdx.gl20.glClearColor(0, 0, 0, 0);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

}
