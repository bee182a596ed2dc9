/*
 * Hosts the fingerprint minigame scene and moves its scope over it in response to touches.
 * clearState builds the "base.minigame.fingerprints" scene inside this group and keeps its
 * "scopeComponent" child. render calls d_4.render(), passes minigameActor to i() and nulls both
 * fields, so setScale, setProgress, resetProgress and a(FluorescentComponent) work only between a
 * clearState and the next render. One listener, added in the constructor, handles two inputs: a
 * drag places the scope and mask at once, and a release queues actions that carry both to the
 * touched point.
 */
package com.telrilin.projectx.screen.components.autopsy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.p;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ScaleSetter;
import com.telrilin.projectx.gen.overlay.AnimatedNumberLabel;
import com.telrilin.projectx.gen.overlay.ScopeMaskGroup;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.SceneLoader;

public final class FingerprintComponent extends p<FluorescentComponent> implements ScaleSetter, Resettable {
    private ParticleGroup minigameActor;
    public ScopeMaskGroup scopeComponent;

    public FingerprintComponent() {
        a(new com.badlogic.gdx.scenes.scene2d.utils.a() {
            @Override
            public void b(InputEvent event, float x, float y, int pointer, int button) {
                // on release the scope glides to the touched point
                ScopeMaskGroup scopeComponent = FingerprintComponent.this.scopeComponent;
                float eventX = event.b;
                float eventY = event.c;
                scopeComponent.scope.j();
                scopeComponent.mask.j();
                // The Vector2 from g.b is reused for every step below and passed to g.a once both
                // actions are queued; the drag branch keeps the same pairing.
                Vector2 vec = scopeComponent.a(com.badlogic.gdx.utils.g.b(Vector2.class)
                        .set(eventX, eventY));
                // Clamps to 0..scopeComponent.t and 0..scopeComponent.u_2; with a t of 500, an x
                // of -20 becomes 0 and an x of 620 becomes 500.
                vec.x = cm.common.util.MathUtils.clampFloatBetween(vec.x, 0, scopeComponent.t);
                vec.y = cm.common.util.MathUtils.clampFloatBetween(vec.y, 0, scopeComponent.u_2);

                // Takes away offsetX and half of mask.t (likewise for y): with offsetX 10, mask.t
                // 200 and a clamped x of 300, x becomes 300 - 10 - 100 = 190.
                vec.x = vec.x - scopeComponent.offsetX - scopeComponent.mask.t * 0.5f;
                vec.y = vec.y - scopeComponent.offsetY - scopeComponent.mask.u_2 * 0.5f;
                // From here vec is the difference from the scope's r_2/s_2, which is what both
                // actions receive and what sets the duration.
                vec.sub(scopeComponent.scope.r_2, scopeComponent.scope.s_2);

                // Grows with distance but is capped at 0.2: a length of 0.5 gives 0.1, and any
                // length of 1 or more gives 0.2.
                float duration = Math.min(0.2f, vec.len() * 0.2f);
                scopeComponent.scope.a(com.badlogic.gdx.scenes.scene2d.a.b.b(vec.x, vec.y, duration, com.badlogic.gdx.math.d.w));
                scopeComponent.mask.a(com.badlogic.gdx.scenes.scene2d.a.b.b(vec.x, vec.y, duration, com.badlogic.gdx.math.d.w));
                com.badlogic.gdx.utils.g.a(vec);
                super.b(event, x, y, pointer, button);
            }

            @Override
            public boolean a(com.badlogic.gdx.scenes.scene2d.e e) {
                if (e instanceof InputEvent) {
                    InputEvent event = (InputEvent) e;
                    if (event.a == InputEvent.Type.touchDragged) {
                        // while dragging the scope follows the finger, shifted so the finger does not cover it
                        ScopeMaskGroup scopeComponent = FingerprintComponent.this.scopeComponent;
                        float eventX = event.b;
                        float eventY = event.c;
                        scopeComponent.scope.j();
                        scopeComponent.mask.j();
                        Vector2 vec = scopeComponent.a(com.badlogic.gdx.utils.g.b(Vector2.class)
                                .set(eventX, eventY));
                        // Unlike the release path, the shift comes before clamping: with mask.t
                        // and mask.u_2 both 100, x drops by 30 and y rises by 40, then each is
                        // clamped to the group's t and u_2.
                        vec.x = cm.common.util.MathUtils.clampFloatBetween(vec.x - scopeComponent.mask.t * 0.3f, 0, scopeComponent.t);
                        vec.y = cm.common.util.MathUtils.clampFloatBetween(vec.y + scopeComponent.mask.u_2 * 0.4f, 0, scopeComponent.u_2);

                        vec.x = vec.x - scopeComponent.offsetX - scopeComponent.mask.t * 0.5f;
                        vec.y = vec.y - scopeComponent.offsetY - scopeComponent.mask.u_2 * 0.5f;

                        // The scope gets vec itself while the mask gets vec plus the offsets, so
                        // the mask stays offsetX/offsetY away from the scope.
                        scopeComponent.scope.a(vec.x, vec.y);
                        scopeComponent.mask.a(vec.x + scopeComponent.offsetX, vec.y + scopeComponent.offsetY);
                        com.badlogic.gdx.utils.g.a(vec);
                    }
                }
                return super.a(e);
            }
        });
    }

    @Override
    public void clearState() {
        minigameActor = ActorBuilders
                .ofIn(this, SceneLoader.loadScene("base.minigame.fingerprints"))
                .touchable(Touchable.childrenOnly)
                .tint()
                .build();
        scopeComponent = (ScopeMaskGroup) minigameActor.b("scopeComponent");
    }

    @Override
    public void render() {
        d_4.render();
        minigameActor.i();
        minigameActor = null;
        scopeComponent = null;
    }

    @Override
    public void setScale(float scale) {
        scopeComponent.setScale(scale);
    }

    public void setProgress(float progress) {
        AnimatedNumberLabel label = (AnimatedNumberLabel) minigameActor.b("progress");
        label.setScale(progress);
    }

    public void resetProgress(int maxProgress) {
        setScale(0);
        setProgress(0);
        AnimatedNumberLabel label = (AnimatedNumberLabel) minigameActor.b("progress");
        label.setMinValue(0);
        label.setMaxValue(maxProgress);
    }

    @Override
    public void a(FluorescentComponent actor) {
        super.a(actor);
        // scopeComponent must already have been set by clearState, or this throws
        // NullPointerException.
        scopeComponent.setData(actor);
    }
}
