/*
 * Fills a friend row from a Partner with its name, a localized chapter text and its level. It then
 * asks SocialApi for the partner's Facebook picture. The picture slot's size is captured before
 * the request, and the callback reapplies it after swapping the image, so a downloaded picture
 * keeps the original slot size. Finally the row is disabled.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.TextFormatter;

import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.Partner;

public class FriendItem extends SelectableGroup {
	@Override
	public final void setData(Object item) {
		Partner partner = (Partner) item;
		super.setData(partner);
		setText("friends_name", partner.getDisplayName()); adjustLabel("friends_name");
		setText("chapter", TextFormatter.format(Localization.getString("base", "scr.friends.chapter"), partner.chapterId));
		c("level", partner.level);
		
		final SocialType type = SocialType.FACEBOOK;
		// Only the Facebook id is used, whatever other social ids the partner has.
		String socialId = partner.socialIds.get(type);
		
		com.badlogic.gdx.scenes.scene2d.b picture = (com.badlogic.gdx.scenes.scene2d.ui.e) f("friend-pic");
		// The size is captured now, so the callback does not depend on the child's size at the
		// moment the picture arrives.
		final float picWidth = com.badlogic.gdx.scenes.scene2d.m.c(picture.t), picHeight = com.badlogic.gdx.scenes.scene2d.m.d(picture.u_2);
		Callbacks.Consumer c = new Callbacks.Consumer() {
			@Override
			public final void accept(Object value) {
				com.badlogic.gdx.c.a image = (com.badlogic.gdx.c.a) value;
				// A null result leaves the current picture and size as they were.
				if (image != null) {
					setImageFile("friend-pic", image);
					setChildWidth("friend-pic", picWidth);
					setChildHeight("friend-pic", picHeight);
				}
			}
		};
		AppCore.getService(SocialApi.class).loadUserPic(socialId, type, c);
		
		setDisabled(true); // not clickable
	}

	/** Fits the named label's font scale (at most 1) so its text fits the label's width. */
	private void adjustLabel(String name) {
		com.badlogic.gdx.scenes.scene2d.b label = f(name);
		if (label instanceof com.badlogic.gdx.scenes.scene2d.ui.f) ((com.badlogic.gdx.scenes.scene2d.ui.f) label).e();
	}

	/** Shows the picture file on the named image child; an unreadable file leaves the image as it was. */
	private void setImageFile(String name, com.badlogic.gdx.c.a file) {
		com.badlogic.gdx.scenes.scene2d.b image = f(name);
		// Does nothing when the child is missing or is not of the image type.
		if (!(image instanceof com.badlogic.gdx.scenes.scene2d.ui.e)) return;
		try {
			((com.badlogic.gdx.scenes.scene2d.ui.e) image).a(AppCore.getService(cm.common.gdx.api.assets.AssetCacheApi.class).getFileRegion(file));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Missing children are skipped, in the same way as in setImageFile.
	 */
	private void setChildWidth(String name, float width) { com.badlogic.gdx.scenes.scene2d.b child = f(name); if (child != null) child.e(width); }

	private void setChildHeight(String name, float height) { com.badlogic.gdx.scenes.scene2d.b child = f(name); if (child != null) child.f(height); }
}
