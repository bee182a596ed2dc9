/*
 * Turns a server Notifications batch into Notification2 entries, shows them one at a time as
 * popups, and keeps the mailbox in step. processUpdate converts news, payments and rewards,
 * records happy-hour expirations in InventoryApi, sorts the queue newest first and starts showNext
 * unless a display chain is already running. showNext and its close callbacks then work through
 * the queue, clearing the showing flag when it empties. Each call also adds inventory gifts the
 * mailbox lacks, persists the mailbox under MailKey.NEWS and posts notification_updated.
 */
package com.telrilin.projectx.api.notification;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.text.ArrayOps;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.notification.HappyHourNotification;
import com.telrilin.projectx.protocol.notification.NewsNotification;
import com.telrilin.projectx.protocol.notification.Notifications;
import com.telrilin.projectx.protocol.notification.PaymentNotification;
import com.telrilin.projectx.protocol.notification.RewardNotification;
import com.telrilin.projectx.screen.impl.MissionScreen;

import java.util.ArrayList;
import java.util.Comparator;

public class NotificationQueue extends NoticeAppListener {
	private a_2<Notification2> queue = new a_2<>();
	/**
	 * True while a popup chain is working through the queue, so later updates only add entries
	 * instead of starting a second chain.
	 */
	private boolean showing;

	/**
	 * A null batch skips straight to the gift sync, which is how inventory-only profile refreshes
	 * from ProfileSyncCallback reach the mailbox.
	 */
	final void processUpdate(Notifications notifications) {
		if (notifications != null) {
			long now = notifications.currentServerTime;
			ArrayList<NewsNotification> news = notifications.news;
			if (news != null) {
				for (int i = 0, size = news.size(); i < size; i++) {
					NewsNotification source = news.get(i);
					Notification2 target = new Notification2();
					target.type = NotificationType.NEWS;
					target.severity = NewsSeverity.fromCode(source.severity);
					target.id = source.id;
					target.itemId = source.newsId;
					target.imageLink = source.imageLink;
					target.senderIconLink = source.senderIconLink;
					target.sender = source.sender;
					target.title = source.title;
					target.text = source.text;
					// Server times are shifted into client-local millis by their offset from the
					// server's current time: with server now 1000000, source sendTime 940000 and
					// local clock 5000000, the send time becomes 4940000.
					long local = System.currentTimeMillis();
					target.expirationTime = local + (source.expirationTime - now);
					target.sendTime = local + (source.sendTime - now);
					queue.a(target);
					
					{
						MailboxApi api = AppCore.getService(MailboxApi.class);
						MailMessage newMessage = new MailMessage(target.type, target);
						// News is written to the mailbox only when its id is new, but the list is
						// stored and flushed on every pass of the loop.
						if (!api.getMessageIds().contains(target.id)) api.getMessages().add(newMessage);
						api.storage.put(MailboxApi.MailKey.NEWS, api.getMessages());
						api.storage.flush();
					}
				}
			}
			ArrayList<PaymentNotification> payments = notifications.payments;
			if (payments != null) {
				for (int i = 0, size = payments.size(); i < size; i++) {
					PaymentNotification source = payments.get(i);
					Notification2 target = new Notification2();
					target.type = NotificationType.PAYMENT;
					target.id = source.id;
					target.itemId = source.paymentId;
					long local = System.currentTimeMillis();
					target.expirationTime = local + (source.expirationTime - now);
					target.sendTime = local + (source.sendTime - now);
					// Payments go only to the popup queue, not to the mailbox.
					queue.a(target);
				}
			}

			ArrayList<HappyHourNotification> happyHourNotifications = notifications.happyHours;
			if (happyHourNotifications != null) {
				for (int i = 0, size = happyHourNotifications.size(); i < size; i++) {
					InventoryApi inventoryApi = AppCore.getService(InventoryApi.class);
					HappyHourNotification source = happyHourNotifications.get(i);
					ConsumableItem consumable = inventoryApi.config.getConsumable(source.consumableId);
					long expirationTime = System.currentTimeMillis() + (source.expirationTime - now);
					if (consumable != null) {
						ItemType type = consumable.type;
						ItemType happyHourType = ItemType.VALUE_7;
					}
					// Only consumables whose type value is 7 get their local expiration recorded;
					// other types and unknown consumable ids are ignored.
					if (consumable != null && consumable.type.value == 7) {
						inventoryApi.consumableExpirations.put(consumable, expirationTime);
					}
				}
			}

			ArrayList<RewardNotification> rewards = notifications.rewards;
			ArrayList<String> existingNotifications = AppCore.getService(MailboxApi.class).getMessageIds();
			if (rewards != null) {
				for (RewardNotification source : rewards) {
					// Rewards whose id the mailbox already holds are skipped.
					if (existingNotifications.contains(source.id)) {
						continue;
					}
					Notification2 target = new Notification2();
					target.type = NotificationType.MINIGAME_REWARD;
					target.id = source.id;
					target.title = source.title;
					target.text = source.text;
					target.resources = source.consumables;
					target.items = source.customizations;
					// Rewards carry no server send time, so they are stamped with the local
					// arrival time and sort ahead of older entries.
					target.sendTime = System.currentTimeMillis();
					queue.a(target);
				}
			}

			// sort by send time, newest first
			if (!ArrayOps.isEmpty(queue)) {
				ArrayOps.sortInPlace(queue, new Comparator<Notification2>() {
					@Override
					public int compare(Notification2 obj1, Notification2 obj2) {
						return Long.compare(obj2.sendTime, obj1.sendTime);
					}
				});
			}

			if (!showing && !ArrayOps.isEmpty(queue)) {
				showing = true;
				showNext(queue.a(0));
			}
		}

		// The inventory's gifts not yet in the mailbox wait there to be accepted.
		MailboxApi mailbox = AppCore.getService(MailboxApi.class);
		ArrayList<String> known = mailbox.getMessageIds();
		for (Gift gift : AppCore.getService(InventoryApi.class).gifts) {
			if (!known.contains(gift.id)) mailbox.getMessages().add(new MailMessage(NotificationType.GIFT, gift));
		}
		mailbox.storage.put(MailboxApi.MailKey.NEWS, mailbox.getMessages());
		mailbox.storage.flush();

		post("notification_updated");
	}

	/**
	 * Entries with a popupClass are shown on MissionScreen and the next one starts only from that
	 * popup's close callback; entries without one are removed at once and the method recurses, so
	 * a run of popup-less entries is consumed in a single call.
	 */
	private void showNext(final Notification2 notification) {
		if (notification.type.popupClass != null) {
			AppCore.getService(PopupManager.class).showPopupOn(MissionScreen.class, notification.type.popupClass, notification).closeCallback = new Runnable() {
				@Override
				public void run() {
					queue.c(notification, false);
					if (ArrayOps.isEmpty(queue)) {
						showing = false;
					} else {
						showNext(queue.a(0));
					}
				}
			};
		} else {
			queue.c(notification, false);
			if (ArrayOps.isEmpty(queue)) {
				showing = false;
			} else {
				showNext(queue.a(0));
			}
		}
	}
}
