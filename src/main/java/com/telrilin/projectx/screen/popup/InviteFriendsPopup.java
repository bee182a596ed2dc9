/*
 * Dialog from the base.popup.invite_friends layout in which the invite_fb control replaces the
 * hidden invite control and hands clicks to a SocialInfoClickListener for INVITE_FRIENDS after
 * closing the popup. Each showing also stores a moment one day ahead under inviteFriendsPopupTime
 * in the statistics storage.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.SocialInfoClickListener;
import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.api.social.SocialInfoPopupParameter;
import com.telrilin.projectx.screen.DialogPopup;

public class InviteFriendsPopup extends DialogPopup {

    public InviteFriendsPopup() {
        super("base.popup.invite_friends");
        addClickListener("invite_fb", new SocialInfoClickListener(SocialInfoPopupParameter.INVITE_FRIENDS) {
            @Override
            public void a(InputEvent event) {
                // close() runs before super.a(event), so the popup is already closed when the
                // superclass listener handles the click.
                close();
                super.a(event);
            }
        });
        setActorVisible("invite_fb", true);
        setActorVisible("invite", false);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // 24 hours from now
        long timeout = System.currentTimeMillis() + 86400000L;
        // 86400000 is 24 × 60 × 60 × 1000 ms, so the stored value is a future epoch time, e.g.
        // shown at 1000 it stores 86401000, and every new showing overwrites it.
        AppCore.getService(StatisticsApi.class).storage.put(StatisticsApi.StatsKey.inviteFriendsPopupTime, timeout);
    }
}
