package com.telrilin.projectx.api.notification;

import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ab;

/**
 * Ends the accepting of a mail's gift: the mail shows it accepted, or offers it again when the
 * server did not take it, and the pooled gift array goes back to its pool.
 */
public final class MailboxApi$3 implements Callbacks.BooleanConsumer {
	final MailboxApi mailboxApi;
	final MailMessage mail;
	final a_2 gifts;

	public MailboxApi$3(MailboxApi mailboxApi, MailMessage mail, a_2 gifts) {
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
