/*
 * Wraps one mailbox entry, a news or payment Notification2 or an inventory Gift, and answers
 * display queries by switching on notificationType and casting attachment to the matching class.
 * State is derived once at construction, and gift queries use its knownTypeEnabled flag to choose
 * gift.getType() over the raw gift.type. Gift lookups call ConfigApi and SocialApi through
 * AppCore, so those services must be registered first.
 */
package com.telrilin.projectx.api.notification;

import cm.common.gdx.app.AppCore;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.user.GiftItemConfig;

import java.util.Collections;
import java.util.Map;

public class MailMessage {
	/** Type of the underlying attachment. */
	public final NotificationType notificationType;
	/** Message-specific stuff. */
	public final Object attachment;
	public NotificationState state;

	public MailMessage(final NotificationType notificationType, final Object attachment) {
		super();
		this.notificationType = notificationType;
		this.attachment = attachment;
		// Must follow the attachment assignment, since the GIFT branch of resolveState reads
		// this.attachment rather than its parameter.
		this.state = resolveState(notificationType, attachment);
	}

	public final String getId() {
		switch (notificationType) {
		case NEWS:
		case PAYMENT:
			return ((Notification2) attachment).id;
		case GIFT:
			return ((Gift) attachment).id;
		default:
			assert false;
			return null;
		}
	}

	/**
	 * News and payments return the send time itself; a gift returns expirationTime minus its
	 * config's storeTtl, so 90000 with a storeTtl of 30000 yields 60000, and a missing config
	 * leaves the expiration as is.
	 */
	public final long getRemainingTime() {
		long remaining;
		switch (notificationType) {
		case NEWS:
		case PAYMENT:
			remaining = ((Notification2) attachment).sendTime;
			break;
		case GIFT:
			Gift gift = (Gift) attachment;
			GiftItemConfig config = AppCore.getService(ConfigApi.class).getGiftConfig(gift.type);
			remaining = gift.expirationTime - (config == null ? 0 : config.storeTtl);
			break;
		default:
			assert false;
			remaining = 0;
		}
		return remaining;
	}

	/** Get friendly name representing the sender */
	public final String getSender() {
		String sender;
		switch (notificationType) {
		case NEWS:
			sender = ((Notification2) attachment).title;
			break;
		case PAYMENT:
			sender = ((Notification2) attachment).sender;
			break;
		case GIFT:
			sender = AppCore.getService(SocialApi.class).getDisplayName(SocialType.FACEBOOK, ((Gift) attachment).socialId);
			break;
		default:
			sender = "";
		}
		return sender;
	}

	/** Primary text of the mail message. */
	public final String getText() {
		String text;
		switch (notificationType) {
		case NEWS:
		case PAYMENT:
			text = ((Notification2) attachment).text;
			break;
		case GIFT:
			Gift gift = (Gift) attachment;
			GiftType type;
			// With knownTypeEnabled, ASK_RESOURCES and ASK_GATE_ITEM keep their raw type and other
			// gifts use gift.getType(); otherwise the raw type is used.
			if (state.knownTypeEnabled) {
				gift = (Gift) attachment;
				if (gift.type != GiftType.ASK_RESOURCES && gift.type != GiftType.ASK_GATE_ITEM) {
					type = gift.getType();
				} else {
					type = gift.type;
				}
			} else {
				type = gift.type;
			}
			text = type.getText();
			break;
		default:
			text = "";
		}
		return text;
	}

	/** Get the image path for the icon if any */
	public final String getIconPath() {
		switch (notificationType) {
		case NEWS:
		case PAYMENT:
			return null;
		case GIFT:
			Gift gift = (Gift) attachment;
			GiftType type = state.knownTypeEnabled ? gift.getType() : gift.type;
			switch (type) {
			case ASK_RESOURCES:
			case PARTNER_RESOURCES:
			case FRIEND_RESOURCES:
			case RETURN_GIFT:
				// The energy icon is returned as soon as one resource entry exists; with no config
				// or an empty map the loop never runs and control breaks out to the gate icon
				// choice below.
				Map<Resource2, Long> giftResources = getGiftResources();
				if (giftResources == null) {
					giftResources = Collections.emptyMap();
				}
				for (Map.Entry<Resource2, Long> resources : giftResources.entrySet()) {
					Resource resource = PlayerResources2.toResource(resources.getKey().type);
					// every resource currently uses the energy icon
					switch (resource) {
					case ENERGY:
						break;
					}
					return "base-main>missions_energy_icon";
				}
				break;
			case ASK_GATE_ITEM:
			case GATE_ITEM:
				break;
			default:
				return null;
			}
			// A subId of gateItem1 or gateItem2 selects its own gate icon; any other value, null
			// included, selects the third.
			return "gateItem1".equals(gift.subId) ? "base-main>gate1" : "gateItem2".equals(gift.subId) ? "base-main>gate2"
					: "base-main>gate3";
		default:
			return null;
		}
	}

	/**
	 * Casts attachment to Gift, so it expects a GIFT message; returns null when the attachment or
	 * the gift config is missing.
	 */
	public final Map<Resource2, Long> getGiftResources() {
		Gift gift = (Gift) attachment;
		if (gift == null) {
			return null;
		}
		GiftType type = state.knownTypeEnabled ? gift.getType() : gift.type;
		GiftItemConfig config = AppCore.getService(ConfigApi.class).getGiftConfig(type);
		return config == null ? null : config.resources;
	}

	public final NotificationState resolveState(final NotificationType NotificationType, final Object attachment) {
		assert attachment.getClass() == NotificationType.attachmentClass : "invalid attachment type: " + attachment;
		NotificationState state;
		switch (NotificationType) {
		case NEWS:
		case PAYMENT:
			state = NotificationState.VIEW;
			break;
		case GIFT:
			state = resolveGiftState((Gift) this.attachment);
			break;
		default:
			state = null;
		}
		return state;
	}

	public static NotificationState resolveGiftState(final Gift gift) {
		return gift == null ? null : gift.type.notificationState;
	}

	@Override
	public String toString() {
		return "MailMessage [type=" + notificationType + ", state=" + state + ", model=" + attachment + "]";
	}
}
