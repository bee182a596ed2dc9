package com.telrilin.projectx.api.social;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.Named;
import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.Partner;
import com.telrilin.projectx.protocol.rpc.Priority;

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
	public final Callbacks.Consumer<Callbacks.BiConsumer<List<SocialUserInfo>, String>> loader;
	public final Callbacks.Consumer<List<SocialUserInfo>> callback;

	SocialInfoPopupParameter(final GiftType giftType) {
		this.giftType = giftType;
		this.loader = giftType == null ? new SocialInfoPopupParameter$5(null) : new SocialInfoPopupParameter$6(giftType);
		this.callback = new Callbacks.Consumer<List<SocialUserInfo>>() {
			@Override
			public void accept(final List<SocialUserInfo> friends) {
				a_2<String> ids = new a_2<String>(friends.size());
				for (SocialUserInfo friend : friends) ids.a(friend.socialId);
				final SocialApi socialApi = AppCore.getService(SocialApi.class);
				if (giftType == null) {
					SocialType.FACEBOOK.requestHandler.sendRequest(new Array<String>(ids), Localization.getString("base", "m.pp.invite.message"),
							Localization.getString("base", getName().toString()), new Callbacks.Consumer<Array<String>>() {
								@Override
								public void accept(Array<String> sent) {
									if (sent != null && sent.b > 0) socialApi.markRequested(friends);
								}
							});
				} else {
					socialApi.requestGift(SocialType.FACEBOOK, giftType, ids, null, new Callbacks.Consumer<Priority>() {
						@Override
						public void accept(Priority result) {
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
		return "m.pp.social." + name().toLowerCase(Locale.ROOT);
	}

	/** Whether the friend list already holds one of the partner's accounts. */
	public static boolean containsPartner(List<SocialUserInfo> friends, Partner partner) {
		for (SocialUserInfo friend : friends) {
			if (friend.socialId.equals(partner.getSocialId(friend.type))) return true;
		}
		return false;
	}
}
