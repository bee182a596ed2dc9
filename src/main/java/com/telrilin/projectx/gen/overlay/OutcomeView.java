/*
 * Presents a pass or fail outcome. setup finds the two icons, the particle effect and the two
 * labels by name. accept and setDescription write and place the goal and description labels, and
 * setResult hands the flag to the two icons in opposite senses. playResultAnimation runs a scale
 * sequence on the icon picked by failedIcon.o(), and resetLayout runs the m helpers over the
 * children. setup must run first, because every other method dereferences the actors it looks up.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.TextSink;
import com.telrilin.projectx.particles.actor.ParticleActor;

public final class OutcomeView extends NamedGroup<Object> implements TextSink {
    private com.badlogic.gdx.scenes.scene2d.b passedIcon;
    private com.badlogic.gdx.scenes.scene2d.b failedIcon;
    public ParticleActor effect;
    public com.badlogic.gdx.scenes.scene2d.ui.f description;
    public com.badlogic.gdx.scenes.scene2d.ui.f goal;


    @Override
    public final void setup() {
        super.setup();
        passedIcon = findActor("passed");
        failedIcon = findActor("failed");
        effect = (ParticleActor) findActor("effect");
        description = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("description");
        goal = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("goal");
        com.badlogic.gdx.scenes.scene2d.m.h(passedIcon, failedIcon, goal, description);
    }

    /* (non-Javadoc)
     * @see cm.common.gdx.builder.TextSink#accept(java.lang.CharSequence)
     */
    @Override
    public final void accept(CharSequence str) {
        goal.c(str);
        // The offset is half the gap between this group's t and the label's t; for example, 400
        // and 100 give 150.
        goal.c((t - goal.t) * 0.5f);
        com.badlogic.gdx.scenes.scene2d.m.f(goal);
    }

    public final void setDescription(CharSequence str) {
        description.c(str);
        // Same placement rule as accept, applied to the description label.
        description.c((t - description.t) * 0.5f);
        com.badlogic.gdx.scenes.scene2d.m.f(description);
    }

    public final void setResult(boolean passed) {
        passedIcon.b(passed);
        failedIcon.b(!passed);
    }

    public final void playResultAnimation(float delay) {
        if (!failedIcon.o()) {
            passedIcon.o();
        }
        // When failedIcon.o() is true the failed icon is the one animated; otherwise the passed
        // icon is.
        com.badlogic.gdx.scenes.scene2d.b icon = failedIcon.o() ? failedIcon : passedIcon;
        com.badlogic.gdx.scenes.scene2d.m.b(0.0F, icon);
        float x = description.r_2 - icon.t + com.badlogic.gdx.scenes.scene2d.m.c(75.0F);
        icon.c(x);
        // after the delay, show the icon with a scale bounce
        icon.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(delay + 0.5f),
                com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1.2F, 1.2F, 0.5F, null)),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, 0.3F, null)));
    }

    public final void resetLayout() {
        com.badlogic.gdx.scenes.scene2d.m.b(new com.badlogic.gdx.scenes.scene2d.b[]{effect, failedIcon, passedIcon, description, goal});
        com.badlogic.gdx.scenes.scene2d.m.a(false, effect, failedIcon, passedIcon);
        com.badlogic.gdx.scenes.scene2d.m.c(0.0F, new com.badlogic.gdx.scenes.scene2d.b[]{failedIcon, passedIcon, description, goal});
        goal.f(1f, 1f);
    }

}
