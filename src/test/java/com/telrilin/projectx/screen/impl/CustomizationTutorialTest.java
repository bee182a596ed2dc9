/*
 * Plays the customisation tutorial once through a TestGame built with CustomizationScreenTest's
 * helpers. The test writes a level-up popup layout and puts that class's chapter on the board,
 * then opens the first mission. In the tutorial it picks the female gender and the fc1 panel,
 * fills the name form, and sees a surname with digits refused before another is accepted. Back on
 * the board it checks the name, gender and equipped item through the services. It then runs frames
 * until a LevelUpPopup is the first popup and checks that its avatar is shown and flipped.
 */
package com.telrilin.projectx.screen.impl;

import static com.telrilin.projectx.screen.impl.CustomizationScreenTest.button;
import static com.telrilin.projectx.screen.impl.CustomizationScreenTest.group;
import static com.telrilin.projectx.screen.impl.CustomizationScreenTest.panel;
import static com.telrilin.projectx.screen.impl.CustomizationScreenTest.scene;
import static com.telrilin.projectx.screen.impl.CustomizationScreenTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.gen.overlay.CharacterView2;
import com.telrilin.projectx.gen.overlay.SpinePanel;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationGender;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.screen.popup.LevelUpPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customisation tutorial, the open-screen activity of a mission on the board, and the level-up that the mission's reward brings. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationTutorialTest {
	@Test public void switchesGenderPicksItemsRefusesABadNameSavesNameAndLookThenTheLevelUpShowsTheAvatarFacingRight() throws Exception {
		TestGame game = CustomizationScreenTest.game();
		// The layout is written before the board opens so that the popup raised by the mission's
		// reward can be built from it; player_avatar_holder carries genName:CharacterView2, which
		// lets the later findActor result be cast to CharacterView2.
		game.write("base.popup.levelup", scene(group("content", "", 300, 100, 600, 500, group("player_avatar_holder", "genName:CharacterView2", 0, 100, 300, 350),
				"#descr", button("btn_close", 500, 450), button("button", 250, 20))));
		game.board(CustomizationScreenTest.chapter());
		game.tap(game.<Group>find("missions").H.a(0));
		// The switch to the tutorial is awaited rather than asserted at once after the tap.
		game.waitFor("the tutorial", () -> game.screen() instanceof CustomizationTutorialScreen);
		CustomizationApi customization = AppCore.getService(CustomizationApi.class);
		game.tap(game.find("gender_f"));
		assertEquals(CustomizationGender.GENDER_FEMALE, customization.getGender());
		// The panel is kept so that its key can be checked as equipped after the name is saved.
		SpinePanel coat = panel(game, SpinePanel.class, "fc1");
		game.tap(coat);
		assertTrue(coat.isSelected());
		game.tap(game.find("save")); // on to the name
		type(game, "Dana");
		game.tap(game.find("lastname_frame"));
		type(game, "R2-D2");
		game.tap(game.find("btn_save")); // refused: a name holds no digits
		assertTrue(game.screen() instanceof CustomizationTutorialScreen);
		game.tap(game.find("lastname_frame"));
		type(game, "Scully");
		game.tap(game.find("btn_save"));
		game.waitFor("the board", () -> game.screen() instanceof MissionScreen);
		// The two names are joined with one space: "Dana" and "Scully" give "Dana Scully".
		assertEquals("Dana Scully", AppCore.getService(PlayerApi.class).getName());
		assertEquals(CustomizationGender.GENDER_FEMALE, customization.getGender());
		assertTrue(customization.isEquipped(coat.getKey()));
		// Ten frames give the level-up popup time to open; the test then takes index 0 of the
		// ScreenManager's popups, so a different popup ahead of it in that list would fail the
		// instanceof check.
		game.frames(10);
		Group popup = (Group) AppCore.getService(ScreenManager.class).getPopups().get(0);
		assertTrue(popup instanceof LevelUpPopup);
		CharacterView2 avatar = popup.findActor("player_avatar_holder");
		assertTrue(TestGame.shown(avatar));
		assertTrue(avatar.spineActor.isFlipX()); // facing right
	}
}
