/*
 * Shows one booster from its model. refresh marks the view active when a model is set; if the
 * booster has a timer parameter, it shows the "glow" and "timer_component" parts, starts the
 * countdown and attaches timerCallback as its onFinish. The booster image is then set from the
 * booster type and positioned from the background's fields, with an extra m.d(15.0f) offset when
 * the timer is shown. When the countdown ends, timerCallback clears active and queues an action
 * sequence on the view.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.telrilin.projectx.api.inventory.InventoryItemIds;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.screen.components.CountdownActor;
import com.telrilin.projectx.shared.booster.BoosterParam;

public final class BoosterView extends NamedGroup<Booster> {
    /**
     * Set by refresh to whether a model is present, and reset to false by timerCallback when the
     * countdown ends.
     */
    public boolean active = false;

    @Override
    public void refresh() {
        super.refresh();
        active = (model != null);
        b(active);
        if (model != null) {
            Long timer = model.parameters.get(BoosterParam.timer);
            boolean display = (timer != null);
            com.badlogic.gdx.scenes.scene2d.b timerLightEffect = findActor("glow");
            timerLightEffect.j();
            timerLightEffect.b(display);
            com.badlogic.gdx.scenes.scene2d.b timerBorder = findActor("timer_component");
            timerBorder.b(display);
            if (display) {
                m.b(0.0f, timerLightEffect);
                CountdownActor timerActor = (CountdownActor) findActor("timer");
                timerActor.startCountdown(timer);
                timerActor.onFinish = timerCallback;
                // fade the glow in two seconds before the timer runs out
                timerLightEffect.a(b.c(b.b(timer * 0.001f - 2), b.d(1, 0.5f, null)));
            }

            com.badlogic.gdx.scenes.scene2d.b background = findActor("background");
            e boosterImage = (e) findActor("booster_image");
            boosterImage.b(InventoryItemIds.boosterName(model.type));
            float x = background.s_2 + (background.u_2 - boosterImage.u_2 * boosterImage.y) * 0.5f;
            x += display ? m.d(15.0f) : 0;
            boosterImage.d(x);
        }
    }

    /**
     * Attached as the countdown's onFinish on every refresh that shows a timer, so it runs once
     * that countdown has finished.
     */
    private Runnable timerCallback = new Runnable() {
        @Override
        public void run() {
            active = false;
            a(
                    b.b(
                            b.b(1),
                            b.a(-t, s_2, 0.5f, null),
                            b.a(false)
                    )
            );
        }
    };

}
