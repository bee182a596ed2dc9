/*
 * Runs the application lifecycle by forwarding each platform callback to a single static
 * AppHolder, which fans the events out to registered listeners and renderables. The constructor
 * builds that holder and registers the core services, so every static helper here depends on an
 * AppCore having been constructed first and fails once g() has nulled the holder. Properties live
 * in a lazily created static store, and scheduling calls are thin forwards to AsyncScheduler.
 * Creation runs the init task and hooks in order, and rendering may sleep to cap the frame rate at
 * the static fps value.
 */
package cm.common.gdx.app;

import cm.common.gdx.GdxGraphicsUtils;
import cm.common.gdx.GdxPlatform;
import cm.common.gdx.GdxProperties;
import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.assets2.AssetLoaderImpl;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.api.audio.AudioApiImpl;
import cm.common.gdx.api.assets.AssetCache;
import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.api.common.CrashHandler;
import cm.common.gdx.api.common.ElapsedTimer;
import cm.common.gdx.api.input.IdleExitListener;
import cm.common.gdx.api.input.InputDispatcher;
import cm.common.gdx.api.input.ManagedInputDispatcher;
import cm.common.gdx.async.AsyncScheduler;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.NoticeDispatcher;
import cm.common.util.Placeholder;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.am;

public class AppCore implements ApplicationListener {

	Runnable initTask;
	public static AppHolder holder;
	boolean disposed;

	private static AppProperties p;
	static int fps;
	long lastFrameTime, frameElapsed;

	public AppCore(Runnable initTask) {

		this.initTask = initTask;

		String versionCodeString;

		// A version string containing "-SNAPSHOT" stores Integer.MIN_VALUE as "v"; otherwise the
		// versionCode property is used, with 0 as the fallback.
		if ("1.12.6".contains("-SNAPSHOT")) {
			versionCodeString = String.valueOf(Integer.MIN_VALUE);
		} else {
			versionCodeString = String.valueOf(GdxProperties.getInt("versionCode", 0));
		}

		setProperty("v", versionCodeString);

		// Must come before any addListener or service call below, because those all go through the
		// static holder.
		holder = new AppHolder();
		addListener(new AsyncScheduler());
		com.badlogic.gdx.utils.g.a();

		registerService(new ElapsedTimer());
		putService(InputDispatcher.class, new ManagedInputDispatcher());

		// The asset cache and the audio service share one loader instance, so assets loaded
		// through either path land in the same loader.
		AssetLoaderImpl assetLoader = new AssetLoaderImpl();
		putService(AssetLoader.class, assetLoader);
		putService(AudioApi.class, new AudioApiImpl(assetLoader));
		putService(AssetCacheApi.class, new AssetCache(assetLoader));

		addListener(ActorBuilders.lifecycle());
	}


	/**
	 * The type check is an assert, so it is enforced only with assertions enabled; otherwise any
	 * object is handed to the holder, which quietly ignores non-matching types.
	 */
	public static <T> void addListener(T listener) {
		assert (
			listener instanceof AppListener ||
			listener instanceof Setup ||
			listener instanceof Renderable ||
			listener instanceof SetupDoneListener
		) : "Invalid value type";
		holder.addListener(listener);
	}

	/** Application creation. */
	@Override public final void a() {
		// Order: the init task runs once and is dropped, the crash handler is installed, the screens
		// are set up, listeners get create, the app starts, and onExit records load time last.
		GdxGraphicsUtils.setLogLevel(1);
		initTask.run();
		initTask = null;

		// The handler reports the root cause and then forwards the original throwable to onError;
		// it returns true until g() has set disposed.
		CrashHandler.installCrashHandler(object -> {
			Throwable throwable = object;
			CommonUtils.rootCause(throwable).printStackTrace();
			onError(throwable);
			return !disposed;
		});

		setupErrorHandler();
		setupScreens();
		holder.create();
		onStart();

		onExit();

	}

	public void setupErrorHandler() {
		post(new Placeholder());
	}

	protected void onError(Throwable throwable) {}

	/** Before the listeners' create: the place to open the screen manager's spec. */
	public void setupScreens() {}

	/** After the listeners' create: the place to open the first screen. */
	public void onStart() {}

	public void onExit() {
		final String s = getProperties().getString("exit");
		// Missing or non-numeric "exit" values become -1, so nothing is added; "30" adds an
		// IdleExitListener(30), while 0 also adds none.
		int exitAfter = StringUtils.toInt(s, -1);
		if (exitAfter > 0) getService(InputDispatcher.class).addProcessor(new IdleExitListener(exitAfter));

		// Measured from the holder's construction, so it covers constructor work, the init task,
		// and all of the creation steps.
		holder.loadTime = System.currentTimeMillis() - holder.startTime;
	}

