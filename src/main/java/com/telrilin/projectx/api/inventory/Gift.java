/*
 * Holds a gift's id, type, state, social network identity, expiration time and optional sub id,
 * and uses the gift configuration from ConfigApi to resolve the type that a gift's configured
 * return gift maps to.
 */
package com.telrilin.projectx.api.inventory;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.social.GiftState;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.protocol.user.GiftItemConfig;
import cm.common.gdx.app.AppCore;

public class Gift {
	public String id;
	public GiftType type;
	public GiftState state;
	public String socialId;
	public SocialType authType;
	public long expirationTime;
	public String subId;

	/**
	 * Returns a copy carrying the return-gift type from the config of the current type, or null
	 * when that config has no return gift or its value maps to no GiftType; the copy keeps subId
	 * only if the new type uses sub ids.
	 */
	public final Gift withKnownType() {
		GiftItemConfig giftConfig = AppCore.getService(ConfigApi.class).getGiftConfig(type);
		GiftType knowType = giftConfig.hasReturnGift() ? GiftType.fromValue(giftConfig.returnGift) : null;
		if (knowType != null) {
			Gift knownGift = new Gift();
			knownGift.id = id;
			knownGift.type = knowType;
			knownGift.socialId = socialId;
			knownGift.authType = authType;
			knownGift.expirationTime = expirationTime;
			knownGift.subId = knowType.usesSubId ? subId : null;
			knownGift.state = state;
			return knownGift;
		}
		return null;
	}

	/**
	 * Resolves the configured return-gift type rather than reading the type field, so it yields
	 * null whenever withKnownType would.
	 */
	public final GiftType getType() {
		GiftItemConfig giftConfig = AppCore.getService(ConfigApi.class).getGiftConfig(type);
		return giftConfig.hasReturnGift() ? GiftType.fromValue(giftConfig.returnGift) : null;
	}

	@Override
	public String toString() {
		return "Gift [id=" + id + ", type=" + type + ", state=" + state + ", socialId=" + socialId + ", authType=" + authType + ", expirationTime=" + expirationTime + ", subId=" + subId
				+ "]";
	}
}
