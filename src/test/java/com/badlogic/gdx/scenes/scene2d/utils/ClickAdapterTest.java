/*
 * Builds an 800 by 600 stage holding a panel with a nested, named button, and records the target's
 * name each time the button's click callback fires. Touches are given in screen coordinates, where
 * y counts down from the top, so a stage point (x, y) is sent as (x, 600 - y).
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.l;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Taps through the stage reach the game's click adapter (utils.e) on a nested actor. */
public class ClickAdapterTest {
	final List<String> clicks = new ArrayList<>();
	final l stage = new l(800, 600, new com.badlogic.gdx.graphics.g2d.a());
	final g panel = new g();
	final b button = new b();

	{
		panel.a(100, 100, 400, 300);
		button.a(50, 50, 100, 40);
		button.o_2 = "button";
		stage.d(panel);
		panel.a(button);
		button.a(new e() {
			@Override public void a(InputEvent event) {
				clicks.add(event.f.o_2);
			}
		});
	}

	@Test
	public void tapOnNestedActorClicksIt() {
		// Down at stage point (200, 170) and up at (202, 171): a drift of a pixel or two still
		// counts as a click.
		stage.b(200, 600 - 170, 0, 0);
		stage.a(202, 600 - 171, 0, 0);
		assertEquals(List.of("button"), clicks);
	}

	@Test
	public void touchThatLeavesTheActorDoesNotClick() {
		// The first touch goes down on the button, moves to (400, 400) and lifts there; the second
		// goes down outside at (20, 20) and lifts on the button. Neither one produces a click.
		stage.b(200, 600 - 170, 0, 0);
		stage.a(400, 600 - 400, 0);
		stage.a(400, 600 - 400, 0, 0);
		stage.b(20, 600 - 20, 0, 0);
		stage.a(200, 600 - 170, 0, 0);
		assertEquals(0, clicks.size());
	}

	@Test
	public void clickHelperFiresTheActorsClickListeners() {
		e.a(button);
		assertEquals(List.of("button"), clicks);
	}
}
