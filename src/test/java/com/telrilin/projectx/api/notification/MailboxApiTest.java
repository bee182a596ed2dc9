package com.telrilin.projectx.api.notification;

import static org.junit.Assert.assertEquals;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.social.GiftState;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MailboxApiTest {
	final Map<String, byte[]> files = new HashMap<>();
	boolean serverTakes;
	final List<Integer> sent = new ArrayList<>();

	@Before public void services() {
		ChapterServices.savesIn(files);
		// the server's answer to the sync that carries the acceptance
		AppCore.putService(InventoryApi.class, new InventoryApi() {
			@Override public void acceptGifts(a_2<Gift> toAccept, Callbacks.BooleanConsumer callback) {
				sent.add(toAccept.b);
				callback.accept(serverTakes);
			}
		});
	}

	@After public void release() { ChapterServices.releaseSaves(); }

	private static MailMessage gift(String id, GiftType type) {
		Gift gift = new Gift();
		gift.id = id;
		gift.type = type;
		gift.authType = SocialType.FACEBOOK;
		gift.state = GiftState.RECEIVED;
		return new MailMessage(NotificationType.GIFT, gift);
	}

	@Test public void onlyGiftsWaitingToBeAcceptedAreSentAndTheyShowAcceptedOnceTheServerTakesThem() {
		MailboxApi mailbox = new MailboxApi();
		mailbox.setup();
		MailMessage received = gift("g1", GiftType.FRIEND_RESOURCES), asked = gift("g2", GiftType.ASK_RESOURCES);
		mailbox.getMessages().addAll(Arrays.asList(received, asked));
		final List<Object> notices = new ArrayList<>();
		mailbox.register(notice -> notices.add(notice.name));
		boolean[] taken = {true};

		mailbox.acceptGifts(mailbox.getMessages(), result -> taken[0] = result);
		assertEquals(false, taken[0]);
		assertEquals(NotificationState.ACCEPT, received.state); // refused: offered again
		assertEquals(2, mailbox.getNewMessages().size());

		serverTakes = true;
		mailbox.acceptGifts(mailbox.getMessages(), null);
		assertEquals(Arrays.asList(1, 1), sent);
		assertEquals(NotificationState.ACCEPTED, received.state);
		assertEquals(NotificationState.SEND, asked.state);
		assertEquals(Arrays.asList(asked), mailbox.getNewMessages());
		assertEquals(Arrays.asList("mail_gifts_accepted", "mail_gifts_accepted"), notices);

		MailboxApi restarted = new MailboxApi();
		restarted.setup();
		assertEquals(Arrays.asList("g1", "g2"), restarted.getMessageIds()); // the saved gifts read back
	}
}
