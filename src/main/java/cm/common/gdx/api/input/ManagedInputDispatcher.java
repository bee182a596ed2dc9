/*
 * Holds an ordered list of processors and hands each input event to them from index 0 upward.
 * Dispatch stops at the first processor that returns true, and only then is the event reported as
 * handled. While multiTouch is false, which is the default, the handlers that take a pointer
 * forward only pointer 0. On WebGL, pause and resume open a window in which pointer events are
 * dropped.
 */
package cm.common.gdx.api.input;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoopAppListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f;
import com.badlogic.gdx.utils.a_2;

/**
 * Dispatches input to registered {@link f} processors, the last added first.
 */
public final class ManagedInputDispatcher extends NoopAppListener implements InputDispatcher {

	private a_2<f> processors = new a_2<f>(4);
	/**
	 * Starts false, so pointer filtering stays on until setSingleTouch(false) is called.
	 */
	private boolean multiTouch;

	// on WebGL touches are ignored after a pause until shortly after resume
	private boolean paused;
	private long ignoreTouchesUntil;

	@Override
	public void create () {
		Gdx.input.h();
		Gdx.input.a(this);
	}

	@Override
	public void dispose () {
		processors.d();
		Gdx.input.a((f) null);
	}

	@Override
	public void addProcessor (f processor) {
		processors.b(0, processor);
	}

	@Override
	public void removeProcessor (f processor) {
		processors.a(processor);
	}

	@Override
	public boolean a (int keycode) {
		for (int i = 0, n = processors.b; i < n; i++) {
			if (processors.a(i).a(keycode)) return true;
		}
		return false;
	}

	@Override
	public boolean b (int keycode) {
		for (int i = 0, n = processors.b; i < n; i++) {
			if (processors.a(i).b(keycode)) return true;
		}
		return false;
	}

	@Override
	public boolean a (char character) {
		for (int i = 0, n = processors.b; i < n; i++) {
			if (processors.a(i).a(character)) return true;
		}
		return false;
	}

	@Override
	public void pause () {
		// paused is set only on WebGL, so on other platforms the pointer handlers never return
		// early.
		if (GdxPlatform.isWebGL()) {
			paused = true;
		}
	}

	@Override
	public void resume () {
		if (GdxPlatform.isWebGL()) {
			// resume leaves paused set. It only fixes the earliest time, 500 ms from now, at which
			// the b handler may clear the flag.
			ignoreTouchesUntil = System.currentTimeMillis() + 500l;
		}
	}

	@Override
	public boolean b (int screenX, int screenY, int pointer, int button) {
		// Only this handler clears paused. A call at resume + 200 ms returns false, while one at
		// resume + 600 ms clears the flag and is dispatched. Until that happens, the two a pointer
		// handlers below keep returning false.
		if (GdxPlatform.isWebGL()) {
			AppCore.getService(FileUtils.class);
			if (paused) {
				if (ignoreTouchesUntil >= System.currentTimeMillis()) {
					return false;
				} else {
					paused = false;
				}
			}
		}
		for (int i = 0, n = processors.b; i < n; i++) {
			if (!multiTouch) {
				// Without multiTouch, events for any pointer other than 0 reach no processor, and
				// the method returns false.
				if (pointer == 0 && processors.a(i).b(screenX, screenY, pointer, button)) return true;
			} else {
				if (processors.a(i).b(screenX, screenY, pointer, button)) return true;
			}
		}
		return false;
	}

	@Override
	public boolean a (int screenX, int screenY, int pointer, int button) {
		if (paused) return false;
		for (int i = 0, n = processors.b; i < n; i++) {
			if (!multiTouch) {
				if (pointer == 0 && processors.a(i).a(screenX, screenY, pointer, button)) return true;
			} else {
				if (processors.a(i).a(screenX, screenY, pointer, button)) return true;
			}
		}
		return false;
	}

	@Override
	public boolean a (int screenX, int screenY, int pointer) {
		if (paused) return false;
		for (int i = 0, n = processors.b; i < n; i++) {
			if (!multiTouch) {
				if (pointer == 0 && processors.a(i).a(screenX, screenY, pointer)) return true;
			} else {
				if (processors.a(i).a(screenX, screenY, pointer)) return true;
			}
		}
		return false;
	}

	@Override
	public boolean a (int screenX, int screenY) {
		// This handler and c carry no pointer, so neither the pointer filter nor paused applies to
		// them.
		for (int i = 0, n = processors.b; i < n; i++) {
			if (processors.a(i).a(screenX, screenY)) return true;
		}
		return false;
	}

	@Override
	public boolean c (int amount) {
		for (int i = 0, n = processors.b; i < n; i++) {
			if (processors.a(i).c(amount)) return true;
		}
		return false;
	}

	@Override
	public void setSingleTouch (boolean only) {
		multiTouch = !only;
	}
}
