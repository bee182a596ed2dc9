/*
 * Fits a framed area onto a target actor: fitToTarget stores the target as the model, may grow the
 * "area" child's u_2 up to its t, then scales and places the panel from the target's and the
 * area's sizes. setup must run first, as it fetches the area every other method reads and ties
 * both frame images, added as children at construction, to it.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import cm.common.gdx.builder.ActorBuilders;

public class AnswerPanel extends NamedGroup {

    private f areaWidget;
    e
            strokeFrame = ActorBuilders.imageNamedIn(this, "base-main>restore-stroke-dark-9").build(),
            cornersFrame = ActorBuilders.imageNamedIn(this, "base-main>triangulation-corners-9").build();

    @Override
    public final void setData(Object item) {
        // Any item that is not a b fails here with a ClassCastException.
        fitToTarget((b) item);
    }

    public final void setAreaShown(boolean value) {
        if (value) {
            // True passes the area's current r_2, s_2, t and u_2 to d; false calls w instead.
            d(areaWidget.r_2, areaWidget.s_2, areaWidget.t, areaWidget.u_2);
        } else {
            w();
        }
    }

    /** Whether a correct panel still counts as correct: cleared once its answer is taken. */
    protected boolean correct = true;

    public final void setCorrect(boolean correct) { this.correct = correct; }

    /** Tints the panel, frames included. */
    public final void setColor(com.badlogic.gdx.graphics.Color color) { a(color); }

    public boolean isCorrect() {
        return false;
    }

    public final void fitToTarget(b Target) {
        // The model must be stored first, since getAreaScale, getAreaX and getAreaY all read it.
        super.setData(Target);
        m.e(this);
        m.c(this, 0, 0);

        // grow the area vertically so it is at least as tall as it is wide
        if (areaWidget.u_2 < areaWidget.t) {
            // Example: t 100 and u_2 60 give delta 40, so s_2 drops by 20 and u_2 becomes 100,
            // keeping the old middle.
            float delta = areaWidget.t - areaWidget.u_2;
            areaWidget.d(areaWidget.s_2 - delta / 2f);
            areaWidget.f(areaWidget.u_2 + delta);
        }
        setAreaShown(true);
        setSelected(false);
        // Scale and position are computed after the area grows, so they use its final size.
        h(getAreaScale());
        m.a(getAreaX(), getAreaY(), this);
    }

    public final float getAreaY() {
        float posY = -areaWidget.s_2;
        posY = getAreaScale() * posY + ((b) model).s_2;
        // Centres the scaled area on the model: model s_2 20, u_2 100, area s_2 5, u_2 50, scale 2
        // give 50 + 10 - 50 = 10.
        return ((b) model).u_2 / 2f + posY - areaWidget.u_2 / 2f * getAreaScale();
    }

    public final float getAreaX() {
        float posX = -areaWidget.r_2;
        posX = getAreaScale() * posX;
        posX = posX + ((b) model).r_2;
        return posX;
    }

    private float getAreaScale() {
        // The smaller ratio keeps the area's proportions: model 200 by 100 over area 50 by 50
        // gives min(4, 2) = 2.
        float v = Math.min(((b) model).t / areaWidget.t, ((b) model).u_2 / areaWidget.u_2);
        return v;
    }

    @Override
    public final void setup() {
        super.setup();
        areaWidget = (f) findActor("area");

        areaWidget.a(ActorPropertyChange.a(strokeFrame, 20, 20));
        areaWidget.a(ActorPropertyChange.a(strokeFrame, CreateHelper.Align.CENTER));
        a(ActorPropertyChange.a(strokeFrame, cornersFrame));
        a(ActorPropertyChange.b(strokeFrame, cornersFrame));
        strokeFrame.a(ActorPropertyChange.a(cornersFrame, -40, -40));
        strokeFrame.a(ActorPropertyChange.a(cornersFrame, CreateHelper.Align.CENTER));
        strokeFrame.a(ActorPropertyChange.e());
        strokeFrame.e(Integer.MAX_VALUE);
        cornersFrame.e(Integer.MAX_VALUE);
        m.f(this);
    }
}
