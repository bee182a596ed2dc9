/*
 * Out-of-energy dialog: btn_send and btn_ask close the popup and then run social listeners for
 * SEND_GIFT and ASK_ENERGY, and btn_buy opens ShopBankPopup on its ENERGY page before closing. The
 * countdown timer counts down, and its onFinish is UpdatableUtils.asRunnable(this), tying its
 * finish back to this popup. Each update writes the current energy into energy_counter and, while
 * energy is below MAX_ENERGY, restarts the timer with the time left until the next restore and
 * adds an action to the counter.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.util.UpdatableUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.SocialInfoClickListener;
import com.telrilin.projectx.api.social.SocialInfoPopupParameter;
import com.telrilin.projectx.gen.overlay.CountdownTimerView;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.screen.components.CountdownActor;

public class OutOfEnergyPopup extends DialogPopup {

    public OutOfEnergyPopup() {
        super("base.popup.out_of_energy");
        content.b("btn_send").a(new SocialInfoClickListener(SocialInfoPopupParameter.SEND_GIFT) {
            @Override
            public void a(InputEvent event) {
                close();
                super.a(event);
            }
        });

        content.b("btn_ask").a(new SocialInfoClickListener(SocialInfoPopupParameter.ASK_ENERGY) {
            @Override
            public void a(InputEvent event) {
                close();
                super.a(event);
            }
        });

        content.b("btn_buy").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                ShopBankPopup.open(ShopBankPopup.ShopResource.ENERGY);
                close();
            }
        });

        // The same timer is cast to CountdownActor in update, so the layout's timer must satisfy
        // both casts.
        CountdownTimerView timer = (CountdownTimerView) content.b("timer");
        timer.onFinish = UpdatableUtils.asRunnable(this);
        timer.countDown = true;
    }

    @Override
    public void update() {
        super.update();

        int energy = Resource.ENERGY.getAmount();
        com.badlogic.gdx.scenes.scene2d.ui.f energyCounter = (com.badlogic.gdx.scenes.scene2d.ui.f) content.b("energy_counter");
        energyCounter.j();
        energyCounter.a(energy);
        // At or above MAX_ENERGY the timer keeps its previous state and no action is added.
        if (PlayerResources.MAX_ENERGY > energy) {
            // Milliseconds until restore, e.g. a restore time of now + 90000 gives 90000; a
            // restore time already past gives a negative value.
            long expired = AppCore.getService(PlayerApi.class).getEnergyRestoreTime() - System.currentTimeMillis();
            CountdownActor timer = (CountdownActor) content.b("timer");
            timer.startCountdown(expired);
            // Runs on every update while energy is low, so each call adds another action to the
            // counter.
            energyCounter.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0.5f, 0.5f, com.badlogic.gdx.math.d.w),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, com.badlogic.gdx.math.d.x))));
        }
    }
}
