/*
 * Plays a reward animation for a bank item window and then runs the caller's callback. accept
 * takes a BankItemWindow and a Runnable, puts the window item's PaymentApi image into rewardImage,
 * and derives an offset between a centre point of the window's image child and one of rewardImage.
 * Actions are then queued on the window, rewardImage, the vignette and rewardGroup; the group's
 * chain uses that offset and ends by closing the popup and running the callback. The shine effect
 * starts at once, and the firework effect after a short step.
 */
package com.telrilin.projectx.screen.popup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.gen.overlay.BankItemWindow;
import com.telrilin.projectx.particles.actor.EffectActor;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.DialogPopup;

public class ReceiveItemPopup extends DialogPopup implements cm.common.util.functional.BiConsumer {

    public ReceiveItemPopup() {
        super("base.popup.receive_item");
        dismissable = true;
    }

    @Override
    public void accept(final Object itemWindow, Object callback) {
        BankItemWindow window = (BankItemWindow) itemWindow;
        // Both arguments are cast without checks; the callback is final so the closing runnable at
        // the end of the chain can reach it.
        final Runnable runnable = (Runnable) callback;
        // The vignette's A.a is set to 1f here and back to 0f just before its own action sequence
        // is queued below.
        vignetteBg.A.a = 1f;
        setValue("rewardImage", PaymentApi.getImage((ShopCommodityItem) window.getItem()));

        final com.badlogic.gdx.scenes.scene2d.c rewardGroup = (com.badlogic.gdx.scenes.scene2d.c) findActor("rewardGroup");
        rewardGroup.I = true;
        a(rewardGroup);
        CreateHelper.b(content, rewardGroup);
        com.badlogic.gdx.scenes.scene2d.m.f(rewardGroup);

        final com.badlogic.gdx.scenes.scene2d.ui.e rewardImage = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("rewardImage");
        resetActor("rewardImage");
        // Set to 0f right after resetActor, so the action queued below starts from that value.
        rewardImage.A.a = 0f;
        final EffectActor shine = (EffectActor) findActor("shine");
        final EffectActor firework = (EffectActor) findActor("firework");

        com.badlogic.gdx.scenes.scene2d.m.f(window);
        // The first step is a.a.b, the same step used as the pause in rewardGroup's chain, here
        // with 1.8f; then come steps with 0.98, 1.02 and 1 over 0.05, 0.25 and 0.1.
        window.a(new a_2[]{com.badlogic.gdx.scenes.scene2d.a.a.b(1.8f),
                com.badlogic.gdx.scenes.scene2d.a.b.d(0.98f, 0.98f, 0.05f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1.02f, 1.02f, 0.25f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.1f, null)});
        rewardImage.a(new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.8f, null)});

        com.badlogic.gdx.scenes.scene2d.m.f(rewardImage);
        com.badlogic.gdx.scenes.scene2d.m.f(rewardGroup);

        // start position of the flying reward
        com.badlogic.gdx.scenes.scene2d.b shadow = (com.badlogic.gdx.scenes.scene2d.ui.e) window.findChild("image");
        com.badlogic.gdx.scenes.scene2d.m.f(shadow);
        // Each centre point is half of the actor's t and half of its u_2 before the a(null, …)
        // call, e.g. a 200 by 100 image gives (100, 50).
        Vector2 delta = shadow.a(null, new Vector2(shadow.t * 0.5f, shadow.u_2 * 0.5f));

        Vector2 rewardXY = rewardImage.a(null, new Vector2(rewardImage.t * 0.5f, rewardImage.u_2 * 0.5f));
        // delta is the window-image point minus the reward point, e.g. (300, 400) minus (500, 300)
        // gives (-200, 100).
        delta.sub(rewardXY); // delta position
        vignetteBg.A.a = 0f;
        vignetteBg.a(new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.15f, null),
                com.badlogic.gdx.scenes.scene2d.a.a.b(1.55f),
                com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.15f, null)});
        shine.start();

        // The run step is the last argument, after the pause, the delta step and the final 1f
        // step, so close() and the callback come only at the end of the chain.
        rewardGroup.a(com.badlogic.gdx.scenes.scene2d.a.a.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null), com.badlogic.gdx.scenes.scene2d.a.a.b(
                com.badlogic.gdx.scenes.scene2d.a.b.d(1.5f, 1.5f, 0.15f, null), com.badlogic.gdx.scenes.scene2d.a.b.d(1.3f, 1.3f, 0.35f, null))),
                com.badlogic.gdx.scenes.scene2d.a.a.b(1f), // pause between anims

                com.badlogic.gdx.scenes.scene2d.a.a.d(com.badlogic.gdx.scenes.scene2d.a.a.b(delta.x, delta.y, 0.35f, com.badlogic.gdx.math.d.e),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(0.98f, 0.98f, 0.35f, null)),
                com.badlogic.gdx.scenes.scene2d.a.a.d(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.25f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1.02f, 1.02f, 0.25f, null)),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.1f, null),
                com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                    @Override
                    public void run() {
                        // close() runs before the callback, so the callback sees the popup already
                        // closed.
                        close();
                        runnable.run();
                    }
                }));

        Runnable fireworks = new Runnable() {
            @Override
            public void run() {
                firework.start();
            }
        };
        // The firework gets the same a.a.b step with 0.1f before the fireworks runnable starts it,
        // while shine was started directly above.
        firework.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.a.b(0.1f),
                com.badlogic.gdx.scenes.scene2d.a.a.a(fireworks)));
    }
}
