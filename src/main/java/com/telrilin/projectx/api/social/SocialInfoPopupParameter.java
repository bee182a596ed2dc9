/*
 * Each constant builds two callbacks for the friends popup when it is constructed: a loader and a
 * send callback. The loader collects the friends to list and hands them to a BiConsumer, with a
 * reason text that is set only when the list is empty. The send callback sends a request to the
 * picked friends. The invite kind, whose gift type is null, uses Facebook invitable friends and
 * Facebook requests. The gift kinds use SocialApi's gift partners and SocialApi.requestGift.
 * Picked friends are marked requested only after a successful answer.
 */
package com.telrilin.projectx.api.social;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.Named;
import cm.common.util.Callbacks;
import cm.common.util.array.ArrayFilter;
import cm.common.util.array.ArrayUtils;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.Partner;
import com.telrilin.projectx.protocol.rpc.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the friends popup is opened for: which friends it lists (loader) and what happens to the
 * ones the player picks (callback). Inviting lists Facebook friends who do not play yet; the gift
 * kinds list the partners who can get that gift now.
 */
public enum SocialInfoPopupParameter implements Named {
	INVITE_FRIENDS(null), ASK_ENERGY(GiftType.ASK_RESOURCES), SEND_GIFT(GiftType.FRIEND_RESOURCES), REQUEST_GATE(GiftType.ASK_GATE_ITEM);

	public final GiftType giftType;
	/**
	 * Given the BiConsumer that takes the list and the reason, which is null unless the list is
	 * empty.
	 */
	public final Callbacks.Consumer<Callbacks.BiConsumer<List<SocialUserInfo>, String>> loader;
	public final Callbacks.Consumer<List<SocialUserInfo>> callback;

	SocialInfoPopupParameter(final GiftType giftType) {
		this.giftType = giftType;
		// A null gift type chooses the invite loader; any other type lists that gift's partners.
		this.loader = giftType == null ? new InviteFriendsLoader(null) : new GiftPartnersLoader(giftType);
		this.callback = new Callbacks.Consumer<List<SocialUserInfo>>() {
			@Override
			public void accept(final List<SocialUserInfo> friends) {
				// Ids are collected in the order of the picked list.
				a_2<String> ids = new a_2<String>(friends.size());
				for (SocialUserInfo friend : friends) ids.a(friend.socialId);
				final SocialApi socialApi = AppCore.getService(SocialApi.class);
				if (giftType == null) {
					// The popup's title key from getName is reused as the request's title.
					SocialType.FACEBOOK.requestHandler.sendRequest(new Array<String>(ids), Localization.getString("base", "m.pp.invite.message"),
							Localization.getString("base", getName().toString()), new Callbacks.Consumer<Array<String>>() {
								@Override
								public void accept(Array<String> sent) {
									// A null result marks nobody; when marking happens it covers
									// the whole picked list, not just the ids in sent.
									if (sent != null && sent.b > 0) socialApi.markRequested(friends);
								}
							});
				} else {
					socialApi.requestGift(SocialType.FACEBOOK, giftType, ids, null, new Callbacks.Consumer<Priority>() {
						@Override
						public void accept(Priority result) {
							// Any other answer, null included, leaves the friends unmarked so they
							// can be picked again.
							if (result == Priority.CODE_0) socialApi.markRequested(friends);
						}
					});
				}
			}
		};
	}

	/** The popup's title key. */
	@Override
	public CharSequence getName() {
		// For example, ASK_ENERGY gives "m.pp.social.ask_energy"; Locale.ROOT keeps the
		// lowercasing the same on every device locale.
		return "m.pp.social." + name().toLowerCase(Locale.ROOT);
	}

	/** Whether the friend list already holds one of the partner's accounts. */
	public static boolean containsPartner(List<SocialUserInfo> friends, Partner partner) {
		for (SocialUserInfo friend : friends) {
			// Compares each friend against the partner's id for that friend's own social type, so
			// a partner who has several accounts matches through any one of them.
			if (friend.socialId.equals(partner.getSocialId(friend.type))) return true;
		}
		return false;
	}

