/*
 * Collects the mailbox's gift messages that are in ACCEPT or SEND state and passes them to the
 * mailbox API in a single acceptGifts call. Before the request, the screen's accept button is
 * hidden and the screen is marked busy. GiftAcceptCallback clears the busy flag when the API
 * answers.
 */
package com.telrilin.projectx.screen.impl;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.SocialInfoClickListener;
import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.notification.MailMessage;
import com.telrilin.projectx.api.notification.MailboxApi;
import com.telrilin.projectx.api.notification.NotificationType;
import com.telrilin.projectx.api.social.GiftState;
import com.telrilin.projectx.api.social.SocialInfoPopupParameter;

import java.util.ArrayList;
import java.util.List;

final class AcceptGiftsListener extends SocialInfoClickListener {
    final MailboxScreen screen;

    AcceptGiftsListener(MailboxScreen mailboxScreen,
            SocialInfoPopupParameter params) {
        super(params);
        this.screen = mailboxScreen;
    }

    @Override
    public void a(InputEvent event) {
        // The button is hidden and busy is set before the request goes out. Nothing here shows the
        // button again; the callback only clears busy.
        this.screen.hideActor("accept_button");
        this.screen.setBusy(true);
        MailboxApi mailboxApi = this.screen.mailboxApi;
        GiftAcceptCallback callback = new GiftAcceptCallback(this);
        List arrayList = new ArrayList();
        int size = mailboxApi.getMessages().size();
        for (int i = 0; i < size; i++) {
            MailMessage mailMessage = mailboxApi.getMessages().get(i);
            if (mailMessage.notificationType == NotificationType.GIFT) {
                // ACCEPT and SEND both leave the switch and reach the add below. Every other state
                // hits continue and is left out, and so is any message whose type is not GIFT.
                switch (mailMessage.state) {
                    case ACCEPT: {
                        Object attachment = mailMessage.attachment;
                        GiftState state = GiftState.RECEIVED;
                        new StringBuilder("invalid gift state: ").append(((Gift) mailMessage.attachment).state).append("  ").append((Gift) mailMessage.attachment);
                        break;
                    }
                    case SEND:
                        break;
                    default:
                        continue;
                }
                arrayList.add(mailMessage);
            }
        }
        // The list may be empty when no message qualifies, and the call is still made.
        mailboxApi.acceptGifts(arrayList, callback);
    }
}
