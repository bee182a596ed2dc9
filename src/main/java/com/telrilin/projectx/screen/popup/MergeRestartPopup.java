/*
 * A modal, closable popup where a click on the popup itself closes it and then restarts the game
 * through StartupFlow.startGame.
 */
package com.telrilin.projectx.screen.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.StartupFlow;
import com.telrilin.projectx.screen.DialogPopup;

public class MergeRestartPopup extends DialogPopup {
	public MergeRestartPopup() {
		super("base.popup.merge.restart");
		modal = true;
		setCloseable(true);

		addListener(new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override
			public void a(InputEvent event) {
				close();
				StartupFlow.startGame();
			}
		});
	}
}
