package cm.common.gdx.api.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.g;
import com.telrilin.projectx.api.ChapterServices;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Screens opened through the screen manager replace one another on the stage. */
public class ScreenManager2Test {
	static final List<String> log = new ArrayList<>();

	public static class First extends BaseScreen {
		@Override public void onDispose() {}
	}

	public static class Second extends BaseScreen {}

	static final ScreenRegistry registry = new ScreenRegistry() {
		@Override public Class<? extends Screen> findType(String name) { return name.equals("First") ? First.class : Second.class; }

		@Override public String nameOf(Class<? extends Screen> type) { return type.getSimpleName(); }

		@Override public Screen create(Class<? extends Screen> type) {
			log.add("create " + type.getSimpleName());
			return type == First.class ? new First() : new Second();
		}
	};

	static ScreenManager2 screens;

	@BeforeClass
	public static void start() {
		ChapterServices.headless();
		if (AppCore.holder == null) new AppCore(() -> {}); // one per run: its scheduler is a singleton
		screens = new ScreenManager2(registry, null);
		AppCore.putService(ScreenManager.class, screens);
		screens.openSpec(new ScreenSpec());
		screens.create();
	}

	@AfterClass
	public static void stop() {
		Gdx.app = null;
		Gdx.graphics = null;
	}

	@Test
	public void openedScreenIsShownAndThePreviousOneClosed() {
		g root = screens.getOverlay().e;
		screens.showScreen(First.class);
		Screen first = screens.getCurrentScreen();
		assertTrue(first instanceof First);
		assertSame(root, first.getStage().k_2);

		screens.showScreen(Second.class);
		Screen second = screens.getCurrentScreen();
		assertTrue(second instanceof Second);
		assertSame(root, second.getStage().k_2);
		assertNull(first.getStage().k_2);
		assertEquals(0, root.H.b(second.getStage(), true));
		assertEquals(First.class, screens.getHistory().b());

		screens.popScreen();
		assertSame(first, screens.getCurrentScreen());
		assertNull(second.getStage().k_2);
		assertEquals(1, log.stream().filter("create First"::equals).count());
	}

	@Test
	public void popupShownThroughTheManagerIsToldAndItsCloseButtonClosesIt() {
		screens.showScreen(First.class);
		com.badlogic.gdx.scenes.scene2d.b closeButton = new com.badlogic.gdx.scenes.scene2d.b();
		Popup popup = new Popup() {
			{ a(closeButton); closeButton.a(com.badlogic.gdx.scenes.scene2d.utils.e.a(this)); }
			@Override protected void onShow() { log.add("popup shown"); }
		};
		popup.closeCallback = () -> log.add("popup closed");
		screens.showPopup(popup);
		assertEquals(Popup.PopupState.SHOW, popup.state);
		assertTrue(log.contains("popup shown"));
		assertSame(popup, screens.getPopups().b());

		com.badlogic.gdx.scenes.scene2d.utils.e.a(closeButton);
		assertEquals(Popup.PopupState.CLOSED, popup.state);
		assertTrue(log.contains("popup closed"));
		assertEquals(0, screens.getPopups().b);
		assertNull(popup.k_2);
	}
}
