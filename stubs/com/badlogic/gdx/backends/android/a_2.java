// Stand-in for libGDX's AndroidApplication (obfuscated backends.android.a_2), the Activity the game's
// GdxActivity extends. initialize(listener, config) sets up Gdx (app, graphics, audio, input, files,
// net, gl) on a plain View that draws nothing; as libGDX's backend does once its surface exists, the
// first frame calls a(listener, config), which creates the listener and gives it the surface's size. Frames
// come from the main looper every 16 ms while the activity is resumed: each frame runs the posted
// runnables, the timers and the listener's render; frame times come from android.os.SystemClock.
// The activity's pause, resume and destroy reach the listener and the lifecycle listeners. c_3 is the
// graphics (c_3.b the View), e the audio.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.Clipboard;

import java.io.File;
import java.util.ArrayList;

public class a_2 extends Activity implements Application {
	public Graphics c_3;
	public e e;
	public InputHandler input;
	public com.badlogic.gdx.a_2 listener;
	private final ArrayList<Runnable> runnables = new ArrayList<>();
	private final ArrayList<LifecycleListener> lifecycleListeners = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Frames here come from this runnable on the main looper every 16 ms, so create, render, input
	 * and lifecycle calls all run on the UI thread, unlike libGDX's Android backend, which renders
	 * on a GLSurfaceView's own GL thread.
	 */
	private final Runnable frame = new Runnable() {
		@Override public void run() {
			if (!running) return;
			render();
			handler.postDelayed(this, 16);
		}
	};
	private boolean created, running, exiting;
	private int logLevel = LOG_INFO;

	private c config;

