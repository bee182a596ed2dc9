package com.telrilin.projectx.api.social;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.array.ArrayUtils;

import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.Partner;

import java.util.ArrayList;
import java.util.List;

/**
 * Like the invite variant, but lists gift partners only and never queries Facebook. giftType goes
 * straight to getGiftPartners.
 */
final class SocialInfoPopupParameter$6 implements Callbacks.Consumer {
	final GiftType giftType;

	SocialInfoPopupParameter$6(GiftType giftType) {
		this.giftType = giftType;
	}

	@Override
	public final void accept(Object object) {
		final Callbacks.BiConsumer callback = (Callbacks.BiConsumer) object;
		final List<SocialUserInfo> socialForDrop = new ArrayList<SocialUserInfo>();
		//add all except already in list		
		SocialApi api = AppCore.getService(SocialApi.class);
		SocialType type = SocialType.FACEBOOK;
		for (Partner partner : api.getGiftPartners(giftType)) {
			if (!SocialInfoPopupParameter.containsPartner(socialForDrop, partner)) {
				SocialType socialType2 = partner.getFirstSocialType();
				String firstSocialId = partner.getSocialId(socialType2);
				final SocialUserInfo friend = new SocialUserInfo(socialType2, firstSocialId, partner.getDisplayName());
				friend.setPicUrl(socialType2.requestHandler.getPicUrl(firstSocialId));
				socialForDrop.add(friend);
			}
		}
		final v invalidValues = AppCore.getService(SocialApi.class).getSentRequests();

		String reasonToShown = null;
		if (ArrayUtils.isEmpty(socialForDrop)) {
			reasonToShown = invalidValues.a > 0 ? Localization.getString("base", "m.pp.invite.you-send-all-requests-for-today")
					: (giftType == null ? Localization.getString("base", "m.pp.invite.all-your-friends-are-playing")
					: Localization.getString("base", "m.pp.invite.looks-like-you-dont-have-anyone"));
		}
		final String reasonToShown2 = reasonToShown;
		// The result is delivered on the next idle pass, after accept has returned.
		AppCore.postIdle(new Runnable() {
			@Override
			public void run() {
				callback.accept(socialForDrop, reasonToShown2);
			}
		});
	}
}
