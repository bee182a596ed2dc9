package com.telrilin.projectx.api.social;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.array.ArrayFilter;
import cm.common.util.array.ArrayUtils;

import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.Partner;

import java.util.ArrayList;
import java.util.List;

/**
 * The argument must be a Callbacks.BiConsumer. It receives the list built below and a reason
 * string, which is null when the list is not empty.
 */
final class SocialInfoPopupParameter$5 implements Callbacks.Consumer {
	final GiftType giftType;

	SocialInfoPopupParameter$5(GiftType giftType) {
		this.giftType = giftType;
	}

	@Override
	public final void accept(Object object) {
		final Callbacks.BiConsumer callback = (Callbacks.BiConsumer) object;
		SocialApi socialApi = AppCore.getService(SocialApi.class);
		SocialType.FACEBOOK.requestHandler.fetchInvitableFriends(new SocialApi.UnaskedFriendsFilter(socialApi, new Callbacks.Consumer() {
			@Override
			public final void accept(Object inviteableFriends) {
				ArrayList<SocialUserInfo> rawInvitables = (ArrayList<SocialUserInfo>) inviteableFriends;
				final List<SocialUserInfo> socialForInvite = new ArrayList<SocialUserInfo>();
				//add all except already in list
				if (giftType != null) {
					SocialApi api = AppCore.getService(SocialApi.class);
					SocialType type = SocialType.FACEBOOK;
					for (Partner partner : api.getGiftPartners(giftType)) {
						// Skips a partner already in the list, so no one appears twice.
						if (!SocialInfoPopupParameter.containsPartner(socialForInvite, partner)) {
							SocialType socialType2 = partner.getFirstSocialType();
							String firstSocialId = partner.getSocialId(socialType2);
							final SocialUserInfo friend = new SocialUserInfo(socialType2, firstSocialId, partner.getDisplayName());
							// Uses the partner's first social network for both the id and the
							// picture.
							friend.setPicUrl(socialType2.requestHandler.getPicUrl(firstSocialId));
							socialForInvite.add(friend);
						}
					}
				}
				final v invalidValues = AppCore.getService(SocialApi.class).getSentRequests();
				if (rawInvitables != null) {
					ArrayUtils.addAll(rawInvitables, socialForInvite, new ArrayFilter() {
						@Override
						public final boolean test(Object object, int index) {
							SocialUserInfo friend = (SocialUserInfo) object;
							invalidValues.a(friend.fullName);
							return true;
						}
					});
				}
				String reasonToShown = null;
				// For an empty list the message depends on state. Pending sent requests
				// (invalidValues.a above 0) give the "sent all for today" message. Otherwise a
				// null gift type says all friends are playing, and any other case says there is no
				// one.
				if (ArrayUtils.isEmpty(socialForInvite)) {
					reasonToShown = invalidValues.a > 0 ? Localization.getString("base", "m.pp.invite.you-send-all-requests-for-today")
							: (giftType == null ? Localization.getString("base", "m.pp.invite.all-your-friends-are-playing")
							: Localization.getString("base", "m.pp.invite.looks-like-you-dont-have-anyone"));
				}
				callback.accept(socialForInvite, reasonToShown);
			}
		}));
	}
}
