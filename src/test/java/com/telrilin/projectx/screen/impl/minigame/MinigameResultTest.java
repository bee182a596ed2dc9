/*
 * Plays one decoding round from start to finish. It builds a chapter with one decoding activity
 * and a story context that points at it, writes the scene data the screens load, and starts that
 * context. It then taps the symbols in the activity's sequence order. It compares the cash
 * credited with the result popup's label. Finally it closes the popup and checks that the chapter
 * service no longer holds a current context.
 */
package com.telrilin.projectx.screen.impl.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.DecodingActivity;
import com.telrilin.projectx.protocol.activity.DecodingContext;
import com.telrilin.projectx.screen.DialogPopup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mini-game round ends with its result popup, started as the "id" start starts it and played by taps. */
@RunWith(RobolectricTestRunner.class)
public class MinigameResultTest {
	/** The code is entered by tapping its symbols; the result popup shows the seconds left as the bonus credited, and closing it ends the activity. */
	@Test public void theResultPopupShowsTheBonusOfAFinishedRound() throws Exception {
		TestGame game = new TestGame();
		Chapter chapter = new Chapter();
		chapter.id = "c1";
		DecodingActivity activity = new DecodingActivity();
		activity.id = "code";
		activity.resourceId = "c1.decoding.safe";
		// The taps below follow this order: symbol@2 first, then symbol@1.
		activity.sequence1 = new ArrayList<>(Arrays.asList(2, 1));
		chapter.decodings = new ArrayList<>(List.of(activity));
		DecodingContext context = new DecodingContext();
		context.id = "c1.decoding.1";
		// The context names its activity by this id, taken from activity.id so the two stay equal.
		context.activityId = activity.id;
		chapter.storyDecodingContexts = new ArrayList<>(List.of(context));
		// Each symbol is filled in with its number and an x offset: (1, 0) and (2, 100) give two
		// 50-wide symbols side by side, found as symbol@1 and symbol@2.
		String symbol = "{\"itemIdentifier\":\"symbol@%d\",\"x\":%d,\"width\":50,\"height\":50,\"composite\":{}}";
		game.chapter(chapter).atlas("base-generic", "px", "pop-up-vignette-bg-9")
				.write("base.minigame.hud", "{\"composite\":{}}")
				.write("c1.decoding.safe/base.minigame.decoding", "{\"composite\":{\"sComposites\":[" + String.format(symbol, 1, 0) + "," + String.format(symbol, 2, 100) + "]}}")
				.write("base.popup_close_btn", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"close\",\"tags\":[\"button\"],\"width\":40,\"height\":40,\"composite\":{}}]}}")
				.write("base.popup.minigame_result", "{\"composite\":{\"sLabels\":[{\"itemIdentifier\":\"subtitle\",\"text\":\"\"},{\"itemIdentifier\":\"time_val\",\"text\":\"\"},"
						+ "{\"itemIdentifier\":\"hint_b_val\",\"text\":\"\"}],\"sImages\":[{\"itemIdentifier\":\"pic\",\"imageName\":\"base-generic>px\"}]}}");
		game.start("id", context.id);
		game.waitFor("decoding", () -> game.screen() instanceof DecodingMinigameScreen);
		DecodingMinigameScreen screen = (DecodingMinigameScreen) game.screen();
		// The cash is read before any tap, so the later difference is exactly what the round
		// credited.
		int cash = Resource.CASH.getAmount();
		game.tap(screen.getStage().findActor("symbol@2"));
		game.tap(screen.getStage().findActor("symbol@1"));
		ScreenManager screens = AppCore.getService(ScreenManager.class);
		// The popup is polled for across frames, because the check has to wait for the round's
		// end.
		game.waitFor("the result popup", () -> screens.getPopups().size > 0);
		DialogPopup popup = (DialogPopup) screens.getPopups().first();
		int bonus = Resource.CASH.getAmount() - cash;
		assertTrue(bonus > 0);
		// The label must read the credited amount exactly; for example, a bonus of 42 must show
		// the text "42".
		assertEquals(String.valueOf(bonus), ((f) popup.findActor("hint_b_val")).getText().toString());

		game.tap(popup.findActor("close"));
		// The frames let the close run its course before the context is checked.
		game.frames(30);
		assertNull(AppCore.getService(ChapterApi2.class).contextId);
	}
}
