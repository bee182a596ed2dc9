package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.NoticeSubscriber;

import com.telrilin.projectx.api.notification.MailMessage;
import com.telrilin.projectx.api.notification.MailboxApi;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.gen.overlay.NotificationItemView;

import java.util.Arrays;
import java.util.List;

/**
 * The mailbox ("base.screen.mailbox" under the resource bar): one NotificationItemView per message,
 * longest remaining time first, a button that accepts every gift at once, and one back to the
 * missions. The list is rebuilt when the screen shows, when a message is deleted and when gifts
 * have been accepted.
 */
public class MailboxScreen extends SpecialOfferScreen {
    final ScreenManager screenManager = AppCore.getService(ScreenManager.class);
    final MailboxApi mailboxApi = AppCore.getService(MailboxApi.class);
    private final NoticeSubscriber[] subscribers;

    public MailboxScreen() {
        loadCurrentScene("base.screen.mailbox");
        buildPanel();
        addCloseButton();
        addListener("btn_missions", new MissionButtonListener(this));
        addListener("accept_button", new AcceptGiftsListener(this, null));
        subscribers = new NoticeSubscriber[]{
                new RefreshNoticeListener(this, MailboxApi.class, "mail_message_deleted"),
                new ReloadNoticeListener(this, MailboxApi.class, "mail_gifts_accepted")};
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

    /** Rebuilds the rows; the accept button shows while a gift waits to be accepted. */
    final void refreshList() {
        List<MailMessage> messages = mailboxApi.getMessages();
        LookupList list = findActor("list");
        NotificationItemView[] views = list.findItems(NotificationItemView.class, "base.screen.mailbox", "message", messages);
        // Longest remaining time first.
        Arrays.sort(views, NotificationItemView.byAmount);
        list.setItems(views);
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
