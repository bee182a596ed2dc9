package com.telrilin.projectx.api.notification;

import cm.common.util.Callbacks;

import com.telrilin.projectx.protocol.rpc.Priority;

/** Ends the sending of a gift back: the mail shows it sent, or offers it again when nothing went. */
public final class MailboxApi$4 implements Callbacks.Consumer<Priority> {
	final MailboxApi mailboxApi;
	final MailMessage mail;

	public MailboxApi$4(MailboxApi mailboxApi, MailMessage mail) {
		this.mailboxApi = mailboxApi;
		this.mail = mail;
	}

	@Override
	public void accept(Priority result) {
		MailboxApi.setState(mail, result != null ? NotificationState.SENT : NotificationState.SEND);
		mailboxApi.fireNotice("mail_gift_sent", mail);
	}
}
