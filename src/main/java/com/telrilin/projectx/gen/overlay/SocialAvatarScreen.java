/*
 * Shows a partner's social avatar picture or, when none can be loaded, a spine character. setData
 * hides both children, asks SocialApi to load an avatar into the "item_avatar_holder" reference,
 * and then shows whichever child fits the result. setup prepares that holder with a default
 * picture and fit scaling.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.utils.Scaling;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.Partner;
import cm.common.gdx.app.AppCore;

public final class SocialAvatarScreen extends NamedGroup {
	SocialApi socialApi = AppCore.getService(SocialApi.class);
	/**
	 * Passed to loadAvatar, so a loaded picture lands in the "item_avatar_holder" child.
	 */
	private final Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.utils.i> avatarHolderRef = referenceOf("item_avatar_holder");

	@Override
	public void setData(Object model) {
		Partner partner = (Partner) model;
		super.setData(partner);
		setChildrenVisible(false, new String[] {"item_avatar_holder", "item_spine_avatar"});

		boolean loaded;
		if (partner == null) {
			// With no partner, the player's own avatar is requested under FACEBOOK with the id
			// "player".
			loaded = socialApi.loadAvatar(SocialType.FACEBOOK, "player", avatarHolderRef);
		} else {
			// Only the partner's first social type is tried.
			SocialType type = partner.getFirstSocialType();
			loaded = socialApi.loadAvatar(type, partner.getSocialId(type), avatarHolderRef);
		}
		// result is true when loadAvatar returned false; the spine avatar is then shown with no
		// partner, facing LEFT.
		boolean result = !loaded;

	    if (result) {
	    	CharacterView2 spineAvator = (CharacterView2) findActor("item_spine_avatar");
	    	spineAvator.setPartner((Partner) null, CustomizationApi.ViewDirection.LEFT);
	    	spineAvator.b(true);
	    } else {
	    	setChildrenVisible(true, new String[] {"item_avatar_holder"});
	    }
		
	}

	@Override
	public void setup() {
		super.setup();

			applyChildChange("item_avatar_holder", ActorPropertyChange.a("base-main>pic-avatar"));
			applyChildChange("item_avatar_holder", ActorPropertyChange.c());
			// Scaling.fit keeps the picture's aspect ratio inside the holder's bounds.
			setChildScaling("item_avatar_holder", Scaling.fit);

	}

}