	/**
	 * The Consumer is raw, so the argument is cast to a BiConsumer; passing anything else throws
	 * ClassCastException.
	 */
	static final class InviteFriendsLoader implements Callbacks.Consumer {
		final GiftType giftType;

		InviteFriendsLoader(GiftType giftType) {
			this.giftType = giftType;
		}

		@Override
		public final void accept(Object object) {
			final Callbacks.BiConsumer callback = (Callbacks.BiConsumer) object;
			SocialApi socialApi = AppCore.getService(SocialApi.class);
			SocialType.FACEBOOK.requestHandler.fetchInvitableFriends(new SocialApi.UnaskedFriendsFilter(socialApi, new Callbacks.Consumer() {
				@Override
				public final void accept(Object inviteableFriends) {
					// The fetched list may be null, which is checked before it is merged.
					ArrayList<SocialUserInfo> rawInvitables = (ArrayList<SocialUserInfo>) inviteableFriends;
					final List<SocialUserInfo> socialForInvite = new ArrayList<SocialUserInfo>();
					//add all except already in list
					if (giftType != null) {
						SocialApi api = AppCore.getService(SocialApi.class);
						for (Partner partner : api.getGiftPartners(giftType)) {
							// The lookup is linear, so a partner listed twice by getGiftPartners
							// is added only once, under its first social type.
							if (!SocialInfoPopupParameter.containsPartner(socialForInvite, partner)) {
								SocialType socialType = partner.getFirstSocialType();
								String firstSocialId = partner.getSocialId(socialType);
								final SocialUserInfo friend = new SocialUserInfo(socialType, firstSocialId, partner.getDisplayName());
								friend.setPicUrl(socialType.requestHandler.getPicUrl(firstSocialId));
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
					// The reason is chosen only for an empty list: first by the requests already
					// sent, then by whether a gift type is set.
					if (ArrayUtils.isEmpty(socialForInvite)) {
						reasonToShown = invalidValues.a > 0 ? Localization.getString("base", "m.pp.invite.you-send-all-requests-for-today")
								: (giftType == null ? Localization.getString("base", "m.pp.invite.all-your-friends-are-playing")
								: Localization.getString("base", "m.pp.invite.looks-like-you-dont-have-anyone"));
					}
					// Called from inside the fetch callback, whenever the handler delivers.
					callback.accept(socialForInvite, reasonToShown);
				}
			}));
		}
	}

	static final class GiftPartnersLoader implements Callbacks.Consumer {
		final GiftType giftType;

		GiftPartnersLoader(GiftType giftType) {
			this.giftType = giftType;
		}

		@Override
		public final void accept(Object object) {
			final Callbacks.BiConsumer callback = (Callbacks.BiConsumer) object;
			// Builds the list synchronously from partners that SocialApi already holds.
			final List<SocialUserInfo> socialForDrop = new ArrayList<SocialUserInfo>();
			//add all except already in list		
			SocialApi api = AppCore.getService(SocialApi.class);
			for (Partner partner : api.getGiftPartners(giftType)) {
				if (!SocialInfoPopupParameter.containsPartner(socialForDrop, partner)) {
					SocialType socialType = partner.getFirstSocialType();
					String firstSocialId = partner.getSocialId(socialType);
					final SocialUserInfo friend = new SocialUserInfo(socialType, firstSocialId, partner.getDisplayName());
					friend.setPicUrl(socialType.requestHandler.getPicUrl(firstSocialId));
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
			// A final copy is needed so the anonymous Runnable can capture it.
			final String reason = reasonToShown;
			// Posting defers delivery to a later idle pass, so the popup never gets its list
			// inside the same accept call that asked for it.
			AppCore.postIdle(new Runnable() {
				@Override
				public void run() {
					callback.accept(socialForDrop, reason);
				}
			});
		}
	}
}
