/*
 * Holds the service registry and fans lifecycle events out to registered objects. register stores
 * the implementation under its type key and also passes it to addListener. addListener files it
 * under lifecycle/setup listeners, under per-frame renderables, or under both. Each dispatch
 * method walks one list, calling only the objects that implement the matching interface. The
 * timing fields split start-up into load, setup and post-setup phases, each counted from
 * startTime.
 */
package cm.common.gdx.app;

import cm.common.gdx.GdxPlatform;
import cm.common.util.misc.CommonUtils;
import cm.common.util.timeline.TimelineReport;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ah;
import com.badlogic.gdx.utils.v;

public class AppHolder implements AppListener, Renderable, Setup {

	private static final boolean assertionsDisabled = !AppHolder.class.desiredAssertionStatus();

	public long loadTime, setupTime, postSetupTime, elapsedTime;

	/**
	 * Keys are API types and values are their implementations; a second register with the same key
	 * goes through the map's own put.
	 */
	v<Class<?>, Object> services = new v<>(64);
	private ah<Object> listeners = new ah<>(50);
	private ah<Renderable> updaters = new ah<>();

	/**
	 * Fixed when the holder is built; every timing field below is derived from it.
	 */
	public long startTime = System.currentTimeMillis();

	public final <T> void register(Class<T> api, T impl) {
		// with assertions enabled, registering off the main thread stops the application
		if (!assertionsDisabled && !GdxPlatform.isMainThread()) Gdx.app.g();
		services.a(api, impl);
		addListener(impl);
	}

	@Override public final void render(float delta) {
		Object[] items = updaters.h();
		// The count is read once before the loop, so renderables added during a frame are not
		// called until a later frame.
		for (int i = 0, updatersSize = updaters.b; i < updatersSize; i++) {
			((Renderable) items[i]).render(delta);
		}
		updaters.i();
	}

	@Override public final void create() {
		Object[] items = listeners.h();
		for (int i = 0, listenersSize = listeners.b; i < listenersSize; i++) {
			// A failing listener is logged and skipped, so the remaining listeners still get
			// create.
			try {
				Object item = items[i];
				if (item instanceof AppListener) ((AppListener) item).create();
			} catch (Exception e) {
				e.printStackTrace();
				CommonUtils.rootCause(e);
			}
		}
		listeners.i();
	}

	@Override public final void resize(int width, int height) {
		Object[] items = listeners.h();
		for (int i = 0, listenersSize = listeners.b; i < listenersSize; i++) {
			Object item = items[i];
			if (item instanceof AppListener) ((AppListener) item).resize(width, height);
		}
		listeners.i();
	}

	@Override public final void pause() {
		Object[] items = listeners.h();
		for (int i = 0, listenersSize = listeners.b; i < listenersSize; i++) {
			Object item = items[i];
			if (item instanceof AppListener) ((AppListener) item).pause();
		}
		listeners.i();
	}

	@Override public final void resume() {
		Object[] items = listeners.h();
		for (int i = 0, listenersSize = listeners.b; i < listenersSize; i++) {
			Object item = items[i];
			if (item instanceof AppListener) ((AppListener) item).resume();
		}
		listeners.i();
	}

	@Override public final void setup() {
		// Example: startTime 1000, loadTime 500, and this call at 2000 give setupTime 500.
		setupTime = System.currentTimeMillis() - (startTime + loadTime);
		try {
			Object[] items = listeners.h();
			for (int i = 0, listenersSize = listeners.b; i < listenersSize; i++) {
				Object item = items[i];
				if (item instanceof Setup) {
					if (TimelineReport.isEnabled()) {
					}
					((Setup) item).setup();
				}
			}
			// A second pass, so every SetupDoneListener is called only after all Setup objects in
			// the list have run.
			for (int i = 0, listenersSize = listeners.b; i < listenersSize; i++) {
				Object item = items[i];
				if (item instanceof SetupDoneListener) {
					((SetupDoneListener) item).setupDone();
				}
			}
			listeners.i();
		} catch (Exception e) {
			e.printStackTrace();
			Gdx.app.g();
		}
		// The time spent in this method, counted after the load and setup phases.
		postSetupTime = System.currentTimeMillis() - (startTime + loadTime + setupTime);
	}

	@Override public final void dispose() {
		Object[] items = listeners.h();
		for (int i = 0, listenersSize = listeners.b; i < listenersSize; i++) {
			Object item = items[i];
			if (item instanceof AppListener) ((AppListener) item).dispose();
		}
		listeners.i();
		services.a();
		listeners.d();
		updaters.d();
	}

	final <T> void addListener(T impl) {
		// One object can land in both lists, for example an AppListener that is also Renderable.
		if (impl instanceof AppListener || impl instanceof Setup || impl instanceof SetupDoneListener) listeners.a(impl);
		if (impl instanceof Renderable) updaters.a((Renderable) impl);
	}

}
