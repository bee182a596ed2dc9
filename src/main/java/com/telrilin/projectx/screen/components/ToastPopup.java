/*
 * Shows a text toast loaded from the "base.actor.toast" scene and takes no touch input. a(Object)
 * casts its argument to String and passes it to setMessage. setMessage writes the text into the
 * "text" label and then sizes and centres the "background" child from the label's measurements and
 * this popup's t and u_2.
 */
package com.telrilin.projectx.screen.components;

import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.ui.p;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.SceneLoader;

/**
 * Toast popup.
 */
public final class ToastPopup extends p {
    private ParticleGroup toastView;

    {
        // The instance initializer builds the toast view before the constructor body runs, so
        // toastView is set by the time a(Touchable.disabled) executes.
        toastView = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.actor.toast")).attach().build();
    }

    public ToastPopup() {
        a(Touchable.disabled);
    }

    @Override
    public void a(final Object object) {
        final String mesage = (String) object;
        setMessage(mesage);
    }

    public void setMessage(String message) {
        super.a(message);
        o_2 = message;
        f l = (f) toastView.findActor("text");
        l.a(message);
        b background = toastView.findActor("background");
        // For example, with t at 400, l.t at 300 and l.x() returning 280, e receives 380. c then
        // receives half of what is left of t after background.t.
        background.e(l.x() + (t - l.t));
        background.c((t - background.t) * 0.5f);
        float toastHeight = l.b();
        // The other axis uses l.b() in place of the label's u_2: with u_2 at 100, l.u_2 at 40 and
        // l.b() at 60, f receives 120 before d centres the background.
        background.f(u_2 - l.u_2 + toastHeight);
        background.d((u_2 - background.u_2) * 0.5f);
    }
}