	/** Sets up Gdx on the View; the listener is created on the first frame (a). */
	public void initialize(com.badlogic.gdx.a_2 listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		this.config = config;
		c_3 = new Graphics(new View(this));
		e = new e(this, config);
		input = new InputHandler(this, c_3.b);
		Gdx.app = this;
		Gdx.graphics = c_3;
		Gdx.audio = e;
		Gdx.input = input;
		// Internal files resolve under the directory "src/main/assets" here, unlike libGDX's
		// Android backend, which reads internal files from the app's packaged assets through
		// Android's AssetManager.
		Gdx.files = new Files(new File("src/main/assets"), getFilesDir());
		Gdx.net = uri -> {
			try {
				startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri)));
				return true;
			} catch (RuntimeException ex) {
				return false;
			}
		};
		// This GL draws nothing and only records enabled capabilities, the viewport and the bound
		// frame buffer, unlike libGDX's AndroidGL20, which passes each call to OpenGL ES.
		Gdx.gl = Gdx.gl20 = new GL();
		setContentView(c_3.b);
		c_3.b.setFocusable(true);
		c_3.b.setFocusableInTouchMode(true);
		c_3.b.requestFocus();
		c_3.b.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
			if (created && (r - l != or - ol || b - t != ob - ot)) listener.resize(c_3.a(), c_3.b());
		});
		if (resumed) start();
	}

	/** The surface is there: creates the listener and gives it the surface's size. */
	public void a(com.badlogic.gdx.a_2 listener, c config) {
		listener.a();
		listener.resize(c_3.a(), c_3.b());
	}

	private boolean resumed, paused;

	private void start() {
		if (running) return;
		running = true;
		c_3.last = android.os.SystemClock.uptimeMillis();
		handler.postDelayed(frame, 16);
	}

	/** one frame: on the first, the surface is there and the listener is created and sized; posted runnables, timers, then the listener's render */
	public void render() {
		if (!created) {
			created = true;
			a(listener, config);
		}
		c_3.tick();
		Runnable[] due;
		synchronized (runnables) {
			due = runnables.toArray(new Runnable[0]);
			runnables.clear();
		}
		for (Runnable r : due) r.run();
		com.badlogic.gdx.utils.am.update();
		listener.d();
		if (exiting) finish();
	}

	@Override protected void onResume() {
		super.onResume();
		resumed = true;
		if (listener == null) return;
		if (paused) {
			paused = false;
			if (e != null) e.resume();
			synchronized (lifecycleListeners) {
				for (LifecycleListener l : new java.util.ArrayList<LifecycleListener>(lifecycleListeners)) l.resume();
			}
			listener.f();
		}
		start();
	}

	@Override protected void onPause() {
		resumed = false;
		running = false;
		handler.removeCallbacks(frame);
		if (created) {
			synchronized (lifecycleListeners) {
				for (LifecycleListener l : new java.util.ArrayList<LifecycleListener>(lifecycleListeners)) l.pause();
			}
			listener.e();
			paused = true;
			if (e != null) e.pause();
		}
		super.onPause();
	}

	@Override protected void onDestroy() {
		if (created) {
			created = running = false;
			handler.removeCallbacks(frame);
			synchronized (lifecycleListeners) {
				for (LifecycleListener l : new java.util.ArrayList<LifecycleListener>(lifecycleListeners)) l.dispose();
			}
			listener.g();
			if (e != null) e.c();
		}
		super.onDestroy();
	}

	@Override public ApplicationType getType() { return ApplicationType.Android; }

	@Override public int d() { return Build.VERSION.SDK_INT; }

	@Override public void postRunnable(Runnable runnable) {
		synchronized (runnables) { runnables.add(runnable); }
	}

	@Override public void a(LifecycleListener l) {
		synchronized (lifecycleListeners) { lifecycleListeners.add(l); }
	}

	@Override public void b(LifecycleListener l) {
		synchronized (lifecycleListeners) { lifecycleListeners.remove(l); }
	}

	@Override public void b(String tag, String message) {
		if (logLevel >= LOG_ERROR) Log.e(tag, message);
	}

	@Override public void setLogLevel(int logLevel) { this.logLevel = logLevel; }

	@Override public Clipboard f() {
		final ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		return new Clipboard() {
			@Override public String getContents() {
				ClipData clip = manager.getPrimaryClip();
				return clip == null || clip.getItemCount() == 0 ? null : String.valueOf(clip.getItemAt(0).getText());
			}

			@Override public void a(String contents) { manager.setPrimaryClip(ClipData.newPlainText(contents, contents)); }
		};
	}

	@Override public void g() { exiting = true; }

	/** The GL stand-in: draws nothing; keeps the enabled capabilities, viewport and bound frame buffer. */
	public static final class GL implements com.badlogic.gdx.graphics.GL20 {
		final java.util.HashSet<Integer> enabled = new java.util.HashSet<>();
		final int[] viewport = new int[4];
		int framebuffer;

		@Override public void glActiveTexture(int texture) {}
		@Override public void glBindFramebuffer(int target, int framebuffer) { this.framebuffer = framebuffer; }
		@Override public void glBlendFunc(int sfactor, int dfactor) {}
		@Override public void glClear(int mask) {}
		@Override public void glClearColor(float red, float green, float blue, float alpha) {}
		@Override public void glDisable(int cap) { enabled.remove(cap); }
		@Override public void glEnable(int cap) { enabled.add(cap); }
		@Override public void glGetIntegerv(int pname, java.nio.IntBuffer params) {
			int at = params.position();
			if (pname == GL_VIEWPORT) params.put(viewport);
			else if (pname == GL_FRAMEBUFFER_BINDING) params.put(framebuffer);
			params.position(at);
		}
		@Override public boolean glIsEnabled(int cap) { return enabled.contains(cap); }
		@Override public void glLineWidth(float width) {}
		@Override public void glViewport(int x, int y, int width, int height) {
			viewport[0] = x; viewport[1] = y; viewport[2] = width; viewport[3] = height;
		}
	}

	/** AndroidGraphics: the View (b) and the size and frame times. */
	public static final class Graphics implements com.badlogic.gdx.Graphics {
		public final View b;
		long last;
		float delta, smoothed;

		Graphics(View view) { b = view; }

		void tick() {
			// Frame times here have millisecond resolution from uptimeMillis, unlike libGDX's
			// AndroidGraphics, which measures frames with System.nanoTime.
			long now = android.os.SystemClock.uptimeMillis();
			delta = last == 0 ? 0 : (now - last) / 1e3f;
			last = now;
			smoothed = smoothed == 0 ? delta : smoothed * 0.9f + delta * 0.1f;
		}

		/**
		 * Before the View is laid out, its width is 0, so this falls back to the display's size,
		 * unlike libGDX's backend, which reports the GL surface's size.
		 */
		@Override public int a() { return b.getWidth() > 0 ? b.getWidth() : b.getResources().getDisplayMetrics().widthPixels; }
		@Override public int b() { return b.getHeight() > 0 ? b.getHeight() : b.getResources().getDisplayMetrics().heightPixels; }
		@Override public float e() { return delta; }
		@Override public float f() { return smoothed; }
		@Override public boolean g() { return true; }
	}

	/** AndroidInput: the View's touches and keys reach the input processor on the render thread. */
	public static final class InputHandler implements com.badlogic.gdx.Input {
		final a_2 app;
		final View view;
		com.badlogic.gdx.f processor;
		int x, y;
		boolean catchBack;

		InputHandler(a_2 app, View view) {
			this.app = app;
			this.view = view;
			view.setOnTouchListener((v, event) -> {
				final int px = (int) event.getX(), py = (int) event.getY(), pointer = event.getPointerId(event.getActionIndex());
				final int action = event.getActionMasked();
				app.postRunnable(() -> {
					x = px;
					y = py;
					if (processor == null) return;
					if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) processor.b(px, py, pointer, 0);
					else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) processor.a(px, py, pointer, 0);
					else if (action == MotionEvent.ACTION_MOVE) processor.a(px, py, pointer);
				});
				return true;
			});
			view.setOnKeyListener((v, keyCode, event) -> {
				if (keyCode == KeyEvent.KEYCODE_BACK && !catchBack) return false;
				final boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
				final char c = (char) event.getUnicodeChar();
				app.postRunnable(() -> {
					if (processor == null) return;
					if (down) {
						processor.a(keyCode);
						if (c != 0) processor.a(c);
					} else processor.b(keyCode);
				});
				return true;
			});
		}

		@Override public void a(com.badlogic.gdx.f processor) { this.processor = processor; }
		@Override public int a() { return x; }
		@Override public int b() { return y; }
		@Override public float e() { return 0; }
		@Override public float f() { return 0; }
		@Override public int i() { return app.getWindowManager().getDefaultDisplay().getRotation() * 90; }
		@Override public void h() { catchBack = true; }

		@Override public void a(boolean visible) {
			InputMethodManager manager = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (visible) manager.showSoftInput(view, 0);
			else manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

		@Override public boolean a(Peripheral peripheral) {
			return peripheral == Peripheral.MultitouchScreen || peripheral == Peripheral.OnscreenKeyboard;
		}

		@Override public void a(final com.badlogic.gdx.Input.a listener, String title, String text, String hint) {
			final EditText field = new EditText(app);
			field.setText(text);
			field.setHint(hint);
			new AlertDialog.Builder(app).setTitle(title).setView(field)
				.setPositiveButton(android.R.string.ok, (d, w) -> app.postRunnable(() -> listener.a(field.getText().toString())))
				.setNegativeButton(android.R.string.cancel, (d, w) -> app.postRunnable(listener::b))
				.setOnCancelListener(d -> app.postRunnable(listener::b))
				.show();
		}
	}
}
