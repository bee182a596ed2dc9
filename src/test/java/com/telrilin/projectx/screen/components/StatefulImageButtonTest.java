/*
 * Places a StatefulImageButton at 100, 100, sized 100 x 40, on an 800 x 600 stage and hands it its
 * normal and selected layers through accept. A proxy AudioApi records each playSound argument.
 * tap() makes two stage calls at one point inside the button. The first test counts sounds over
 * toggling, non-toggling and disabled taps, and the second checks which layer o() reports after
 * each draw.
 */
package com.telrilin.projectx.screen.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.l;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** The scene-built button: taps toggle it with the tap sound, and drawing shows the group of its state. */
public class StatefulImageButtonTest {
	/**
	 * Receives the first argument of each playSound call made through the proxy service.
	 */
	final List<Object> sounds = new ArrayList<>();
	final l stage = new l(800, 600, new com.badlogic.gdx.graphics.g2d.a());
	final StatefulImageButton button = new StatefulImageButton();
	final b normal = new b(), checked = new b();

	@Before
	public void setUp() {
		if (AppCore.holder == null) new AppCore(() -> {}); // one per run: its scheduler is a singleton
		// The proxy records the playSound arguments and does nothing else, returning null for
		// every method.
		AppCore.putService(AudioApi.class, (AudioApi) Proxy.newProxyInstance(AudioApi.class.getClassLoader(), new Class<?>[]{AudioApi.class},
				(proxy, method, args) -> {
					if (method.getName().equals("playSound")) sounds.add(args[0]);
					return null;
				}));
		button.a(100, 100, 100, 40);
		stage.d(button);
		// as the scene builder hands a button its layers
		assertTrue(button.accept("normal", normal));
		assertTrue(button.accept("selected", checked));
		// accept returns false for "shadow", so only the two named layers are taken by the button.
		assertFalse(button.accept("shadow", new b()));
	}

	void tap() {
		// Both calls get x 150, inside the button's 100 to 200 span, and y 600 - 120, where 120 is
		// inside its 100 to 140 span.
		stage.b(150, 600 - 120, 0, 0);
		stage.a(150, 600 - 120, 0, 0);
	}

	@Test
	public void tapTogglesWithTheTapSoundUnlessDisabledOrNotToggling() {
		tap();
		assertTrue(button.isSelected());
		// One tap gives exactly one sound, "button_tap".
		assertEquals(List.of("button_tap"), sounds);
		tap();
		assertFalse(button.isSelected());

		button.toggleOnClick = false;
		tap();
		assertFalse(button.isSelected());
		// With toggleOnClick false, the third tap still plays a sound, making three, but leaves
		// the selection as it was.
		assertEquals(3, sounds.size());

		button.setDisabled(true);
		tap();
		assertEquals("a disabled button stays silent", 3, sounds.size());
	}

	@Test
	public void drawingShowsTheGroupOfTheState() {
		stage.a();
		// Before any selection the first draw leaves normal with o() true and checked with o()
		// false; after setSelected(true) the next draw swaps them.
		assertTrue(normal.o());
		assertFalse(checked.o());
		button.setSelected(true);
		stage.a();
		assertFalse(normal.o());
		assertTrue(checked.o());
	}
}
