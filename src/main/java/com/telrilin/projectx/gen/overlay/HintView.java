/*
 * Points the player at a target actor using the hint scene loaded from "base.actor.hint".
 * setProgress feeds a count into the "progress" actor and the "value" label. pointAt sends
 * hintLight from the hint's midpoint toward the target, then pulses both a LabelGlow linked to the
 * target and the target itself. The target is reordered among its siblings for the pulse and put
 * back afterwards next to the sibling recorded beforehand. glowEffect lasts across calls until
 * release, which pointAt calls itself unless keepVisible is true.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.MathHelper;
import cm.common.util.strings.StringHelper;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.d;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a.ad;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.a.s;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.utils.g;
import com.telrilin.projectx.particles.actor.ParticleActor;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.scene.widgets.GlowFadeAction;
import com.telrilin.projectx.scene.widgets.LabelGlow;

public class HintView extends SelectableGroup<Long> {
    /**
     * Tints the glow and the target during the pulse; the target's color is taken back to
     * Color.WHITE afterwards.
     */
    public static final Color HIGHLIGHT_COLOR = new Color(0xFFECA8FF);
    private final ParticleGroup hintActor = ActorBuilders.imageNamedIn(this, SceneLoader.loadScene("base.actor.hint")).build();
    private SpineActor attention;
    private ParticleActor hintLight;
    private LabelGlow glowEffect;
    private PolygonOutlineActor touchArea;

    @Override
    public void setup() {
        super.setup();
        attention = (SpineActor) hintActor.findActor("attention");
        hintLight = (ParticleActor) hintActor.findActor("hint_ligh");
        m.a(false, attention, hintLight);
        touchArea = (PolygonOutlineActor) hintActor.findActor("touchArea");
    }

    // hits are only reported inside the touch area
    @Override
    public com.badlogic.gdx.scenes.scene2d.b a(float x, float y, boolean touchable) {
        return touchArea.a(x, y, touchable);
    }

    @Override
    public void a(Touchable touchable) {
        // The touchable setting goes to the touchArea child rather than to the view, matching the
        // hit test that delegates to it.
        hintActor.findActor("touchArea").a(touchable);
    }

    public void show() {
        attention.setAnimation(attention.currentAnimationName, true);
        attention.b(true);
    }

    /**
     * show and hide only affect attention; hintLight and any glowEffect are left as they are.
     */
    public void hide() {
        attention.b(false);
    }

    @Override
    public void setValue(Long value) {
        super.setValue(value);
        if (value != null) {
            setProgress(value);
        }
    }

    public void setProgress(long value) {
        // value is mapped from the range 0..5 onto 0..1 for the progress action, which gets a
        // duration of 0.8; the label shows value cast to int.
        float valueProgress = MathHelper.mapRange(value, 0f, 5f, 0f, 1f);
        com.badlogic.gdx.scenes.scene2d.b progressActor = hintActor.findActor("progress");
        progressActor.j();
        progressActor.a(s.a(valueProgress, 0.8f));
        ((f) hintActor.findActor("value")).a(StringHelper.format((int) value));
    }

    public void pointAt(final e target, long value, final boolean keepVisible) {
        setProgress(value);
        // remember the sibling below the target (skipping a glow) to restore its order later
        int pos = target.u();
        // pos <= 0 means nothing sits below the target; siblingBelow then stays null and the target is
        // later given index 0.
        final com.badlogic.gdx.scenes.scene2d.b next = pos <= 0 ? null : target.k_2.H.a(pos - 1);
        final com.badlogic.gdx.scenes.scene2d.b siblingBelow;
        // If the actor directly below is a LabelGlow, the one beneath it is recorded instead. For
        // example, with pos 3 and a glow at index 2, index 1 is kept; with pos 1, siblingBelow
        // becomes null.
        if (next instanceof LabelGlow) {
            siblingBelow = pos <= 1 ? null : target.k_2.H.a(pos - 2);
        } else {
            siblingBelow = next;
        }

        m.f(target);
        Vector2 hint = a((com.badlogic.gdx.scenes.scene2d.b) null, new Vector2(t * 0.5f, u_2 * 0.5f));
        Vector2 button = target.a(null, new Vector2(target.t / 2, target.u_2 / 2));
        // distance runs from the hint's midpoint to the target's midpoint, both converted through
        // a(null, ...), and drives the light's flight.
        Vector2 distance = new Vector2(button).sub(hint);

        hintLight.j();
        hintLight.a(t * 0.5f, u_2 * 0.5f);
        hintLight.start();
        hintLight.b(true);

        // A glow kept from an earlier keepVisible call is reused after j() rather than built
        // again; a new one starts with enabled set to false.
        if (glowEffect == null) {
            glowEffect = g.b(LabelGlow.class);
            glowEffect.enabled = false;
            glowEffect.a(HIGHLIGHT_COLOR);
        } else {
            glowEffect.j();
        }
        glowEffect.setScale(2.2f);
        m.b(0.0f, glowEffect);
        glowEffect.link(target);

        // Flight time grows with distance, from 0 up to 2 at m.c(3000f), so nearby targets are
        // reached sooner.
        float time = MathHelper.mapRange(distance.len(), 0f, m.c(3000f), 0f, 2f);
        hintLight.a(b.c(
                b.d(b.b(distance.x, 0, time, d.w), b.b(0, distance.y, time, d.x)),
                b.b(() -> {
                    hintLight.stop();
                    ad glowFade = b.b(b.d(.5f, .5f, null), b.d(0, .5f, null), GlowFadeAction.create(1f, 0f));
                    // With keepVisible, a further sequence of actions starting with b.b(1.5f) is
                    // appended to the glow fade.
                    if (keepVisible) {
                        glowFade.a(
                                b.b(b.b(b.b(1.5f),
                                        b.d(1f, .25f, null), GlowFadeAction.create(1.5f, .25f),
                                        GlowFadeAction.create(1f, .25f), b.d(0f, .25f, null)))
                        );
                    }
                    // release may already have run by the time this callback fires, which leaves
                    // glowEffect null.
                    if (glowEffect != null) {
                        glowEffect.a(glowFade);
                    }

                    target.e(Integer.MAX_VALUE);
                    target.a(b.c(
                            b.a(HIGHLIGHT_COLOR, .25f, null), b.d(1.1f, 1.1f, .25f, null),
                            b.d(b.d(1, 1, .25f, null), b.a(Color.WHITE, .25f, null)),
                            b.b(() -> {
                                // The target's order is restored only after its color and scale
                                // actions have finished.
                                if (siblingBelow == null) {
                                    target.e(0);
                                } else {
                                    target.k_2.a(siblingBelow, target);
                                }
                                if (glowEffect != null) {
                                    glowEffect.refresh();
                                }
                                // Without keepVisible the glow is freed here; with it, the caller
                                // has to call release later.
                                if (!keepVisible) {
                                    release();
                                }
                            }))
                    );
                })
        ));
    }

    public void release() {
        // Repeated calls do nothing once glowEffect is null; the next pointAt then creates a new
        // glow.
        if (glowEffect != null) {
            glowEffect.j();
            glowEffect.i();
            g.a(glowEffect);
            glowEffect = null;
        }
    }
}
