package com.telrilin.projectx.api.notification;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.serial.EnumStorage;
import cm.common.serial.IntStorage;
import cm.common.serial.Persisters;
import cm.common.serial.Serializers;
import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ab;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.NotificationAction;
import com.telrilin.projectx.api.validation.operation.OperationType;
import com.telrilin.projectx.protocol.action.RemoveNotificationOperation;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.notification.Notifications;
import com.telrilin.projectx.protocol.rpc.Priority;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's mailbox: news, payments and gifts, saved, and the mini-game rewards already
 * claimed. Accepting gifts grants their resources and sends the acceptance to the server through
 * the sync queue.
 */
public class MailboxApi extends NoticeAppListener implements Setup {
	public enum MailKey {
		NEWS, MINIGAME_REWARDS
	}

	/** The offers the mailbox shows beside the messages. */
	public enum OfferType {
		FB_INVITE, SHOW_VIDEO, INSTALL_APP
	}

	public IntStorage<MailKey> storage;
	ArrayList<MailMessage> messages = new ArrayList<>();
	ArrayList<String> claimedRewards = new ArrayList<>();

	@Override
	public void setup() {
		storage = AppCore.getService(ObjectRegistry.class).attach(Persisters.wrap(new EnumStorage<MailKey>("mailbox.save", "<MAILBOX_SAVE_KEY>", 1,
				Serializers.notificationEntrySerializer, Serializers.notificationWithTextSerializer, Serializers.inventoryGiftSerializer)));
		ArrayList<MailMessage> savedMessages = storage.getAs(MailKey.NEWS, ArrayList.class);
		if (savedMessages != null) messages = savedMessages;
		ArrayList<String> savedRewards = storage.getAs(MailKey.MINIGAME_REWARDS, ArrayList.class);
		if (savedRewards != null) claimedRewards = savedRewards;
	}

	public ArrayList<MailMessage> getMessages() {
		return messages;
	}

	public ArrayList<String> getClaimedRewards() {
		return claimedRewards;
	}

	/** The ids of the messages and of the rewards already claimed. */
	public ArrayList<String> getMessageIds() {
		ArrayList<String> ids = new ArrayList<>(claimedRewards);
		for (MailMessage message : messages) {
			ids.add(message.getId());
		}
		return ids;
	}

	/** The messages the player has not dealt with: not yet sent or accepted. */
	public ArrayList<MailMessage> getNewMessages() {
		ArrayList<MailMessage> result = new ArrayList<>();
		for (MailMessage message : messages) {
			if (message.state != NotificationState.SENT && message.state != NotificationState.ACCEPTED) result.add(message);
		}
		return result;
	}

	public static void setState(MailMessage message, NotificationState state) {
		message.state = state;
	}

	/** Deletes the message; its removal goes to the server through the sync queue. */
	public void delete(MailMessage message) {
		if (messages.remove(message)) {
			save();
			TConfig session = AppCore.getService(ConfigApi.class).chapterLoader.session;
			AppCore.getService(SyncApi.class).enqueue(ActionType.NOTIFICATION, new NotificationAction(session.version, session.osType),
					OperationType.REMOVE_NOTIFICATION, new RemoveNotificationOperation(message.getId()), 1);
		}
	}

	/** Fetches the player's notifications from the server into the mailbox and the notice queue. */
	public void refresh() {
		AppCore.getService(NetworkApi.class).fetchTournament(new Callbacks.Consumer<Notifications>() {
			@Override
			public void accept(Notifications notifications) {
				if (notifications != null) AppCore.getService(NotificationQueue.class).processUpdate(notifications);
			}
		});
	}

	/**
	 * Accepts the gifts of the given messages that wait to be accepted: their resources are
	 * granted, and the acceptance goes to the server; callback learns whether
	 * the server took it. The messages then show ACCEPTED and the gifts leave the inventory, or
	 * are offered again (ACCEPT) when the server did not take them.
	 */
	public void acceptGifts(List<MailMessage> toAccept, final Callbacks.BooleanConsumer callback) {
		final ArrayList<MailMessage> accepted = new ArrayList<>();
		a_2<Gift> gifts = new a_2<>();
		for (MailMessage message : toAccept) {
			if (message.notificationType != NotificationType.GIFT || message.state != NotificationState.ACCEPT) continue;
			gifts.a((Gift) message.attachment);
			setState(message, NotificationState.ACCEPTING);
			accepted.add(message);
		}
		AppCore.getService(InventoryApi.class).acceptGifts(gifts, new Callbacks.BooleanConsumer() {
			@Override
			public void accept(boolean taken) {
				for (MailMessage message : accepted) setState(message, taken ? NotificationState.ACCEPTED : NotificationState.ACCEPT);
				save();
				if (!accepted.isEmpty()) fireNotice("mail_gifts_accepted", accepted);
				if (callback != null) callback.accept(taken);
			}
		});
	}

	private void save() {
		storage.put(MailKey.NEWS, messages);
		storage.put(MailKey.MINIGAME_REWARDS, claimedRewards);
		storage.flush();
	}

	/**
	 * Ends the accepting of a mail's gift: the mail shows it accepted, or offers it again when the
	 * server did not take it, and the pooled gift array goes back to its pool.
	 */
	public static final class GiftAcceptedCallback implements Callbacks.BooleanConsumer {
		final MailboxApi mailboxApi;
		final MailMessage mail;
		final a_2 gifts;

		public GiftAcceptedCallback(MailboxApi mailboxApi, MailMessage mail, a_2 gifts) {
			this.mailboxApi = mailboxApi;
			this.mail = mail;
			this.gifts = gifts;
		}

		@Override
		public void accept(boolean taken) {
			MailboxApi.setState(mail, taken ? NotificationState.ACCEPTED : NotificationState.ACCEPT);
			gifts.d();
			ab.a(gifts);
			mailboxApi.fireNotice("mail_gifts_accepted", mail);
		}
	}

	/** Ends the sending of a gift back: the mail shows it sent, or offers it again when nothing went. */
	public static final class GiftSentCallback implements Callbacks.Consumer<Priority> {
		final MailboxApi mailboxApi;
		final MailMessage mail;

		public GiftSentCallback(MailboxApi mailboxApi, MailMessage mail) {
			this.mailboxApi = mailboxApi;
			this.mail = mail;
		}

		@Override
		public void accept(Priority result) {
			MailboxApi.setState(mail, result != null ? NotificationState.SENT : NotificationState.SEND);
			mailboxApi.fireNotice("mail_gift_sent", mail);
		}
	}
}
