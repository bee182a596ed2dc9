package com.telrilin.projectx.api.validation.action;

import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialType;

/** One gift of a SendGiftAction: what is sent, to whom, and for which gate item when it is one. */
public final class GiftRequest {
	public GiftType giftType;
	public SocialType recipientAuthType;
	public String recipientSocialId;
	public String giftSubId;
}
