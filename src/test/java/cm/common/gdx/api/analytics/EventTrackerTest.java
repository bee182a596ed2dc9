package cm.common.gdx.api.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.NoticeHandler;
import com.telrilin.projectx.api.ChapterServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EventTrackerTest {
	enum Param implements EventParam {
		item, cost;
		@Override public ParamType getType() { return ParamType.TEXT; }
		@Override public String getName() { return name(); }
		@Override public int getIndex() { return ordinal() + 1; }
	}

	public static class Shop extends NoticeHandler {
	}

	static class Tracker extends EventTracker {
		Tracker() {
			setTrackedClasses(Shop.class);
			map("sold", "PURCHASE").param(Param.item, 0, null).param(Param.cost, 1, value -> (Integer) value * 100);
		}
	}

	final List<String> tracked = new ArrayList<>();

	@Before public void services() {
		ChapterServices.savesIn(new HashMap<>()); // nothing saved yet
		AppCore.putService(Shop.class, new Shop());
	}

	@After public void release() { ChapterServices.releaseSaves(); }

	@Test public void mappedNoticesReachEverySinkAsEvents() {
		Tracker tracker = new Tracker();
		tracker.addSink(new AnalyticsSink() {
			@Override public void trackEvent(String category, Map<EventParam, String> params) { tracked.add(category + params); }
			@Override public void flush() {}
		});
		tracker.setup();
		Shop shop = AppCore.getService(Shop.class);
		shop.fireNotice("sold", "sword", 3);
		shop.fireNotice("viewed", "sword");
		shop.fireNotice("sold", "shield");
		assertEquals(List.of("PURCHASE{item=sword, cost=300}", "PURCHASE{item=shield}"), tracked);
		assertTrue(tracker.prefs.isDirty());
		assertTrue(tracker.markOnce("first_purchase"));
		assertEquals(false, tracker.markOnce("first_purchase"));
	}
}