	@Override public final void resize(int width, int height) {
		holder.resize(width, height);
	}

	/** Frame rendering, throttled to {@code fps} when it is set. */
	@Override public final void d() {
		holder.render(Gdx.graphics.e());

		if (fps > 0) {
			final int targetFps = fps;
			if (targetFps > 0) {
				frameElapsed = System.currentTimeMillis() - lastFrameTime;
				// Integer milliseconds per frame: fps 30 gives 33. If 20 ms have passed since the
				// last mark, the method sleeps 13. Any fps above 1000 gives 0, so it never sleeps.
				int delay = 1000 / targetFps;
				if (frameElapsed < delay) {
					try {
						Thread.sleep(delay - frameElapsed);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Taken after the sleep, so the next frame's elapsed time counts its render time
				// plus any time spent between frames.
				lastFrameTime = System.currentTimeMillis();
			}
		}

	}

	/** Application pause. */
	@Override public final void e() {
		holder.pause();
	}

	/** Application resume. */
	@Override public final void f() {
		// Refreshes the recorded main thread from the registered CrashHandler service before the
		// listeners resume.
		GdxPlatform.mainThread = getService(CrashHandler.class).getThread();

		holder.resume();
	}

	/** Application disposal. */
	@Override public final void g() {
		// Set first, so a crash raised during teardown makes the crash callback return false.
		disposed = true;
		holder.dispose();
		// After this, every static service and listener helper throws a NullPointerException until
		// a new AppCore is constructed.
		holder = null;
		p.clear();
		// getProperties() lazily creates a fresh, empty store if it is called again later.
		p = null;
		GdxPlatform.mainThread = null;
		NoticeDispatcher.clearPool();

		AppContext.instance = null;
	}

	public void onReady() {}

	public static void runNetwork(Runnable networkTask) {
		AsyncScheduler.runNetwork(networkTask);
	}

	public static void schedule(am.a task, long delayInMillis) {
		AsyncScheduler.schedulePrimary(task, delayInMillis);
	}

	public static void post(Runnable runnable) {
		AsyncScheduler.runAsync1(runnable);
	}

	public static void postIdle(Runnable runnable) {
		AsyncScheduler.postToMain(runnable);
	}

	public static void postRunnable(Runnable runnable) {
		// Alias for postIdle.
		postIdle(runnable);
	}

	/** Scheduled once, it runs at once and then every delay (the ping-pong refresh polls so). */
	public static void scheduleOnce(am.a task, long delayInMillis) {
		AsyncScheduler.scheduleSecondary(task, delayInMillis);
	}

	public static void scheduleLoop(am.a task, long delayInMillis) {
		AsyncScheduler.scheduleTimer(task, delayInMillis);
	}

	public static void scheduleRepeat(am.a task, long delayInMillis, long intervalInMillis) {
		AsyncScheduler.scheduleRepeating(task, delayInMillis, intervalInMillis);
	}

	public static <T> boolean hasService(Class<T> apiType) {
		return holder.services.c(apiType);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getService(Class<T> apiType) {
		return (T) holder.services.a(apiType);
	}

	public static <T> T get(Class<T> apiType) {
		return getService(apiType);
	}

	public static <T> void putService(Class<T> apiType, T impl) {
		holder.register(apiType, impl);
	}

	/**
	 * The service is keyed by its concrete runtime class, so a lookup by an interface it
	 * implements will not find it; use putService for that.
	 */
	public static <T> void registerService(T newImplement) {
		assert !(newImplement instanceof Class) : "Invalid object type";
		//noinspection unchecked
		final Class<T> type = (Class<T>) newImplement.getClass();
		holder.register(type, newImplement);
	}

	public static void setup() {
		holder.setup();
	}

	/** The start-up string that the launcher hands in, kept as given: nothing decodes it. */
	static String initString;

	public static void initialize(String value) {
		initString = value;
	}

	public static void setProperty(String key, String value) {
		getProperties().put(key, value);
	}

	public static String getProperty(String key) {
		return getProperties().getString(key);
	}

	public static String getPropertyOr(String key, String alternate) {
		return getProperties().getString(key, alternate);
	}

	public static AppProperties getProperties() {
		// Lazy creation lets the constructor call setProperty before anything else has been set
		// up.
		if (p == null) p = new AppProperties();
		return p;
	}

	public static void loadProperties(String jsonResource) {
		String json = StringUtils.readResource(jsonResource);
		final String[] array = StringUtils.splitPairs(json);
		// Leaves the current properties untouched when the resource yields no pairs.
		if (array == null) return;
		AppProperties p = getProperties();
		// Reads the array as alternating keys and values: ["a","1","b","2"] puts a=1 and b=2.
		for (int i = 0; i < array.length; i += 2) {
			p.put(array[i], array[i + 1]);
		}
	}

}
