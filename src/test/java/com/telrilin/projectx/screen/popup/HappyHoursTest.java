package com.telrilin.projectx.screen.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.booster.BonusType;
import com.telrilin.projectx.protocol.booster.BoostersConfig;
import com.telrilin.projectx.protocol.booster.CasesType;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Happy hours from the mission board: a held lucky box's popup when the board opens, and the bonus kept across a restart. */
@RunWith(RobolectricTestRunner.class)
public class HappyHoursTest extends ShopGame {
	public HappyHoursTest() throws Exception {
	}

	/** The board opens with a lucky box (a happy-hour item) held: its happy-hour popup shows its bonus and starts it, the box spent; its
	 *  button closes it when no other waits; after a restart the bonus still runs, to the same end. */
	@Test public void theBoardOpensWithALuckyBoxHeldAndItsPopupStartsTheBonus() throws Exception {
		scenes();
		game.write("base.popup.happy_hours", "{\"composite\":" + composite(button("button", 0, 0), label("popup_title", 0), label("title", 0), label("description", 0),
				"L{\"itemIdentifier\":\"timer\",\"customVars\":\"genName:TimerLabel\",\"text\":\"\"}", group("holder", null, 0, 60, 60, 60)) + "}");
		game.atlas("base-main", "cash2", "happyhour_cash_x2").strings("base", "hh.cash=Cash x2", "hh.cash.about=Twice the cash for an hour");
		ConsumableItem lucky = item("lucky", ItemType.HAPPY_HOUR, null);
		lucky.boosterId = "hh-cash";
		HappyHourBonusConfig bonus = new HappyHourBonusConfig();
		bonus.id = "hh-cash";
		bonus.type = BonusType.ZERO;
		bonus.casesType = CasesType.ZERO;
		bonus.duration = 3600000L;
		bonus.multiplierValue = 2;
		bonus.nameLocKey = "hh.cash";
		bonus.descriptionLocKey = "hh.cash.about";
		config(config -> {
			config.consumable.items.add(lucky);
			config.boosters = new BoostersConfig();
			config.boosters.boosters = new ArrayList<>();
			config.boosters.happyHours = new ArrayList<>(Arrays.asList(bonus));
		});
		// a returning player: the mission tutorials seen, which the lucky box's popup waits for and nothing in the game marks yet, and a lucky box held
		game.onTitle = () -> {
			PlayerApi player = AppCore.getService(PlayerApi.class);
			for (PlayerApi.TutorialType tutorial : new PlayerApi.TutorialType[] { PlayerApi.TutorialType.FIRST_MISSION, PlayerApi.TutorialType.TIME_MISSION_START,
					PlayerApi.TutorialType.TIME_MISSION_FINISH }) player.setTutorialShown(tutorial, true);
			AppCore.getService(InventoryApi.class).add("lucky", null);
		};
		board("ch0");
		InventoryApi inventory = AppCore.getService(InventoryApi.class);
		game.waitFor("the lucky box's popup", () -> TestGame.shown(AppCore.getService(PopupManager.class).findPopup(HappyHoursPopup.class)));
		HappyHoursPopup popup = AppCore.getService(PopupManager.class).findPopup(HappyHoursPopup.class);
		assertEquals("Cash x2", text(child(popup.content, "title")));
		assertEquals(0, inventory.getCount("lucky"));
		assertEquals("hh-cash", inventory.getActiveBonus(BonusType.ZERO).id);
		game.tap(child(popup.content, "button"));
		assertFalse(TestGame.shown(popup));

		// the game starts again: the bonus read back from the inventory's save runs on to the same end
		long end = inventory.getEndTime("lucky");
		TestGame again = game.restart();
		again.board(chapter("ch0"));
		assertEquals(end, AppCore.getService(InventoryApi.class).getEndTime("lucky"));
		assertEquals("hh-cash", AppCore.getService(InventoryApi.class).getActiveBonus(BonusType.ZERO).id);
	}
}
