package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.ads.VideoAdBase;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.NamedNoticeSubscriber;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeSubscriber;

import com.telrilin.projectx.api.CooldownPolicy;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.notification.MailMessage;
import com.telrilin.projectx.api.notification.MailboxApi;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.gen.overlay.MailOfferScreen;
import com.telrilin.projectx.gen.overlay.NotificationItemView;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.PlayerResources2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The mailbox ("base.screen.mailbox" under the resource bar): the offer row (MailOfferScreen, the
 * scene's "offer": a rewarded video while one is available, else the invite), then one
 * NotificationItemView per message, longest remaining time first, a button that accepts every gift
 * at once, and one back to the missions. The list is rebuilt when the screen shows, when a message
 * is deleted, when gifts have been accepted and when the video's availability changes; a credited
 * video's credits are added to the energy.
 */
public class MailboxScreen extends SpecialOfferScreen {
    final ScreenManager screenManager = AppCore.getService(ScreenManager.class);
    final MailboxApi mailboxApi = AppCore.getService(MailboxApi.class);
    final MailOfferScreen offer;
    private final NoticeSubscriber[] subscribers;

    public MailboxScreen() {
        loadCurrentScene("base.screen.mailbox");
        offer = AppCore.getService(PopupManager.class).<MailOfferScreen>loadResource("base.screen.mailbox", "offer").get();
        buildPanel();
        addCloseButton();
        addListener("btn_missions", new MissionButtonListener(this));
        addListener("accept_button", new AcceptGiftsListener(this, null));
        subscribers = new NoticeSubscriber[]{
                new RefreshNoticeListener(this, MailboxApi.class, "mail_message_deleted"),
                new ReloadNoticeListener(this, MailboxApi.class, "mail_gifts_accepted"),
                new RefreshNoticeListener(this, CooldownPolicy.class, VideoAdBase.availabilityChangedAction),
                new NamedNoticeSubscriber(CooldownPolicy.class, VideoAdBase.rewardedAction) {
                    @Override
                    protected void deliver(Notice notice) {
                        // granted as the gifts' and purchases' energy is
                        PlayerResources2.removeResources(Collections.singletonMap(PlayerResources.ENERGY_KEY, Long.valueOf(notice.getInt(0))));
                    }
                }};
        ready = true;
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        for (NoticeSubscriber subscriber : subscribers) {
            subscriber.attach();
        }
        setBusy(false);
        refreshList();
    }

    @Override
    public void unregisterNotices() {
        super.unregisterNotices();
        for (NoticeSubscriber subscriber : subscribers) {
            subscriber.detach();
        }
    }

    /** Rebuilds the rows, the offer first; the accept button shows while a gift waits to be accepted. */
    final void refreshList() {
        List<MailMessage> messages = mailboxApi.getMessages();
        LookupList list = findActor("list");
        NotificationItemView[] views = list.findItems(NotificationItemView.class, "base.screen.mailbox", "message", messages);
        // Longest remaining time first.
        Arrays.sort(views, NotificationItemView.byAmount);
        list.setItems(views);
        offer.setData(AppCore.getService(CooldownPolicy.class).isVideoAvailable() ? MailboxApi.OfferType.SHOW_VIDEO : MailboxApi.OfferType.FB_INVITE);
        list.insertAt(0, offer);
        boolean gifts = false;
        for (MailMessage message : messages) {
            gifts |= message.notificationType == com.telrilin.projectx.api.notification.NotificationType.GIFT;
        }
        setEnabled("accept_button", gifts);
        setEnabled("empty", messages.isEmpty());
    }

    /** While busy the screen takes no input and shows its busy mark. */
    final void setBusy(boolean busy) {
        setDisabled(busy);
        setEnabled("busy", busy);
    }

    @Override
    public void onBack() {
        screenManager.showScreen(MissionScreen.class);
    }
}
