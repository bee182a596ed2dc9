/*
 * Shows one gate item slot. If the inventory holds a gift with the item's sub id, it shows the
 * name and Facebook picture for that gift's social id in the "normal" group. Otherwise it shows
 * the item's localized name in the "selected" group. The add-friend listener opens the social info
 * popup, and friendsCallback sends gift requests to the chosen friends, marking them requested
 * only on Priority.CODE_0. setup stores the picture size and default picture that userPicCallback
 * and refresh reuse, so it must run before setData.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.InternetRequiredClickListener;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialInfoPopupParameter;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.api.social.SocialUserInfo;
import com.telrilin.projectx.model.player.NpcPartnerHelper;
import com.telrilin.projectx.protocol.activity.GateItem;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.screen.components.StatefulImageButton;

import java.util.List;

public class GateGiftItem extends NamedGroup {
	/**
	 * Flat key/value pairs: each even slot holds a key looked up by giftSubId, and the slot after
	 * it holds the image name for that key.
	 */
	private static final String[] gateImageNames = {
			"gateItem1", "base-main>gate1",
			"gateItem2", "base-main>gate2",
			"gateItem3", "base-main>gate3"
	}, dummyImageNames = {
			"gateItem1", "dummy1",
			"gateItem2", "dummy2",
			"gateItem3", "dummy3"
	};
	
	private float picWidth, picHeight;
	private com.badlogic.gdx.scenes.scene2d.utils.i defaultPic;
	public boolean hasGate;
	
	private static String gateImageName(GateItem data) {
		// Example: "gateItem2" gives "base-main>gate2", and any id not listed falls back to the
		// last entry, "base-main>gate3".
		return ArrayOps.findPairedValueOr(data.giftSubId, gateImageNames[gateImageNames.length - 1], gateImageNames);
	}
	
	@Override
	public final void setData(Object value) {
		GateItem data = (GateItem) value;
		super.setData(data);
		Gift gift = AppCore.getService(InventoryApi.class).findGift(GiftType.GATE_ITEM, data.giftSubId);
		// hasGate is public and decides which of the two groups below is shown.
		hasGate = gift != null;
		if (hasGate) {
			SocialApi socialApi = AppCore.getService(SocialApi.class);
			// The picture comes back through userPicCallback, which uses the default picture from
			// setup when nothing loads.
			socialApi.loadUserPic(gift.socialId, SocialType.FACEBOOK, userPicCallback);
			setText("text", socialApi.getUserName(gift.authType, gift.socialId));
		} else {
			setText("text", AppCore.getService(ChapterApi2.class).getLocalizedText(null, data.name));
		}
		setImage(gateImageName(data));
		setGroupVisible("selected", !hasGate);
		setGroupVisible("normal", hasGate);
		((StatefulImageButton)f("add_friend")).a((com.badlogic.gdx.scenes.scene2d.f) addFriendListener);
	}
	
	@Override
	public final void setup() {
		com.badlogic.gdx.scenes.scene2d.ui.e userPic = (com.badlogic.gdx.scenes.scene2d.ui.e) f("userpic");
		// These values are reused by userPicCallback and refresh for every later picture.
		picWidth = userPic.t; picHeight = userPic.u_2;
		defaultPic = userPic.h_3;
		userPic.a(Scaling.fit);
		adjustLabel("text");
	}
	
	
	public final void refresh() {
		// The model is cast to GateItem, so setData must have run first. The dummy image name
		// serves as the key for both the NPC display name and the NPC name.
		String dummyGateImage = ArrayOps.findPairedValue(((GateItem) model).giftSubId, dummyImageNames);
		com.badlogic.gdx.scenes.scene2d.ui.e userPic = (com.badlogic.gdx.scenes.scene2d.ui.e) f("userpic");
		userPic.b(NpcPartnerHelper.getPartnerDisplayName(dummyGateImage));
		userPic.c(picWidth, picHeight);
		setText("text", NpcPartnerHelper.getPartnerName(dummyGateImage));
		setImage(gateImageName((GateItem) model));
		// hasGate itself is not changed here.
		setGroupVisible("selected", false);
		setGroupVisible("normal", true);
	}
	
	// asks the chosen friends for the gate item
	private Callbacks.Consumer<List<SocialUserInfo>> friendsCallback = new Callbacks.Consumer<List<SocialUserInfo>>() {
		@Override
		public void accept(final List<SocialUserInfo> value) {
			// Collects only the social ids, in the order the popup returned the friends.
			a_2<String> friendIds = new a_2<String>(value.size());
			for (int idx = 0, size = value.size(); idx < size; idx++) {
				friendIds.a(value.get(idx).socialId);
			}
			
			// The list is kept so the reply can mark exactly these friends as requested.
			final List<SocialUserInfo> infos = value;
			AppCore.getService(SocialApi.class)
				.requestGift(SocialType.FACEBOOK, GiftType.ASK_GATE_ITEM, friendIds, ((GateItem) model).giftSubId, new Callbacks.Consumer<Priority>() {
					@Override
					public void accept(Priority priority) {
						// Any other reply leaves the friends unmarked.
						if (priority == Priority.CODE_0) {
							AppCore.getService(SocialApi.class).markRequested(infos);
						}
					}
				});
		}
	};
	
	private com.badlogic.gdx.scenes.scene2d.utils.e addFriendListener = new InternetRequiredClickListener() {
		@Override
		public final void onEvent(InputEvent event) {
			AppCore.getService(PopupManager.class).showSocialInfo(SocialInfoPopupParameter.REQUEST_GATE, friendsCallback);
		}
	};
	
	private Callbacks.Consumer<com.badlogic.gdx.c.a> userPicCallback = new Callbacks.Consumer<com.badlogic.gdx.c.a>() {
		@Override
		public void accept(com.badlogic.gdx.c.a value) {
			com.badlogic.gdx.scenes.scene2d.utils.i naturalPic = null;
			AssetCacheApi loader = AppCore.getService(AssetCacheApi.class);
            // A null file and a failing getFileRegion both leave naturalPic null, so the default
            // picture from setup is shown.
            if (value != null) {
				try {
					naturalPic = loader.getFileRegion(value);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            com.badlogic.gdx.scenes.scene2d.ui.e userPic = (com.badlogic.gdx.scenes.scene2d.ui.e) GateGiftItem.this.f("userpic");
            userPic.a(naturalPic == null? defaultPic : naturalPic);
            // The stored size is reapplied whatever size the new picture has.
            userPic.c(picWidth, picHeight);
		}
	};

	/** Fits the named label's font scale (at most 1) so its text fits the label's width. */
	private void adjustLabel(String name) {
		com.badlogic.gdx.scenes.scene2d.b label = f(name);
		if (label instanceof com.badlogic.gdx.scenes.scene2d.ui.f) ((com.badlogic.gdx.scenes.scene2d.ui.f) label).e();
	}
}
