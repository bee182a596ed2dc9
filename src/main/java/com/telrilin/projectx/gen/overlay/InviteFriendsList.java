/*
 * Two-column list of invitable users. setData builds one SocialUserItem per entry of a
 * SocialUserList from the base.popup.invite "user" resource, adds each one to this group and
 * aligns it against a fixed 1558 by 170 container. setSelected passes the flag on to every item,
 * and applyToItems hands one callback to each; both need setData to have run so that items is set.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.Callbacks;
import cm.common.util.functional.LangHelper;
import cm.common.util.SelectableUtils;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.social.SocialUserList;

public class InviteFriendsList extends NamedGroup {
	private com.badlogic.gdx.scenes.scene2d.ui.d container = ActorBuilders.ofIn(this,
			new com.badlogic.gdx.scenes.scene2d.ui.d()).setDebug(false).setPreferredSize(1558, 170).center().build();
	public SocialUserItem[] items;

	@Override
	public final void setData(Object data) {
		SocialUserList userList = (SocialUserList) data;
		super.setData(userList);
		Callbacks.Supplier itemLoader = AppCore.getService(PopupManager.class).loadResource("base.popup.invite", "user");
		// remove previous items
		com.badlogic.gdx.scenes.scene2d.m.d(items);
		items = LangHelper.newArrayFrom(SocialUserItem.class, itemLoader, userList.users);
		for (int i = 0; i < items.length; i++) {
			a(items[i]);

			float offset = com.badlogic.gdx.scenes.scene2d.m.c(45f);
			// Index parity picks the side: items 0, 2 and 4 align CENTER_LEFT with x shift
			// -offset, while items 1, 3 and 5 align CENTER_RIGHT with +offset.
			CreateHelper.a(items[i], container, i % 2 == 0 ? CreateHelper.Align.CENTER_LEFT : CreateHelper.Align.CENTER_RIGHT,
					i % 2 == 0 ? -offset : offset, 0f);
		}
	}

	@Override
	public final void setSelected(boolean v) {
		super.setSelected(v);
		SelectableUtils.setSelectedAll(v, items);
	}

	public final void applyToItems(ActorPropertyChange.a<SocialUserItem> callback) {
		for (SocialUserItem item : items) {
			item.a(callback);
		}
	}
}
