/*
 * Shows queued text messages one at a time as an animated toast on the screen overlay. Keys are
 * added without duplicates. render polls about every 0.2 s and, when nothing is showing, posts a
 * task that fills the reused ToastPopup with the first queued message, adds it to the overlay and
 * starts its animation. The last step of that animation, deferred through AppCore.postIdle, clears
 * showing and removes the shown message, which lets the next poll show the following one.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Renderable;
import cm.common.gdx.notice.NoticeDispatcher;
import cm.common.util.Callbacks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.d;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.screen.components.ToastPopup;

public class MessagePopupQueue extends NoticeDispatcher implements Renderable {
    ScreenManager screen = AppCore.getService(ScreenManager.class);

    a_2<String> messages = new a_2<String>();
    /**
     * True from the moment a toast is put up until its animation ends; while it is set, render
     * starts no new toast.
     */
    boolean showing;
    private float elapsed;

    ToastPopup popup;
    Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b> actorCallback = new Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b>() {
        @Override
        public final void accept(com.badlogic.gdx.scenes.scene2d.b actor) {
            // Places the actor at x = (overlay c.b − actor.t) × 0.5 and y = −actor.u_2 before its
            // action chain runs.
            actor.a((MessagePopupQueue.this.screen.getOverlay().c.b - actor.t) * 0.5f, -actor.u_2);
            m.b(0.0f, actor);
            actor.a(b.b(b.d(b.a(actor.r_2, actor.u_2 * 0.5f, 1.0f, d.A), b.d(1.0f, 0.5f, null)), b.b(3.0f), b.d(0.0f, 1.0f, null),
                b.b(new Runnable() {
                    @Override
                    public void run() {
                        AppCore.postIdle(new Runnable() {
                            @Override
                            public void run() {
                                showing = false;
                                messages.b(0);
                            }
                        });
                    }
                }), b.c()));
        }
    };

    /**
     * Skips a key that messages.a(key, false) reports as present. The shown message stays first in
     * the queue until its animation ends, so repeats of it are skipped during that time too.
     */
    public final void findType(String messagePopupKeyEvent) {
        if (!messages.a(messagePopupKeyEvent, false)) {
            messages.a(messagePopupKeyEvent);
        }
    }

    @Override
    public final void render(float delta) {
        elapsed += delta;
        if (elapsed > 0.2f) {
            if (!showing && messages.b != 0) {
                Gdx.app.a(new Runnable() {
                    @Override
                    public void run() {
                        showing = true;
                        if (popup == null) {
                            popup = new ToastPopup();
                        }
                        popup.setMessage(messages.a(0));
                        screen.getOverlay().e.a((com.badlogic.gdx.scenes.scene2d.b) popup);
                        actorCallback.accept(popup);
                    }
                });
            }
            // Reset after every check whether or not a toast started, so the queue is polled at
            // most once per 0.2 s of accumulated frame time.
            elapsed = 0;
        }
    }
}
