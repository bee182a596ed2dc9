/*
 * Selectable row for one social user. setData writes the upper-cased full name into userName and
 * passes false to userPic.b. The draw method requests the picture from SocialApi while userPic.o()
 * is false, passing true first, and picCallback puts the loaded region into the userpic child. A
 * click toggles selection, and setSelected also sets the userSelected button.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.SelectableUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialUserInfo;
import com.telrilin.projectx.screen.components.StatefulImageButton;

public class SocialUserItem extends NamedGroup {
	com.badlogic.gdx.scenes.scene2d.ui.e userPic;

	final Callbacks.Consumer<com.badlogic.gdx.c.a> picCallback = new Callbacks.Consumer<com.badlogic.gdx.c.a>() {
		// user pic loaded
		@Override
		public final void accept(com.badlogic.gdx.c.a pic) {
			// A null result leaves the child as it was.
			if (pic != null) {
				com.badlogic.gdx.scenes.scene2d.b picActor = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("userpic");
				// t and u_2 are read before setRegion and passed to setChildWidth and
				// setChildHeight after it, so the child keeps those values whatever size the new
				// region has.
				float x = picActor.t;
				float y = picActor.u_2;
				setRegion("userpic", pic);
				setChildWidth("userpic", x);
				setChildHeight("userpic", y);
			}
		}
	};

	@Override
	public final void setData(Object data) {
		SocialUserInfo userData = (SocialUserInfo) data;
		super.setData(userData);
		setText("userName", userData.fullName);
		toUpperCaseText("userName");

		userPic.b(false);
	}

	@Override
	public final void setup() {
		userPic = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("userpic");

		a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override // click
			public final void a(InputEvent event) {
				SelectableUtils.toggleSelected(SocialUserItem.this);
			}
		});
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		// lazy load pic - load when required
		if (!userPic.o()) {
			userPic.b(true);
			AppCore.getService(SocialApi.class).loadUserPic(
					String.valueOf(((SocialUserInfo) model).fullName.hashCode()),
					((SocialUserInfo) model).extras.get("pic_url"),
					picCallback);
		}
	}

	@Override
	public final void setSelected(boolean selected) {
		super.setSelected(selected);
		StatefulImageButton selectButton = (StatefulImageButton) findActor("userSelected");
		selectButton.setSelected(selected);
	}
}
