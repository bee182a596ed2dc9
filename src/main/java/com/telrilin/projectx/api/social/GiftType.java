package com.telrilin.projectx.api.social;

import com.telrilin.projectx.api.notification.NotificationState;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.rpc.ItemKind;

import java.util.Locale;

/**
 * The gifts players send each other, by their protocol kind. A request (ASK_*) waits for the
 * player to send something back; the others wait to be accepted. Gate items carry the gate item
 * they are for as a sub id. The ordinal is saved.
 */
public enum GiftType {
	ASK_RESOURCES(ItemKind.CODE_0), PARTNER_RESOURCES(ItemKind.CODE_1), FRIEND_RESOURCES(ItemKind.CODE_2),
	RETURN_GIFT(ItemKind.CODE_3), ASK_GATE_ITEM(ItemKind.CODE_4), GATE_ITEM(ItemKind.CODE_5);

	public final ItemKind protocolType;
	/** The localization key of the line that goes with the gift to a friend. */
	public final String key;
	public final NotificationState notificationState;
	public final boolean usesSubId;

	GiftType(ItemKind protocolType) {
		this.protocolType = protocolType;
		this.key = "m.gift." + name().toLowerCase(Locale.ROOT) + ".request";
		this.notificationState = name().startsWith("ASK_") ? NotificationState.SEND : NotificationState.ACCEPT;
		this.usesSubId = name().endsWith("GATE_ITEM");
	}

	/** The gift kind; null for kinds the game does not know. */
	public static GiftType fromProtocol(ItemKind kind) {
		for (GiftType type : values()) {
			if (type.protocolType == kind) return type;
		}
		return null;
	}

	public static GiftType fromValue(ItemKind kind) {
		return fromProtocol(kind);
	}

	/** What a social request carries so the receiver can tell the gift: its name. */
	public String getData() {
		return name();
	}

	/** The mail message's text for this gift. */
	public String getText() {
		return Localization.getString("base", "m.gift." + name().toLowerCase(Locale.ROOT) + ".text");
	}
}
