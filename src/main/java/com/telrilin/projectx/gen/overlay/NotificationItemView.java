/*
 * Shows one MailMessage as a mailbox row and drives its actions. setData stores the message,
 * records its state in currentState and starts loading the sender picture, which arrives through
 * picLoaded; refresh sizes the row to the message text, lays out the children, shows any gift
 * amount and picks the action child matching the state. The a(batch, parentAlpha) override
 * compares the message's state with currentState on each call and calls update when they differ,
 * so a state set by a click or service callback shows on the next pass. Clicks go to deleteClick
 * or actionClick, which read the message from model at click time.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.notification.MailboxApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class NotificationItemView extends NamedGroup {

    /**
     * Orders rows by the remaining time of their messages, longest first: with 5000 and 2000, the
     * 5000 row comes before the 2000 row. Each key must be a MailMessage or the cast throws.
     */
    public static final java.util.Comparator<NotificationItemView> byAmount = new java.util.Comparator<NotificationItemView>() {
        @Override
        public int compare(NotificationItemView o1, NotificationItemView o2) {
            com.telrilin.projectx.api.notification.MailMessage message1 = (com.telrilin.projectx.api.notification.MailMessage) o1.getKey();
            com.telrilin.projectx.api.notification.MailMessage message2 = (com.telrilin.projectx.api.notification.MailMessage) o2.getKey();
            return Long.compare(message2.getRemainingTime(), message1.getRemainingTime());
        }
    };

    /**
     * Starts hidden; refresh gives it an image and places it left of btnSend only when the message
     * has an icon path, and showAccepted swaps in the accepted image.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.e energyIcon = cm.common.gdx.builder.ActorBuilders.imageNamedIn(this, "base-main>missions_energy_icon")
            .setVisible(false).setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly).build();

    /**
     * Last state the row was laid out for; VIEW until setData copies the message's state.
     */
    private com.telrilin.projectx.api.notification.NotificationState currentState = com.telrilin.projectx.api.notification.NotificationState.VIEW;

    /**
     * Removes the row's message from the mailbox, then posts "mail_message_deleted" with it, so
     * listeners hear of it only after the delete.
     */
    private final com.badlogic.gdx.scenes.scene2d.utils.e deleteClick = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public void a(InputEvent event) {
            com.telrilin.projectx.api.notification.MailboxApi mailboxApi = cm.common.gdx.app.AppCore.getService(com.telrilin.projectx.api.notification.MailboxApi.class);
            com.telrilin.projectx.api.notification.MailMessage mail = (com.telrilin.projectx.api.notification.MailMessage) model;
            mailboxApi.delete(mail);
            mailboxApi.postEvent("mail_message_deleted", mail, 0f);
        }
    };

    /**
     * Shared by every action button; what it does depends only on the message's type and state at
     * click time, not on which button was pressed.
     */
    private final com.badlogic.gdx.scenes.scene2d.utils.e actionClick = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public void a(InputEvent event) {
            com.telrilin.projectx.api.notification.MailboxApi mailboxApi = cm.common.gdx.app.AppCore.getService(com.telrilin.projectx.api.notification.MailboxApi.class);
            com.telrilin.projectx.api.notification.MailMessage mail = (com.telrilin.projectx.api.notification.MailMessage) model;
            switch (mail.notificationType) {
                // NEWS opens the message in a popup and changes nothing else; PAYMENT does
                // nothing.
                case NEWS: {
                    com.telrilin.projectx.screen.popup.NewsPopup.show(mail);
                }
                break;
                case PAYMENT: {
                    break;
                }
                case GIFT: {
                    // Each branch here returns, so a GIFT never reaches the outer default and its
                    // assert.
                    switch (mail.state) {
                        case ACCEPT: {
                            com.telrilin.projectx.api.inventory.Gift gift = (com.telrilin.projectx.api.inventory.Gift) mail.attachment;
                            com.badlogic.gdx.utils.a_2 gifts = com.badlogic.gdx.utils.ab.b(com.badlogic.gdx.utils.a_2.class);
                            gifts.a(gift);
                            // The state becomes ACCEPTING before acceptGifts is called, so a
                            // second click lands in the default branch below and does nothing, and
                            // the row's next pass sees a changed state.
                            com.telrilin.projectx.api.notification.MailboxApi.setState(mail, com.telrilin.projectx.api.notification.NotificationState.ACCEPTING);
                            cm.common.gdx.app.AppCore.getService(com.telrilin.projectx.api.inventory.InventoryApi.class).acceptGifts(gifts, new MailboxApi.GiftAcceptedCallback(mailboxApi, mail, gifts));
                            return;
                        }
                        case SEND: {
                            assert mail.state == com.telrilin.projectx.api.notification.NotificationState.SEND : "invalid notification state: " + mail.state;
                            // Marked SENDING before the send starts, for the same reason as
                            // ACCEPTING above; the one gift goes out in a single-item list with a
                            // callback holding the mailbox and message.
                            com.telrilin.projectx.api.notification.MailboxApi.setState(mail, com.telrilin.projectx.api.notification.NotificationState.SENDING);
                            com.telrilin.projectx.api.inventory.Gift gift = ((com.telrilin.projectx.api.inventory.Gift) mail.attachment).withKnownType();
                            com.telrilin.projectx.api.social.SocialApi socialApi = cm.common.gdx.app.AppCore.getService(com.telrilin.projectx.api.social.SocialApi.class);
                            MailboxApi.GiftSentCallback callback = new MailboxApi.GiftSentCallback(mailboxApi, mail);
                            ArrayList<com.telrilin.projectx.api.inventory.Gift> gifts = new ArrayList<>(1);
                            gifts.add(gift);
                            socialApi.sendGifts(gifts, callback);
                            return;
                        }
                        default:
                            return;
                    }
                }
                default:
                    // Any type other than NEWS, PAYMENT or GIFT fails the assert when assertions
                    // are on and is otherwise ignored.
                    assert false : "unsupported type: " + mail.notificationType;
                    break;
            }

        }
    };

    // keeps the previous size of the picture when the loaded image replaces it
    private final cm.common.util.Callbacks.Consumer<com.badlogic.gdx.c.a> picLoaded = new cm.common.util.Callbacks.Consumer<com.badlogic.gdx.c.a>() {
        @Override
        public void accept(com.badlogic.gdx.c.a image) {
            // A null image leaves the current picture as it is. The size is read before
            // setRegion and written back after it, and scale is reset to 1.
            if (image != null) {
                com.badlogic.gdx.scenes.scene2d.b pic = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("pic");
                float x = pic.t;
                float y = pic.u_2;
                setRegion("pic", image);
                setChildWidth("pic", x);
                setChildHeight("pic", y);
                setScale("pic", 1f);
            }
        }
    };

    @Override
    public final void setData(Object o) {
        com.telrilin.projectx.api.notification.MailMessage mail = (com.telrilin.projectx.api.notification.MailMessage) o;
        super.setData(mail);
        // With assertions off a null message is still passed to super.setData, and the check below
        // skips the rest.
        assert mail != null : "model cant be null";
        if (mail != null) {
            currentState = mail.state;
            // NEWS rows use a fixed image and load nothing; other types fetch a picture that
            // picLoaded applies when it arrives.
            if (mail.notificationType == com.telrilin.projectx.api.notification.NotificationType.NEWS) {
                setImage("pic", "base-generic>the_x");
            } else {
                final cm.common.util.Callbacks.Consumer<com.badlogic.gdx.c.a> callback = picLoaded;
                try {
                    switch (mail.notificationType) {
                        case NEWS:
                        case PAYMENT: {
                            com.telrilin.projectx.api.notification.Notification2 notification2 = (com.telrilin.projectx.api.notification.Notification2) mail.attachment;
                            // The image name is what follows the last '/', so "a/b/c.png" gives
                            // "c.png"; a link with no '/' gives lastIndexOf -1, and the whole link
                            // is used.
                            String imageName = notification2.senderIconLink.substring(notification2.senderIconLink.lastIndexOf('/') + 1);
                            cm.common.gdx.app.AppCore.getService(com.telrilin.projectx.api.network.NetworkApi.class).loadAvatar(imageName, notification2.senderIconLink, callback);
                            break;
                        }
                        case GIFT: {
                            com.telrilin.projectx.api.inventory.Gift gift = (com.telrilin.projectx.api.inventory.Gift) mail.attachment;
                            cm.common.gdx.app.AppCore.getService(com.telrilin.projectx.api.social.SocialApi.class).loadAvatar(gift.socialId, gift.authType, callback);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A failure here, such as a null link or an attachment of the wrong type, is
                    // printed and the row keeps its current picture, while the title below is
                    // still set.
                    e.printStackTrace();
                }
            }
            setText("title_text", mail.getSender());

            // The gift amount children start hidden; refresh shows them only for a positive
            // amount.
            hideChild("gift_digit_lbl");
            hideChild("iconPlus");
        }
    }

    /**
     * Five children share actionClick, and only "delete" gets deleteClick.
     */
    @Override
    public void setup() {
        addListener("delete", deleteClick);
        addListener("btnSend", actionClick);
        addListener("resultSent", actionClick);
        addListener("btnAccept", actionClick);
        addListener("result", actionClick);
        addListener("btnView", actionClick);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        // Enum states are compared by identity; right after setData they are equal, so update runs
        // only once something sets a new state on the message.
        if (model != null && ((com.telrilin.projectx.api.notification.MailMessage) model).state != currentState) {
            currentState = ((com.telrilin.projectx.api.notification.MailMessage) model).state;
            update();
        }
        super.a(batch, parentAlpha);
    }

    @Override
    public void refresh() {
        super.refresh();
        assert model != null : "model cant be null";
        if (model != null) {
            com.badlogic.gdx.scenes.scene2d.ui.f message_text = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("message_text");
            // dif is how much v().c of the text label changes with the new text, and both itemBg
            // and the row are passed their u_2 plus dif; going from 40 to 70 adds 30, and shorter
            // text gives a negative dif that reduces both.
            float prev = message_text.v().c;
            setText("message_text", ((com.telrilin.projectx.api.notification.MailMessage) model).getText());
            float dif = message_text.v().c - prev;
            com.badlogic.gdx.scenes.scene2d.b bg = findActor("itemBg");
            bg.f(bg.u_2 + dif);
            f(dif + u_2);

            // Each child is placed relative to one already placed, starting from itemBg, so this
            // order must hold: delete, then pic, then the labels and picture that depend on pic.
            alignTo("delete", "itemBg", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.TOP_LEFT, -10, -45);
            alignTo("pic", "delete", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.OUTSIDE_CENTER_RIGHT, 10, 0);
            alignTo("imgPic", "pic", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.CENTER, 0, 0);
            alignTo("message_text", "pic", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.OUTSIDE_RIGHT_BOTTOM, 40, 4);
            alignTo("title_text", "pic", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.OUTSIDE_RIGHT_TOP, 40, -8);
            // btnSend is placed against itemBg and every other action child takes its spot; the
            // switch at the end shows at most one of them.
            alignTo("btnSend", "itemBg", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.TOP_RIGHT, -50, -45);
            alignTo("btnView", "btnSend", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.CENTER_RIGHT, 0, 0);
            alignTo("btnAccept", "btnSend", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.CENTER_RIGHT, 0, 0);
            alignTo("accepting", "btnSend", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.CENTER_RIGHT, 0, 0);
            alignTo("sending", "btnSend", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.CENTER_RIGHT, 0, 0);
            alignTo("resultSent", "btnSend", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.CENTER_RIGHT, 0, 0);
            alignTo("result", "btnSend", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.CENTER_RIGHT, 0, 0);

            final String iconBase = ((com.telrilin.projectx.api.notification.MailMessage) model).getIconPath();
            if (iconBase != null) {
                com.badlogic.gdx.scenes.scene2d.m.b(true, energyIcon);
                energyIcon.b(iconBase);
                energyIcon.e(Integer.MAX_VALUE);
                com.badlogic.gdx.scenes.scene2d.CreateHelper.a(energyIcon, findActor("btnSend"), com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.CENTER_LEFT,
                        -com.badlogic.gdx.scenes.scene2d.m.a(30), -com.badlogic.gdx.scenes.scene2d.m.b(10));
            }

            // Only GIFT messages yield an amount: the value of the first entry the gift resources
            // map returns, so a map holding one entry of 5 gives 5; a null or empty map leaves 0.
            Long amount = 0L;
            com.telrilin.projectx.api.notification.MailMessage mail = (com.telrilin.projectx.api.notification.MailMessage) model;
            switch (mail.notificationType) {
                case NEWS:
                case PAYMENT:
                    break;
                case GIFT:
                    Map<com.telrilin.projectx.protocol.common.cost.Resource2, Long> values = mail.getGiftResources();
                    if (values != null) {
                        Iterator<Map.Entry<com.telrilin.projectx.protocol.common.cost.Resource2, Long>> iterator = values.entrySet().iterator();
                        if (iterator.hasNext()) {
                            amount = iterator.next().getValue().longValue();
                        }
                    }
                    break;
            }
            // For zero or a negative amount, refresh leaves the amount children as they are.
            if (amount > 0) {
                showChild("iconPlus");
                alignTo("iconPlus", "btnSend", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.CENTER_LEFT, 40, 0);
                findActor("iconPlus").e(Integer.MAX_VALUE);

                showChild("gift_digit_lbl");
                alignTo("gift_digit_lbl", "iconPlus", com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.OUTSIDE_CENTER_RIGHT, 0, 0);
                c("gift_digit_lbl", amount);
                findActor("gift_digit_lbl").e(Integer.MAX_VALUE);
            }

            com.telrilin.projectx.api.notification.NotificationState state = ((com.telrilin.projectx.api.notification.MailMessage) model).state;
            setText("buttonText", com.telrilin.projectx.l10n.Localization.getString("base", state.locKey));

            // All action children are hidden first, then the one for the state is shown; a state
            // not listed in this switch leaves none visible.
            hideChild("btnSend");
            hideChild("sending");
            hideChild("resultSent");
            hideChild("btnAccept");
            hideChild("accepting");
            hideChild("result");
            hideChild("btnView");
            switch (state) {
                case SEND:
                    showChild("btnSend");
                    break;
                case SENDING:
                    showChild("sending");
                    break;
                case SENT:
                    showChild("resultSent");
                    // showAccepted runs after the amount block above, so in SENT and ACCEPTED it
                    // hides the amount children again and sets the accepted image.
                    showAccepted();
                    break;
                case ACCEPT:
                    showChild("btnAccept");
                    break;
                case ACCEPTING:
                    showChild("accepting");
                    break;
                case ACCEPTED:
                    showChild("result");
                    showAccepted();
                    break;
                case VIEW:
                    showChild("btnView");
                    break;
            }
        }
    }

    /**
     * Offsets go through m.a for x and m.b for y before CreateHelper.a places actor against
     * relativeTo.
     */
    private void alignTo(String actor, String relativeTo, com.badlogic.gdx.scenes.scene2d.CreateHelper.Align align, float offsetX, float offsetY) {
        com.badlogic.gdx.scenes.scene2d.CreateHelper.a(findActor(actor), findActor(relativeTo), align, com.badlogic.gdx.scenes.scene2d.m.a(offsetX), com.badlogic.gdx.scenes.scene2d.m.b(offsetY));
    }

    /**
     * Uses the same spot left of btnSend as the energy icon in refresh.
     */
    private void showAccepted() {
        energyIcon.b("base-main>ico-accepted-big");
        hideChild("iconPlus");
        hideChild("gift_digit_lbl");
        com.badlogic.gdx.scenes.scene2d.CreateHelper.a(energyIcon, findActor("btnSend"), com.badlogic.gdx.scenes.scene2d.CreateHelper.Align.CENTER_LEFT, -com.badlogic.gdx.scenes.scene2d.m.a(30), -com.badlogic.gdx.scenes.scene2d.m.b(10));
    }

}
