/*
 * Two tests. One puts a PopupBounce on an 800 x 600 board beside an item and another actor, then
 * plays the pop animation on the item and records the u() value seen by the open and close
 * callbacks. The other centres a CenteredLabel on an item inside a board offset to 50, 20.
 */
package com.telrilin.projectx.screen.components;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The hunt's twitch of an idle item (BattleView's tooltip): the item pops in front, wobbles and settles back in its place. */
public class PopupBounceTest {
	@Test
	public void popRaisesTheItemThenPutsItBackBetweenOpenAndClose() {
		c board = new c();
		final b item = new b(), other = new b();
		board.c(800, 600);
		item.c(40, 60);
		board.a(item);
		board.a(other);
		PopupBounce bounce = new PopupBounce();
		board.a(bounce);
		final List<String> steps = new ArrayList<>();

		bounce.setTargetActor(item);
		// it keeps its size and turns about its centre
		assertEquals(40f, item.getWidth(), 0f);
		// The origin is half of the 40 x 60 size: 20 and 30.
		assertEquals(20f, item.originX, 0f);
		assertEquals(30f, item.originY, 0f);
		int start = item.u();
		bounce.playPopAnimation(() -> steps.add("open at " + item.u()), () -> steps.add("close at " + item.u()));
		for (int i = 0; i < 3; i++) item.a(0.01f);
		// After three calls of 0.01 the item's u() must equal the board's child count minus one,
		// the last index, rather than its starting value.
		assertEquals(board.H.b - 1, item.u());
		for (int i = 0; i < 200; i++) item.a(0.01f);

		// Each callback ran while u() still held, or again held, the value recorded before the
		// animation began.
		assertEquals(List.of("open at " + start, "close at " + start), steps);
		// After 200 more calls of 0.01, x_2 is back at 1 within 1e-4.
		assertEquals(1f, item.x_2, 1e-4f);
	}

	@Test
	public void maskCentresOnTheItemItPointsAt() {
		c board = new c();
		board.a(50, 20);
		b item = new b();
		item.a(200, 300, 40, 60);
		board.a(item);
		CenteredLabel mask = new CenteredLabel();
		mask.c(100, 50);

		mask.centerOnActor(item);

		// x: board offset 50 plus the item's centre 200 + 40/2 = 220, minus half the mask width
		// 100/2 = 50, giving 220; y: 20 + 300 + 60/2 = 350, minus 50/2 = 25, giving 325.
		assertEquals(50 + 220 - 50, mask.r_2, 1e-4f);
		assertEquals(20 + 330 - 25, mask.s_2, 1e-4f);
	}
}
