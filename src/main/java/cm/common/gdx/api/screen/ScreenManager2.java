/*
 * Keeps one scene graph showing the current screen, the popups over it, and the key states used
 * for shortcuts and the back key. Screens are built on first use through the registry and cached
 * by class. If a screen has an asset bundle that is not yet loaded, that bundle is loaded before
 * the screen is used. Opening a screen takes a task from the pool, queues it and runs it at once.
 * Activation swaps the screen's stage under the root, moves result values from the old screen to
 * the new one, records history when asked, and shows popups that were waiting for that screen.
 * create reads the spec's processor type, so openSpec must be called first; render then drives
 * input, actors, drawing and timing per frame.
 */
package cm.common.gdx.api.screen;

import cm.common.gdx.GdxProperties;
import cm.common.gdx.api.assets2.AssetBundle;
import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.assets2.LoadCallback;
import cm.common.gdx.api.input.InputDispatcher;
import cm.common.gdx.api.screen.pages.PageScreen;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Renderable;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.e_2;
import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.ab;
import com.badlogic.gdx.utils.ah;
import com.badlogic.gdx.utils.k;
import com.badlogic.gdx.utils.v;

public class ScreenManager2 extends NoticeAppListener implements ScreenManager,
        Renderable {

    /**
     * Class of the screen replaced by the most recent activation; null when no screen was showing
     * before it.
     */
    private Class<? extends Screen> previousScreenType;
    /**
     * activateScreen reports the integer average screenTime / screenFrames, or -1 when no frames
     * were counted, and then resets both counters; for example 500 over 60 frames reports 8.
     */
    int screenFrames;
    int popupFrames;
    l stage;

    com.badlogic.gdx.graphics.g2d.a batch;
    /**
     * Set while resume shows the spec's screen during asset loading and cleared by that load's
     * callback; while it is set, the back and escape keys are ignored.
     */
    boolean transitioning;
    Screen currentScreen;

    /**
     * Set by resize and consumed by the next render, which applies the size again from
     * Gdx.graphics at the start of that frame.
     */
    boolean resizePending;

    // Statistics
    int popupTime;
    int screenTime;

    /**
     * Follows the root's focus listener; a touch counts toward touchedWhileFocused only while this
     * is true.
     */
    boolean hasFocus;

    PageScreen screenState;
    /**
     * Set by the root's touch listener and cleared by the stage subclass's a(b) override; render
     * acts on it once per frame and then clears it.
     */
    boolean touchedWhileFocused;

    /**
     * Null until the first register call; each call replaces it with an array one longer, so
     * entries are checked in the order they were registered.
     */
    ScreenEntry[] shortcuts;
    ScreenSpec screenConfig;
    /**
     * scheduleShowScreen asserts that each task it takes has its transitioning, keepHistory,
     * callback, screenType and _params fields at their reset values, so tasks must come back in
     * that state.
     */
    aa<ScreenOpenTask> eventPool = new aa<ScreenOpenTask>(3) {
        @Override
        protected final ScreenOpenTask a() {
            return new ScreenOpenTask();
        }
    };
    aa<ScreenContext> transitionPool = new aa<ScreenContext>(3) {
        @Override
        protected final ScreenContext a() {
            return new ScreenContext();
        }
    };

    /**
     * Held flag per keycode, written by keyListener; keycodes outside 0..255 are never recorded,
     * and hasFlag reports them as not held.
     */
    boolean[] keysDown = new boolean[256];

    /**
     * Records key presses, fires any matching shortcut, then handles back and escape; it returns
     * true only when a popup absorbed a back or escape press.
     */
    com.badlogic.gdx.f keyListener = new e_2() {
        @Override
        public final boolean a(int keycode) {
            boolean keyPressed = false;
            if (ArrayOps.isValidIndex(keysDown, keycode)) {
                keysDown[keycode] = true;
                // An entry with a null screenType applies to every screen; otherwise it only
                // applies while the current screen has exactly that class. Each index in
                // entry.indices must lie within keysDown, or the lookup below throws.
                if (shortcuts != null && currentScreen != null) {
                    for (ScreenEntry entry : shortcuts) {
                        Class currentType = currentScreen.getClass();
                        boolean[] keys = keysDown;
                        if (entry.screenType == null
                                || entry.screenType == currentType) {
                            int[] indices = entry.indices;

                            // Example: an entry with indices {29, 47} fires while exactly those
                            // two are held; if 59 is also held it does not fire. Holding only 29
                            // fails this first check.
                            boolean shortcutActive = true;
                            for (int keyIndex : indices) {
                                if (!keys[keyIndex]) {
                                    shortcutActive = false;
                                    break;
                                }
                            }
                            if (!shortcutActive)
                                continue;
                            // No other pressed key may be outside the shortcut; keycode 60 is ignored
                            for (int shortcutKey = 0; shortcutKey < keys.length; shortcutKey++) {
                                if (shortcutKey == 60)
                                    continue;
                                if (keys[shortcutKey]) {
                                    if (!ArrayOps.containsValue(shortcutKey,
                                            entry.indices)) {
                                        shortcutActive = false;
                                        break;
                                    }
                                }
                            }

                            if (shortcutActive) {
                                // The transition is called with a null event, so its handler must
                                // cope with that.
                                entry.transition.a((InputEvent) null);
                            }
                        }
                    }
                }

            }

            switch (keycode) {
                // Back and Escape keys
                case 4:
                case 131:
                    // With no screen, or while transitioning, the key is left unhandled and false
                    // is returned.
                    if (currentScreen == null || transitioning)
                        break;
                    // Once popups.b is positive, the popup from popups.b() closes unless it sets
                    // ignoresBack, but the key is consumed either way and the screen's onBack is
                    // not reached.
                    if (popups.b > 0) {
                        Popup popup = popups.b();
                        if (!popup.ignoresBack) {
                            popup.close();
                        }
                        keyPressed = true;
                        break;
                    }

                    // The screen receives onBack, yet the listener still returns false for the
                    // key.
                    currentScreen.onBack();
                    break;
                default:

                    break;
            }
            return keyPressed;
        }

        @Override
        public final boolean b(int keycode) {
            // Releasing a key clears its flag before the base handling runs, so the shortcut check
            // on the next press no longer counts this key.
            if (ArrayOps.isValidIndex(keysDown, keycode)) {
                keysDown[keycode] = false;
            }
            return super.b(keycode);
        }
    };

    /**
     * Places the actor at half of (stage.c.b - actor.t) horizontally and at -actor.u_2 vertically,
     * then queues a five-step action sequence.
     */
    Callbacks.Consumer<b> moveInAnimation = new Callbacks.Consumer<b>() {
        @Override
        public final void accept(b actor) {
            actor.a((stage.c.b - actor.t) * 0.5f, -actor.u_2);
            actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                    com.badlogic.gdx.scenes.scene2d.a.b.a(actor.r_2, 0.0f, 1.0f,
                            com.badlogic.gdx.math.d.A),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(3f),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 1.0f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.c(),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 0.0f, null)));
        }
    };

    // Related objects
    InputDispatcher inputManager;
    AssetLoader assetLoader;
    ScreenRegistry screenFactory;

    float scale;

    // Layers
    c popupLayer;
    c overlayLayer;

    // data
    a_2<Class<? extends Screen>> screenHistory;
    Array<Popup> popups;
    a_2<Popup> pendingPopups;
    v<Class<? extends Screen>, Screen> screenCache;

    a_2<ScreenOpenTask> eventQueue;
    v<Class<? extends Screen>, Object[]> savedArgs;
    ah<ScreenController> listeners;
    v<Class<?>, AssetBundle> screenInfos;

    /**
     * Stage and batch are not built here; create builds them. screenInfos stays null on this path,
     * so findScreenInfo returns null until the public constructor sets it. A scale of 1 leaves the
     * render delta unchanged.
     */
    private ScreenManager2(InputDispatcher inputManager,
                           AssetLoader assetLoader, ScreenRegistry screenFactory) {
        this.inputManager = inputManager;
        this.assetLoader = assetLoader;
        this.screenFactory = screenFactory;
        scale = 1;
        popupLayer = new c();
        overlayLayer = new c();
        screenHistory = new a_2<Class<? extends Screen>>();
        popups = new Array<Popup>(true, 4);
        pendingPopups = new a_2<Popup>(true, 4);
        screenCache = new v<Class<? extends Screen>, Screen>(64);
        eventQueue = new a_2<ScreenOpenTask>(true, 3);
        savedArgs = new v<Class<? extends Screen>, Object[]>(32);
        listeners = new ah<ScreenController>(false, 16);
    }

    @Override
    public final boolean hasFlag(int keyCode) {
        if (keyCode == Integer.MAX_VALUE) {
            return !ArrayOps.containsValue(true, keysDown);
        }
        if (keyCode == -1) {
            return ArrayOps.containsValue(true, keysDown);
        }
        if (ArrayOps.isValidIndex(keysDown, keyCode)) {
            return keysDown[keyCode];
        }
        return false;
    }

    @Override
    public final void register(ScreenEntry screenEntry) {
        ScreenEntry[] newShortcuts;
        if (shortcuts != null) {
            newShortcuts = new ScreenEntry[shortcuts.length + 1];
            System.arraycopy(shortcuts, 0, newShortcuts, 0, shortcuts.length);
            newShortcuts[shortcuts.length] = screenEntry;
        } else {
            newShortcuts = new ScreenEntry[] { screenEntry };
        }
        shortcuts = newShortcuts;
    }

    /**
     * Input dispatcher and asset loader are looked up from AppCore, so both must be registered
     * there before construction.
     */
    public ScreenManager2(ScreenRegistry screenFactory,
                          v<Class<?>, AssetBundle> screenInfos) {
        this(AppCore.get(InputDispatcher.class), AppCore.get(AssetLoader.class),
                screenFactory);
        this.screenInfos = screenInfos;
    }

    // AppListener
    @Override
    public final void create() {
        super.create();
        // The key listener is added to the dispatcher before the stage, which is added near the
        // end of create.
        inputManager.addProcessor(keyListener);

        // Needs screenConfig to be set by openSpec beforehand. The batch comes from the spec's
        // processor type through LangHelper.newInstance, or from a default q when that type is
        // null.
        batch = screenConfig.processorType == null ? new q()
                : LangHelper.newInstance(screenConfig.processorType);

        l stage;
        float width = ScreenSize.width;
        float height = ScreenSize.height;
        com.badlogic.gdx.utils.b.d stageViewport;
        // On WebGL the height grows by m.d(119.0f) and a four-argument viewport is built; every
        // other platform gets the two-argument viewport at the base size.
        switch (Gdx.app.e()) {
            case WebGL:
                height += m.d(119.0f);
                stageViewport = new com.badlogic.gdx.utils.b.a(width, height, width, height);
                break;
            default:

                stageViewport = new com.badlogic.gdx.utils.b.c(width, height);
                break;
        }

        // The override clears touchedWhileFocused on every a(b) call before the base logic runs.
        stage = new l(stageViewport, batch) {
            @Override
            public final boolean a(b t) {
                touchedWhileFocused = false;
                return super.a(t);
            }
        };

        // A fresh group replaces the stage's root and is linked back to this stage before the
        // listeners and layers are attached.
        final c root = new c();
        stage.e = root;
        root.a(stage);

        root.c(new com.badlogic.gdx.scenes.scene2d.utils.f() {
            @Override
            public final void a(InputEvent event, float x, float y) {
                if (hasFocus) {
                    touchedWhileFocused = true;
                }
            }
        });

        root.c(new FocusListener() {

            @Override
            public final void a(boolean focused) {
                hasFocus = focused;
            }

        });

        // Camera zoom comes from the "zoom" property in GdxProperties.
        stage.c.a.m = GdxProperties.getFloat("zoom");
        this.stage = stage;

        g stageRoot = this.stage.e;
        stageRoot.o_2 = "stage_layer";

        // The popup layer is added before the overlay layer. Touchable.childrenOnly lets only
        // their children take touches, so the layers themselves do not catch touches meant for
        // actors below them.
        stageRoot.a((b) popupLayer);
        popupLayer.o_2 = "popup_layer";
        popupLayer.a(Touchable.childrenOnly);

        stageRoot.a((b) overlayLayer);
        overlayLayer.o_2 = "overlay_layer";
        overlayLayer.a(Touchable.childrenOnly);

        inputManager.addProcessor(this.stage);
        final l stage2 = this.stage;
        // Sends key events to the root's children from last to first, through dispatchEvent, and
        // stops at the first one that reports the event handled.
        h listener = new h() {
            @Override
            public final boolean a(InputEvent event, int keycode) {
                ah<b> actors = ScreenManager2.this.stage.e.H;
                b[] root = actors.a;

                // We send touch events to actors in reverse order,
                // because that is the order for rendering. For the cases
                // where
                // the touch is triggered by an actor being rendered on top of
                // another
                // actor.
                for (int i = actors.b - 1; i >= 0; i--) {
                    b ac = root[i];
                    if (dispatchEvent(event, ac, false))
                        return true;
                }
                return false;
            }
        };
        stage2.e.a(listener);

    }

    /**
     * Walks depth-first, visiting a group's children from last to first before the group itself. A
     * group's own a(event, capture) runs only if no child stopped the walk. Example: a root with
     * children [A, B], where B holds [C], is visited in the order C, B, A. It returns true once
     * event.j or event.i is set after delivery.
     */
    private boolean dispatchEvent(InputEvent event, b ac,
                                  boolean capture) {
        if (ac instanceof g) {

            g group = (g) ac;
            ah<b> actors = group.H;
            b[] root = actors.a;

            // We send touch events to actors in reverse order,
            // because that is the order for rendering. For the cases
            // where
            // the touch is triggered by an actor being rendered on top of
            // another
            // actor.
            for (int i = actors.b - 1; i >= 0; i--) {
                b ac2 = root[i];
                if (dispatchEvent(event, ac2, capture))
                    return true;
            }
        }

        ac.a(event, capture);

        return event.j || event.i;
    }

    /**
     * True if any popup in popups sets coversScreen; screen stages get b(false) whenever this
     * holds.
     */
    final boolean hasVisiblePopup() {
        for (final Popup popup : popups) {
            if (popup.coversScreen) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Screen getCurrentScreen() {
        return currentScreen;
    }

    @Override
    public final void dispose() {
        super.dispose();
        currentScreen = null;

        eventQueue.d();
        screenHistory.d();
        stage = disposeIfPresent(stage);
        batch = disposeIfPresent(batch);

        pendingPopups.d();
        screenCache.a();
        popups.d();
        listeners.d();

        eventPool.d.d();
        savedArgs.a();
        popupLayer.l();
        overlayLayer.l();

        screenInfos = null;
    }

    @Override
    public final Class<? extends Screen> getCurrentType() {
        return currentScreen == null ? null : currentScreen.getClass();
    }

    @Override
    public final Screen getScreen(Class<? extends Screen> screenType) {

        Screen screen = screenCache.a(screenType);

        if (screen == null) {
            try {
                (new String[1])[0] = String.valueOf(screenType.getSimpleName());

                // Preload resources if any
                AssetBundle info = findScreenInfo(screenType);
                if (info != null && !info.loaded) {
                    com.badlogic.gdx.assets.loader.a_2.a param = new com.badlogic.gdx.assets.loader.a_2.a(
                            findScreenInfo(screenType));
                    assetLoader.get(screenFactory.nameOf(screenType),
                            AssetBundle.class, param);
                }

                Screen created = screenFactory.create(screenType);

                Screen collided = screenCache.a(screenType, created);
                // Simple race condition check
                assert collided == null : "Screen Race condition "
                        + screenType.getSimpleName();
                created.setManager(this);
                return created;
            } catch (Exception e) {
                CommonUtils.rethrow(e);
            }
        }
        return screen;
    }

    @Override
    public final void openScreenArgs(Class<? extends Screen> screenClass,
                                     Object... params) {
        scheduleShowScreen(true, screenClass, params);

    }

    /**
     * The task runs at once, on the caller's thread, after it is queued. keepHistory is true when
     * called from openScreenArgs and showScreen, and false from popScreen, so going back does not
     * push the class again.
     */
    private void scheduleShowScreen(boolean keepHistory,
                                    Class<? extends Screen> screenClass, Object[] params) {
        final ScreenOpenTask event = eventPool.b();
        assert !(event.transitioning || event.keepHistory
                || event.callback != null || event.screenType != null
                || event._params != null);
        event.transitioning = true;
        event.keepHistory = keepHistory;
        event.callback = null;
        event.screenType = screenClass;
        event._params = params;
        event.data = null;
        event.manager = this;
        eventQueue.a(event);
        event.run();
    }

    @Override
    public final void openSpec(ScreenSpec params) {
        this.screenConfig = params;
    }

    @Override
    public final v<Class<?>, AssetBundle> getResources() {
        return screenInfos;
    }

    @Override
    public final void openScreenWith(final Class<? extends Screen> screenType,
                                     final Callback callback, final Object data) {
        AssetBundle info = findScreenInfo(screenType);
        if (info != null && !info.loaded) {
            com.badlogic.gdx.assets.loader.a_2.a param = new com.badlogic.gdx.assets.loader.a_2.a(info);
            assetLoader.loadWithLoader(screenFactory.nameOf(screenType),
                    AssetBundle.class, param);
            assetLoader.addCallback(new LoadCallback() {

                @Override
                public final void run() {
                    showScreenWithCallback(screenType, data, callback);
                }
            });
        } else {
            showScreenWithCallback(screenType, data, callback);
        }

    }

    private void showScreenWithCallback(
            final Class<? extends Screen> screenType, final Object data,
            Callback callback) {
        Screen screen = getScreen(screenType);
        // Data reaches the screen only if the screen implements Consumer and the data is not null.
        if (screen instanceof Consumer && data != null) {
            ((Consumer<Object>) screen).accept(data);
        }
        if (callback != null)
            callback.onComplete();
    }

    @Override
    public final void openScreen(final Class<? extends Screen> screenType,
                                 final Callback callback) {
        openScreenWith(screenType, callback, null);
    }

    @Override
    public final void hideScreen(final Class<? extends Screen> screenType) {
        openScreenWith(screenType, null, null);
    }

    @Override
    public final void removeScreen(Class<? extends Screen> screenType) {
        AssetBundle info = findScreenInfo(screenType);
        if (info != null && !info.loaded) {
            com.badlogic.gdx.assets.loader.a_2.a param = new com.badlogic.gdx.assets.loader.a_2.a(info);
            assetLoader.loadWithLoader(screenFactory.nameOf(screenType),
                    AssetBundle.class, param);
        }

    }

    /**
     * The new screen's params are set first. Result values from the outgoing screen are passed to
     * it as pending and then cleared on the outgoing screen, so they are handed over only once.
     */
    final void activateScreen(Screen screen, boolean keepHistory,
                              Object[] params) {
        final g stageRoot = stage.e;

        // Pass on parameters
        final Screen.ScreenParams newParams = screen.getParams();
        newParams.setParams(params);

        Class<? extends Screen> oldType = null;
        String oldTitle = null;
        if (currentScreen != null) {
            oldTitle = currentScreen.getTitle();
            currentScreen.unregisterNotices();
            final Screen.ScreenParams oldParams = currentScreen.getParams();
            newParams.setPending(oldParams.getResults());
            oldParams.clearResults();
            // add to backstack
            if (keepHistory && !currentScreen.isReady()) {
                screenHistory.a(currentScreen.getClass());
            }
            oldType = currentScreen.getClass();
            // unlink previous from stage
            stageRoot.g(currentScreen.getStage());
        }

        m.a(stageRoot, screen.getStage());
        stageRoot.a(0, screen.getStage());
        // The new stage gets b(false) when a covering popup is already showing.
        screen.getStage().b(!hasVisiblePopup());
        this.currentScreen = screen;
        this.previousScreenType = oldType;

        screen.registerNotices();
        // Reports the new type, the old type, the old title and the average frame time, with -1
        // when no frames were counted.
        postValue4("ScreenApi:EVENT_SCREEN_SHOWN", this.currentScreen.getClass(),
                oldType, oldTitle,
                screenFrames == 0 ? -1 : screenTime / screenFrames);
        // Must follow the assignment to currentScreen, because showPopupOn queues any popup whose
        // screen is not the current one.
        showPendingPopups(currentScreen);

        // Attempt to restore some memory

        System.gc();

        // Counters reset only after the value above is reported, so each report covers exactly one
        // screen's frames.
        screenFrames = 0;
        screenTime = 0;
    }

    @Override
    public final void showScreen(final Class<? extends Screen> screenType) {
        scheduleShowScreen(true, screenType, null);
    }

    @Override
    public final void showPopup(Popup popup) {
        if (currentScreen != null)
            showPopupOn(popup, currentScreen.getClass());
    }

    @Override
    public final void showPopupOn(Popup popup,
                                  Class<? extends Screen> screenType) {
        Screen screen = screenCache.a(screenType);
        popup.manager = this;
        popup.screenType = screenType;
        if (screen == null || screen != currentScreen
                || (popups.b > 0 && !popup.stackable && !popups.b().stackable)) {
            popup.state = Popup.PopupState.PENDING;
            pendingPopups.a(popup);
            return;
        }

        for (Popup shown : popups) {
            Popup.validateStack();
        }

        // For collision checking
        assert !popups.a(popup, true) : "Multiple same popups "
                + popup.getClass() + "\n" + popups.toString();

        // After the popup is added, the event is posted, then it is attached and shown. The screen
        // stage's b flag is refreshed, and the popup timing counters start over.
        popups.a(popup);

        postValue2("ScreenApi:EVENT_POPUP_SHOWN", popup.getClass(), popup);
        popup.attach(screen);
        popup.show();
        screen.getStage().b(!hasVisiblePopup());
        popupFrames = 0;
        popupTime = 0;
    }

    @Override
    public final void clearPopups() {
        while (popups.b > 0) {
            popups.b().close();
        }
    }

    @Override
    public final boolean isTransitioning() {
        return screenHistory.b > 0;
    }

    @Override
    public final void popScreen() {
        if (isTransitioning()) {
            Class<? extends Screen> screen = screenHistory.a();

            scheduleShowScreen(false, screen, savedArgs.a(screen));
        }
    }

    @Override
    public final a_2<Class<? extends Screen>> getHistory() {
        return screenHistory;
    }

    @Override
    public final void flush() {
        screenCache.a();
        screenHistory.d();
        savedArgs.a();
    }

    @Override
    public final Array<Popup> getPopups() {
        return popups;
    }

    @Override
    public final void setController(ScreenController controller) {
        listeners.a(controller);
        ScreenController.onStart();
    }


    @Override
    public final Class<? extends Screen> findType(String screenTypeName) {
        return screenFactory.findType(screenTypeName);
    }

    // AppListener
    @Override
    public final void render(float delta) {

        // Clear everything to avoid artifacts
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(16384);
        // The size from the last resize is applied here, at the start of a frame, then the flag is
        // cleared.
        if (resizePending) {
            this.stage.c.a(Gdx.graphics.a(),
                    Gdx.graphics.b());
            resizePending = false;
        }

        // With the default scale of 1 the delta passes through unchanged.
        delta *= scale;

        // Update pointer enter/exit state, then act on all actors
        l actStage = stage;
        // For each pointer whose h flag is false but which still has an actor in g, the slot is
        // cleared and that actor gets an exit event at the pointer's stored i and j position. The
        // event comes from ab.b and goes back through ab.a after delivery. Pointers whose flag is
        // set get g updated from their position instead.
        int pointerCount = actStage.g.length;
        for (int pointer = 0; pointer < pointerCount; pointer++) {
            b overActor = actStage.g[pointer];
            if (!actStage.h[pointer]) {
                if (overActor != null) {
                    actStage.g[pointer] = null;
                    actStage.a(actStage.f.set(actStage.i[pointer], actStage.j[pointer]));
                    InputEvent event = ab.b(InputEvent.class);
                    event.a = InputEvent.Type.exit;
                    event.d = actStage;
                    event.b = actStage.f.x;
                    event.c = actStage.f.y;
                    event.q = overActor;
                    event.l = pointer;
                    overActor.a(event);
                    ab.a(event);
                }
            } else {
                actStage.g[pointer] = actStage.a(overActor, actStage.i[pointer], actStage.j[pointer], pointer);
            }
        }
        Application.ApplicationType type = Gdx.app.e();
        // Desktop, Applet and WebGL also refresh m from k and l with pointer -1.
        if (type == Application.ApplicationType.Desktop || type == Application.ApplicationType.Applet
                || type == Application.ApplicationType.WebGL) {
            actStage.m = actStage.a(actStage.m, actStage.k, actStage.l, -1);
        }
        actStage.e.a(delta);

        // Draw the stage and, when enabled, its debug shapes
        l drawStage = stage;
        com.badlogic.gdx.graphics.a camera = drawStage.c.a;
        camera.a();
        // The label lets the debug branch leave early with break, either when no actor lies under
        // the input position or when no Table encloses it. The code after the block still runs.
        drawDebug: {
            if (drawStage.e.o()) {
                com.badlogic.gdx.graphics.g2d.a drawBatch = drawStage.d;
                drawBatch.a(camera.f);
                drawBatch.a();
                drawStage.e.a(drawBatch, 1.0f);
                drawBatch.b();
                if (l.b) {
                    // The ShapeRenderer is created once, with e set to true, which the check below
                    // requires before it draws lines.
                    if (drawStage.r == null) {
                        drawStage.r = new ShapeRenderer();
                        drawStage.r.e = true;
                    }
                    if (!drawStage.t && !drawStage.u && drawStage.v == Table.Debug.none) {
                        if (drawStage.s) {
                            drawStage.e.F();
                        }
                    } else {
                        drawStage.a(drawStage.f.set(Gdx.input.a(), Gdx.input.b()));
                        b debugActor = drawStage.a(drawStage.f.x, drawStage.f.y);
                        if (debugActor == null) {
                            break drawDebug;
                        }
                        if (drawStage.u && debugActor.k_2 != null) {
                            debugActor = debugActor.k_2;
                        }
                        if (drawStage.v == Table.Debug.none) {
                            debugActor.c(true);
                        } else {
                            // Climbs the k_2 chain from the actor under the input position until
                            // it reaches a Table; when it runs out of ancestors, debug drawing is
                            // skipped for this frame.
                            while (debugActor != null && !(debugActor instanceof Table)) {
                                debugActor = debugActor.k_2;
                            }
                            if (debugActor == null) {
                                break drawDebug;
                            }
                            ((Table) debugActor).a(drawStage.v);
                        }
                        if (drawStage.s && debugActor instanceof g) {
                            ((g) debugActor).F();
                        }
                        drawStage.a(drawStage.e, debugActor);
                    }
                    Gdx.gl.glEnable(3042);
                    drawStage.r.a(drawStage.c.a.f);
                    ShapeRenderer shapes = drawStage.r;
                    if (!shapes.e) {
                        throw new IllegalStateException("autoShapeType must be true to use this method.");
                    }
                    shapes.a(ShapeRenderer.ShapeType.Line);
                    drawStage.e.a(drawStage.r);
                    drawStage.r.a();
                }
            }
        }

        // Handled after drawing, so a touch made while focused triggers Gdx.input.a(false) once
        // and is then forgotten.
        if (touchedWhileFocused) {
            Gdx.input.a(false);
            touchedWhileFocused = false;

        }

        // Frames count toward the screen statistics when popups.b is zero, and toward the popup
        // statistics otherwise.
        if (popups.b == 0) {
            screenTime += Gdx.graphics.f();
            screenFrames++;
        } else {
            popupTime += Gdx.graphics.f();
            popupFrames++;
        }
    }

    @Override
    public final void resume() {
        // Show the configured screen until the assets have finished loading
        if (screenConfig.screenType != null
                && assetLoader.getProgress() != 1.0f) {
            final Class<? extends Screen> screenType = screenConfig.screenType;
            transitioning = true;
            final Screen screen = getScreen(screenType);
            final g stageRoot = stage.e;

            screen.registerNotices();
            stageRoot.a(1, screen.getStage());

            assetLoader.addCallback(new LoadCallback() {

                @Override
                public final void run() {
                    screen.unregisterNotices();
                    stageRoot.g(screen.getStage());
                    transitioning = false;
                }
            });
        }

        if (currentScreen != null)
            currentScreen.onHide();
    }

    @Override
    public final void pause() {
        if (currentScreen != null)
            currentScreen.onShow();
    }

    @Override
    public final void resize(int width, int height) {
        // Example: a width of 1920 with ScreenSize.width at 960 gives a uiScale of 2.0.
        ScreenSize.uiScale = width / (float) ScreenSize.width;
        this.stage.c.a(width, height);
        resizePending = true;
    }

    @Override
    public final PageScreen getState() {
        return screenState;
    }

    /**
     * Always returns null, so callers can write field = disposeIfPresent(field) to dispose the
     * object and clear the field together.
     */
    private static <T> T disposeIfPresent(k resource) {
        if (resource != null) {
            resource.dispose();
        }
        return null;
    }

    /**
     * Returns null when there is no map, as before the public constructor or after dispose, and
     * also when the class has no entry.
     */
    private AssetBundle findScreenInfo(Class<? extends Screen> screenClass) {
        AssetBundle info = null;
        if (screenInfos != null) {
            info = screenInfos.a(screenClass);
        }

        return info;
    }

    @Override
    public final boolean hidePopup(Popup popup) {
        return popups.a(popup, true);

    }

    final void showPendingPopups(Screen screen) {
        // Only popups aimed at this screen's exact class are shown; the others stay queued. Each
        // popup queued before the call is visited once: one that showPopupOn queues again goes to
        // the end and waits.
        for (int i = 0, left = pendingPopups.b; left > 0; i++, left--) {
            final Popup popup = pendingPopups.a(i);
            if (popup.screenType == screen.getClass()) {
                assert popup.state == Popup.PopupState.PENDING : "Popup lifecycle violation, state = "
                        + popup.state
                        + ", but must be: "
                        + Popup.PopupState.PENDING + " instead";
                showPopupOn(popup, screen.getClass());
                pendingPopups.b(i--);
            }
        }
    }

    /**
     * When the next type equals the current type, only controllers whose loaded flag is set get
     * onOpen; otherwise every controller does. Example: reopening the same screen class skips
     * controllers that are not loaded.
     */
    final void notifyListeners(final ScreenContext args) {
        final boolean async = args.nextScreenType == args.currentScreenType;
        Object[] data = listeners.h();
        ScreenController sc;
        for (int i = 0, length = listeners.b; i < length; i++) {
            assert data[i] != null;
            sc = (ScreenController) data[i];
            if (!async || sc.loaded) {
                sc.onOpen(this, args);
            }
        }
        listeners.i();
    }

    @Override
    public final l getOverlay() {
        return stage;
    }

    @Override
    public final a_2<ScreenOpenTask> getPendingOpens() {
        return eventQueue;
    }

    @Override
    public final void addScreen(Screen loadingScreen) {
        overlayLayer.a((b) loadingScreen.getStage());
        loadingScreen.getStage().a(Touchable.childrenOnly);
        loadingScreen.registerNotices();
    }

}
