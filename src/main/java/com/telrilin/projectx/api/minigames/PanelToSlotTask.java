/*
 * Gives an answer panel one long action chain and, at its end, links the panel into a restore-game
 * slot and notifies the owning AnimatedSetupMiniGame. The chain alternates true and false steps
 * separated by 0.5f values, four of each, then runs a Runnable. That Runnable reads the slot's
 * position into Vector2.X, adds the panel's area offset, and passes the result, the scale and the
 * owner's epsilon to further panel actions. A nested Runnable then links the panel and fires
 * animationEndEvent.
 */
package com.telrilin.projectx.api.minigames;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.a.ab;
import com.badlogic.gdx.scenes.scene2d.a.ae;
import com.telrilin.projectx.gen.overlay.AnswerPanel;
import com.telrilin.projectx.gen.overlay.RestoreGameSlot;

public final class PanelToSlotTask implements Runnable {
    final AnimatedSetupMiniGame owner;
    final AnswerPanel panel;
    final RestoreGameSlot slot;
    /**
     * Used as both the x and the y argument of the scaling action; after linking, the panel gets
     * 1f, 1f instead.
     */
    final float scale;

    public PanelToSlotTask(AnimatedSetupMiniGame owner, AnswerPanel panel, RestoreGameSlot slot, float scale) {
        this.owner = owner;
        this.panel = panel;
        this.slot = slot;
        this.scale = scale;
    }

    @Override
    public void run() {
        panel.a(Color.RED);
        panel.a(true);
        panel.a(
                com.badlogic.gdx.scenes.scene2d.a.a.a(
                        com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                        com.badlogic.gdx.scenes.scene2d.a.a.b(0.5f),
                        com.badlogic.gdx.scenes.scene2d.a.b.a(false),

                        com.badlogic.gdx.scenes.scene2d.a.a.b(0.5f),
                        com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                        com.badlogic.gdx.scenes.scene2d.a.a.b(0.5f),
                        com.badlogic.gdx.scenes.scene2d.a.b.a(false),
                        com.badlogic.gdx.scenes.scene2d.a.a.b(0.5f),

                        com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                            @Override public void run() {
                                panel.a(false);
                                panel.setAreaShown(true);
                                // Zeroed before slot.a receives it; afterwards each coordinate
                                // plus the panel's area offset is passed on, e.g. X=(100,50) with
                                // area (10,5) gives 110,55.
                                Vector2.X.setZero();
                                slot.a((com.badlogic.gdx.scenes.scene2d.Actor) null, Vector2.X);

                                // position animation
                                panel.a(com.badlogic.gdx.scenes.scene2d.a.b.a(
                                        Vector2.X.x + panel.getAreaX(),
                                        Vector2.X.y + panel.getAreaY(),
                                        owner.epsilon,
                                        null
                                ));

                                // scaling animation
                                AnswerPanel target = panel;
                                ab scaleAction = com.badlogic.gdx.scenes.scene2d.a.b.d(scale, scale, owner.epsilon, null);
                                // The scale action is wrapped in an ae obtained from ae.class
                                // before the panel receives it.
                                ae parallelAction = com.badlogic.gdx.scenes.scene2d.a.a.a(ae.class);
                                parallelAction.a(scaleAction);
                                target.a(parallelAction);

                                // The linking steps sit inside a Runnable, so they run only when
                                // this action invokes it, not when the outer Runnable runs.
                                panel.a(com.badlogic.gdx.scenes.scene2d.a.a.a(owner.epsilon, new Runnable() {
                                    @Override public void run() {
                                        panel.b(true);
                                        panel.A.a = 0;
                                        panel.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null));
                                        slot.link(panel);
                                        com.badlogic.gdx.scenes.scene2d.m.f(slot);
                                        slot.A.a = 0.15f;

                                        // Fired last, after slot.link and the field changes, so
                                        // listeners see the slot already holding the panel.
                                        owner.fireNotice(AnimatedSetupMiniGame.animationEndEvent);
                                    }
                                }));
                            }
                        })
                )
        );
    }
}
