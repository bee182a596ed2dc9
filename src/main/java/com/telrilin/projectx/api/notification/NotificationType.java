package com.telrilin.projectx.api.notification;

import cm.common.gdx.api.screen.Popup;

import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.screen.popup.GameRewardPopup;
import com.telrilin.projectx.screen.popup.NewsPopup;

/**
 * The kinds of mail message, with the class of what each carries and the popup that shows it when
 * it arrives (none for payments and gifts, which wait in the mailbox). The ordinal is saved.
 */
public enum NotificationType {
	NEWS(Notification2.class, NewsPopup.class), PAYMENT(Notification2.class, null), GIFT(Gift.class, null),
	MINIGAME_REWARD(Notification2.class, GameRewardPopup.class);

	public final Class<?> attachmentClass;
	public final Class<? extends Popup> popupClass;

	NotificationType(Class<?> attachmentClass, Class<? extends Popup> popupClass) {
		this.attachmentClass = attachmentClass;
		this.popupClass = popupClass;
	}
}
