package com.telrilin.projectx.api.notification;

import java.util.Locale;

/**
 * Where a mail message stands, as its button shows it: a request asks the player to send (SEND,
 * SENDING, SENT), a gift to accept (ACCEPT, ACCEPTING, ACCEPTED), news and payments to view.
 */
public enum NotificationState {
	SEND(true), SENDING(true), SENT(true), ACCEPT(false), ACCEPTING(false), ACCEPTED(false), VIEW(false);

	/** Whether the message shows the gift the player gives back rather than the one it carries. */
	public final boolean knownTypeEnabled;
	/** The button text's localization key. */
	public final String locKey;

	NotificationState(boolean knownTypeEnabled) {
		this.knownTypeEnabled = knownTypeEnabled;
		this.locKey = "m.mail.state." + name().toLowerCase(Locale.ROOT);
	}
}
