/*
 * Draws a group's children through a post-processor whose effects subclasses add with addEffect.
 * With post-processing off, it draws like a plain group, and while H is empty it draws nothing.
 * Otherwise it takes one of two paths. With clipToViewport set, the children go to an offscreen
 * buffer and pass through the processor, then the result is drawn back after the caller's viewport
 * and blend state are restored. Without it, the usual child drawing is wrapped between processor
 * calls.
 */
package com.telrilin.projectx.screen.test;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.config.Version;
import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.g;
import com.badlogic.gdx.utils.k;
import com.bitfire.postprocessing.b_2;

import java.nio.Buffer;
import java.nio.IntBuffer;

public class PostProcessedGroup extends com.badlogic.gdx.scenes.scene2d.c implements k, com.bitfire.postprocessing.d {

    /**
     * Read once when the class loads; when set, the height used in the clip path grows by
     * m.d(119.0F).
     */
    private static final boolean extraTopOffsetEnabled = Version.IS_OLD_PHONE;
    protected boolean blendEnabled;
    protected boolean clipToViewport = false;
    private boolean postProcessingEnabled = true;
    private b_2 postProcessor;

    public PostProcessedGroup() {
        com.bitfire.a.b.a = "shaders/";

        postProcessor = new b_2();
        postProcessor.d = this;
        b_2.a = false;
    }

    protected final void addEffect(com.bitfire.postprocessing.c effect) {
        postProcessor.c.a(effect);
    }

    @Override
    public final void a() {
        // Does nothing unless blendEnabled is set; it never turns blending off.
        if (blendEnabled) {
            Gdx.gl20.glEnable(GL20.GL_BLEND);
            Gdx.gl20.glBlendFunc(GL20.GL_SRC_COLOR, GL20.GL_SRC_ALPHA);
        }
    }

    private static void clearScreen() {
        Gdx.gl20.glClearColor(0, 0, 0, 0);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void dispose() {
        postProcessor.dispose();
    }

    @Override
    public final void a(a batch, float dt) {
        if (ArrayOps.isEmpty(H)) {
            return;
        }

        if (postProcessingEnabled) {
            postProcessor.a(g.b(i.class));
            if (clipToViewport) {
                batch.b();

                // -- current viewport, restored after the offscreen passes
                IntBuffer viewport = com.badlogic.gdx.scenes.scene2d.c.G;
                ((Buffer) viewport).clear();
                // The caller's viewport is captured here because the offscreen passes change it;
                // it is put back before the final draw.
                Gdx.gl.glGetIntegerv(GL20.GL_VIEWPORT, viewport);
                int vx = viewport.get(0);
                int vy = viewport.get(1);
                int vw = viewport.get(2);
                int vh = viewport.get(3);

                i fbo = g.b(i.class);

                // render the children offscreen
                int srcFunc = batch.h();
                int dstFunc = batch.i();
                boolean blending = batch.m();

                fbo.k.c();
                batch.a();
                clearScreen();
                super.a(batch, dt);
                batch.b();
                com.badlogic.gdx.graphics.glutils.c.d();

                // draw the result through the post-processor, then to the screen
                int w = ScreenSize.width;
                // Example: when IS_OLD_PHONE is false, h equals ScreenSize.height; otherwise the
                // m.d(119.0F) value is added to it.
                int h = ((int) (ScreenSize.height + (extraTopOffsetEnabled ? m.d(119.0F) : 0)));
                postProcessor.c();
                batch.a();
                batch.a(fbo.i, h, w, -h);
                batch.b();

                fbo.j.c();
                clearScreen();
                postProcessor.a(fbo.j);
                com.badlogic.gdx.graphics.glutils.c.d();
                Gdx.gl.glViewport(vx, vy, vw, vh);
                batch.a();
                batch.a(fbo.h, h, w, -h);
                batch.b();

                // After the buffer's last use, the saved blending flag and blend functions are
                // applied again before the batch goes back to the caller.
                g.a(fbo);
                if (blending) {
                    batch.g();
                    Gdx.gl20.glEnable(GL20.GL_BLEND);
                } else {
                    batch.f();
                    Gdx.gl20.glDisable(GL20.GL_BLEND);
                }
                Gdx.gl20.glBlendFunc(srcFunc, dstFunc);
                batch.a();
            } else {
                batch.b();
                postProcessor.c();
                batch.a();
                super.a(batch, dt);
                batch.b();
                postProcessor.a((com.badlogic.gdx.graphics.glutils.c) null);
                batch.a();
            }
            // Both paths end here: postProcessor.b goes to g.a and postProcessor.a is called with
            // null, pairing with the g.b(i.class) call at the start.
            g.a(postProcessor.b);
            postProcessor.a((i) null);
        }
        else {
            super.a(batch, dt);
        }
    }

    @Override
    public final String y() {
        return postProcessingEnabled? super.y() + "E": super.y();
    }

    public void setPostProcessingEnabled(boolean enabled) {
        this.postProcessingEnabled = enabled;
    }
}
