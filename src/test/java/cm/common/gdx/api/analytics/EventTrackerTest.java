package cm.common.gdx.api.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cm.common.PlatformFactoryBase;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.serial.AbstractStorable;
import cm.common.serial.FileStorage;
import cm.common.serial.NamedStorage;
import cm.common.util.io.DefaultFileAccess;
import cm.common.util.io.FileAccess;

import java.util.ArrayList;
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
		AppContext.instance = new AppContext(null, null, null, null, new PlatformFactoryBase() {
			@Override public NamedStorage createBackupStorage() { return new FileStorage(); }
			@Override public NamedStorage createFileStorage() { return new FileStorage(); }
			@Override public FileAccess createFileAccess() { return new DefaultFileAccess(); }
		}, null);
		AppCore.holder = new AppHolder();
		ObjectRegistry registry = new ObjectRegistry();
		registry.create();
		AppCore.putService(ObjectRegistry.class, registry);
		AbstractStorable.setSerializerFactory(() -> new NamedStorage() {
			@Override public boolean isVersioned() { return false; }
			@Override public void reset() {}
		});
		AppCore.putService(Shop.class, new Shop());
	}

	@After public void release() {
		AbstractStorable.setSerializerFactory(null);
		AppContext.instance = null;
	}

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
