/*
 * Level-up popup. accept hands the new level to the "descr" element and sets the avatar holder's
 * view direction to RIGHT. "btn_close" and "button" both get closeListener, and the popup is
 * modal.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.util.functional.Consumer;

import com.telrilin.projectx.gen.overlay.CharacterView2;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.screen.DialogPopup;

@SuppressWarnings("unchecked")
public class LevelUpPopup extends DialogPopup implements Consumer<Integer> {
	@Override public void accept(Integer newLevel) {
		b("descr", newLevel);
		((CharacterView2) f("player_avatar_holder")).a(CustomizationApi.ViewDirection.RIGHT);
	}

	public LevelUpPopup() {
		super("base.popup.levelup");
		f("btn_close").a(closeListener);
		f("button").a(closeListener);
		modal = true;
	}
}
