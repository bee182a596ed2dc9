/*
 * Sends taps through an 800 by 600 stage to an inner actor nested in an outer group, and records
 * each down and up callback with its local coordinates, adding the target's name for down. Both
 * tests use tap(), which turns stage y into screen y.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.l;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Touches through the stage reach the game's gesture adapter (utils.a) on a nested actor. */
public class GestureAdapterTest {
	final List<String> heard = new ArrayList<>();
	final l stage = new l(800, 600, new com.badlogic.gdx.graphics.g2d.a());
	final g outer = new g();
	final b inner = new b();

	{
		outer.a(100, 100, 400, 300);
		inner.a(50, 50, 100, 100);
		stage.d(outer);
		outer.a(inner);
		inner.a(new a() {
			@Override public void b(InputEvent event, float x, float y, int pointer, int button) {
				heard.add("down " + x + "," + y + " on " + event.f.o_2);
			}

			@Override public void a(InputEvent event, float x, float y, int pointer, int button) {
				heard.add("up " + x + "," + y);
			}
		});
		inner.o_2 = "inner";
	}

	private void tap(int stageX, int stageY) {
		// screen y runs down from the top of the 600-high screen
		stage.b(stageX, 600 - stageY, 0, 0);
		stage.a(stageX, 600 - stageY, 0, 0);
	}

	@Test
	public void tapOnNestedActorReachesItsListenerInLocalCoordinates() {
		// The expected local point is the stage point minus both offsets: 200 - 100 - 50 = 50 and
		// 210 - 100 - 50 = 60.
		tap(200, 210);
		assertArrayEquals(new String[] {"down 50.0,60.0 on inner", "up 50.0,60.0"}, heard.toArray());
	}

	@Test
	public void tapMissesHiddenUntouchableAndOutsideActors() {
		// (100, 100) lies outside the inner actor, so nothing is recorded.
		tap(100, 100);
		// With the group set to Touchable.disabled, the tap that reaches inner in the other test
		// records nothing. Under childrenOnly it still records nothing until inner.b(true) is
		// called.
		outer.a(Touchable.disabled);
		tap(200, 210);
		outer.a(Touchable.childrenOnly);
		inner.b(false);
		tap(200, 210);
		assertEquals(0, heard.size());
		inner.b(true);
		tap(200, 210);
		// Two entries, one down and one up, for the single tap that finally hits.
		assertEquals(2, heard.size());
	}
}
