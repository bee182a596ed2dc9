/*
 * Plays the loading animation, runs the startup flow chosen from the screen params and app flags,
 * then opens the screen class passed as the "screen" param. registerNotices and onDispose both
 * call setupScreen, which resets progress, hides the actors and schedules a Runnable; if its
 * graphics check passes, that Runnable enters START and adds the progress actor to the stage.
 * START starts a StartupFlow loader whose callback opens screenClass, fills progress and sets
 * nextState to END. The animation listener then moves START to LOADING to END, and on END shows
 * the title buttons or continues to the game, then picks a popup. state, nextState, screenClass,
 * progress and the lazily built titleArea are shared by these steps.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.GdxProperties;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.Callbacks;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.StringBuilder;
import com.telrilin.projectx.StartupFlow;
import com.telrilin.projectx.api.MessagePopupQueue;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.ScreenEventHandler;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.EnumProgress;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.screen.BaseScreen;
import com.telrilin.projectx.screen.popup.BanPopup;
import com.telrilin.projectx.screen.popup.ForceDownloadPopup;
import com.telrilin.projectx.screen.popup.MaintenancePopup2;
import com.telrilin.projectx.screen.popup.UnbannedPopup;
import com.telrilin.projectx.screen.popup.UpdatePopup;
import com.esotericsoftware.spine.AnimationStateEx;

import java.util.Locale;

public class LoadingScreen extends BaseScreen {
    /**
     * Built once per instance from the "base.screen.loading" scene; setupScreen looks up its
     * "screen" and "spinner" actors by name each time it runs.
     */
    private ParticleGroup loadingRoot = loadCurrentScene("base.screen.loading");
    private SpineActor screenActor;
    private SpineActor spinnerActor;
    /**
     * Current phase; the listener compares it with nextState, which START sets to LOADING and only
     * an open-screen completion callback sets to END.
     */
    private AnimationState state;
    public AnimationState nextState;
    public Class<? extends Screen> screenClass;
    /**
     * Shows the progress total as a percent and is visible exactly when the title area is not, as
     * set by setLoadingVisible.
     */
    public Label percentLabel = (Label) ActorBuilders.labelFrom(this, Font.roboto_condensed_xl).a(CreateHelper.Align.CENTER_BOTTOM, 20, 100).h();

    /**
     * Hides screenClass once chapter progress fills, and is where "app_loaded" and playerFlag are
     * set at the end of loading.
     */
    private ScreenEventHandler appStateApi = AppCore.getService(ScreenEventHandler.class);

    /**
     * settingsPopup is created and registered only when AppContext.instance.enabled is true;
     * otherwise it stays null and the END branch skips the settings sync.
     */
    public LoadingScreen() {
        // Registers SocialApi as a notice type; onNotice acts only on "social_sign_out".
        addNoticeTypes(new Class[]{SocialApi.class});
        disabled = true;
        ready = true;
        if (AppContext.instance.enabled) {
            settingsPopup = new MenuScreen();
            AppCore.getService(ScreenManager.class).addScreen(settingsPopup);
        }
    }

    @Override
    public final void registerNotices() {
        super.registerNotices();
        setupScreen();
    }

    /**
     * Runs again on every registerNotices and onDispose, so the title is hidden and progress
     * starts over each time the screen is shown. The listener goes on screenActor first and is
     * moved to the spinner when LOADING begins.
     */
    private void setupScreen() {
        getStage().j();
        progress.reset();
        setLoadingVisible(false);
        screenClass = (Class<Screen>) params.get("screen");
        screenActor = (SpineActor) loadingRoot.findActor("screen");
        screenActor.addListener(animationListener);
        spinnerActor = (SpineActor) loadingRoot.findActor("spinner");
        spinnerActor.setVisible(false);
        screenActor.setVisible(false);

        // If the graphics check in the Runnable fails, nothing is shown, START is never entered
        // and no loader starts. Otherwise the bar begins at startWeight 20, the TIMER_0 weight.
        getStage().a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
            @Override
            public final void run() {
                if (Gdx.graphics.f() > 0) {
                    screenActor.setVisible(true);
                    setAnimationState(AnimationState.START);
                    getStage().j();
                    progress.startWeight = ProgressStep.TIMER_0.weight;
                    getStage().a(progress);
                }
            }
        })));
    }

    @Override
    public final void onDispose() {
        setupScreen();
    }

    /**
     * Each phase names the Spine animation that setAnimationState plays without looping; LOADING
     * and END both use "loop".
     */
    public enum AnimationState {
        START("static"), LOADING("loop"), END("loop");
        private final String animationName;

        AnimationState(final String animationName) {
            this.animationName = animationName;
        }
    }

    public enum ProgressStep implements Callbacks.FloatSupplier {
        /**
         * The weights add up to 100 (20+5+5+5+5+40+20), and the listener prints getTotal followed
         * by a percent sign.
         */
        TIMER_0(20), CONFIG_LOADED_1(5), SETUP_COMPLETED_2(5), LOGIN_COMPLETED_3(5),
        SYNC_COMPLETED_4(5), CHAPTER_LOADED_5(40), SOCIAL_LOADED_6(20);
        public final float weight;

        ProgressStep(final int weight) {
            this.weight = weight;
        }

        @Override
        public final float getAsFloat() {
            return weight;
        }
    }

    public EnumProgress<ProgressStep> progress = new EnumProgress<ProgressStep>(ProgressStep.values(),
            ProgressStep.TIMER_0, new ProgressStep[]{ProgressStep.CHAPTER_LOADED_5, ProgressStep.SOCIAL_LOADED_6}) {
        @Override
        public final void fillUntil(final ProgressStep weighted) {
            super.fillUntil(weighted);
            // Once filling reaches the chapter step, the target screen is hidden through screenApi
            // while loading carries on.
            if (weighted == ProgressStep.CHAPTER_LOADED_5) {
                appStateApi.screenApi.hideScreen(screenClass);
            }
        }
    };

    private AnimationStateEx.a animationListener = new AnimationStateEx.a() {
        @Override
        public final void d(final SpineActor actor, final AnimationStateEx.d event) {
            super.d(actor, event);
            // Runs on each animation event from whichever actor holds the listener, so the percent
            // text is refreshed before any phase change.
            Label labelCache = percentLabel;
            StringBuilder buffer = TextBuilder.getInstance().resetBuffer();
            buffer.append(StringUtils.round(progress.getTotal())).append('%');
            labelCache.setText(buffer);
            // START moves to LOADING on the first event. LOADING stays put until a completion
            // callback has set nextState to END. The END branch does the completion work.
            if (AnimationState.START == state) {
                setAnimationState(AnimationState.LOADING);
            } else if (AnimationState.LOADING == state && AnimationState.END == nextState) {
                setAnimationState(AnimationState.END);
            } else if (AnimationState.END == state) {
                AppHolder appHolder = AppCore.holder;
                // Computed only while still zero, so later runs keep the first value; with start
                // 1000, load 200, setup 300, post-setup 100 and now 5000, elapsedTime becomes 5000
                // - 1600 = 3400.
                if (appHolder.elapsedTime == 0L) {
                    appHolder.elapsedTime = System.currentTimeMillis() - (appHolder.startTime + appHolder.loadTime + appHolder.setupTime + appHolder.postSetupTime);
                }
                AppCore.getService(PlayerApi.class).postEvent("EVENT_APP_LOADED");
                // With the flag off, a pending pause is cleared and the game continues at once;
                // without one, the title shows with restart hidden and login and fb_offer shown
                // only while the FACEBOOK type is unlinked. With the flag on, inlineSocialState
                // decides.
                if (!AppContext.instance.enabled) {
                    if (AppCore.getService(ScreenEventHandler.class).paused) {
                        AppCore.getService(ScreenEventHandler.class).paused = false;
                        continueToGame(LoadingScreen.this);
                    } else {
                        setLoadingVisible(true);
                        getTitleArea().findActor("restart").setVisible(false);
                        getTitleArea().findActor("login").setVisible(!SocialType.FACEBOOK.isLinked());

                        getTitleArea().findActor("fb_offer").setVisible(!SocialType.FACEBOOK.isLinked());

                        Actor buttonArea = getTitleArea().findActor("buttonArea");
                        // The button row gets buttonArea's x, its vertical middle (y + height /
                        // 2), its width, and the play and login actors.
                        CreateHelper.a(buttonArea.x, buttonArea.y + buttonArea.height / 2.0F, com.badlogic.gdx.scenes.scene2d.m.c(64.0F), buttonArea.width,
                                CreateHelper.c(new Actor[]{getTitleArea().findActor("play"), getTitleArea().findActor("login")}));
                    }
                } else {
                    inlineSocialState(LoadingScreen.this);
                }
                if (settingsPopup != null) {
                    MenuScreen v1 = settingsPopup;
                    // Only a hidden menu is synced: its toggles and language take the saved
                    // settings before its panels are shown and its transition listener is
                    // installed.
                    if (!v1.visible) {
                        v1.musicToggle.setChecked(SettingsApi.GameSettings.MUSIC.isEnabled());
                        v1.sfxToggle.setChecked(SettingsApi.GameSettings.SOUNDS.isEnabled());
                        v1.languageSelector.select((Locale) SettingsApi.GameSettings.LANGUAGE.getValue());
                        v1.setPanelsVisible(true, MenuScreen.animationDuration);
                        AppCore.getService(ScreenManager.class).setController(v1.new ScreenTransitionListener());
                    }
                }
                appStateApi.fireEvent("app_loaded");
                appStateApi.playerFlag = true;
                PlatformApi apiService = AppCore.getService(PlatformApi.class);
                PopupManager popupManager = AppCore.getService(PopupManager.class);
                // At most one popup is shown, checked in order: backgrounded, fullscreen, busy,
                // adShowing. fullscreen is cleared first, so UnbannedPopup on MissionScreen is not
                // shown again by a later END run.
                if (apiService.backgrounded) {
                    popupManager.showPopup(BanPopup.class);
                } else if (apiService.fullscreen) {
                    apiService.fullscreen = false;
                    popupManager.showPopupOn(MissionScreen.class, UnbannedPopup.class);
                } else if (apiService.busy) {
                    popupManager.showPopup(UpdatePopup.class);
                } else if (apiService.adShowing) {
                    popupManager.showPopup(MaintenancePopup2.class);
                }
            }
        }
    };

    private MenuScreen settingsPopup;

    /**
     * The animation is played without looping. START and END fall through to set the spinner to
     * "logo", and LOADING returns early to keep its looping "animation".
     */
    public final void setAnimationState(final AnimationState state) {
        this.state = state;
        screenActor.setAnimation(state.animationName, false);
        switch (state) {
            case START:
                nextState = AnimationState.LOADING;
                // Handed to the chosen loader, which runs it when its work is done; the open
                // callback sets the webgl pause property and lets the listener move on to END.
                Runnable openTarget = new Runnable() {
                    @Override
                    public final void run() {
                        LoadingScreen.this.manager.openScreen(screenClass, new ScreenManager.Callback() {
                            @Override
                            public final void onComplete() {
                                progress.fillAll();
                                AppCore.setProperty("webgl_start_catch_pause", "true");
                                nextState = AnimationState.END;
                            }
                        });
                    }
                };
                // A true "reload" param picks connectFacebook when the flag is on, or else
                // loginAndSync with "server_sync" (false if missing). Otherwise a non-local build
                // with the flag on loads social data. Everything else loads config.
                if (CommonUtils.booleanOrFalse((Boolean) params.get("reload"))) {
                    if (AppContext.instance.enabled) {
                        StartupFlow.connectFacebook(openTarget, progress);
                    } else {
                        Boolean serverSync = (Boolean) params.get("server_sync");
                        StartupFlow.loginAndSync(openTarget, progress, CommonUtils.booleanOrFalse(serverSync));
                    }
                } else if (AppContext.instance.enabled && !GdxProperties.getBoolean("webgl_local_build")) {
                    // When SocialApi.enabled is false, this method starts no loader, so openTarget
                    // is not run from here.
                    if (SocialApi.enabled) {
                        String uid = AppCore.getProperty("facebookId");
                        // fill the package name from uid
                        if (GdxPlatform.isWebGL()) {
                            // The package name is the platform prefix followed by the stored
                            // facebookId property.
                            AppCore.setProperty("packageName", "facebook.webgl." + uid);
                        } else {
                            AppCore.setProperty("packageName", "facebook.gameroom." + uid);
                        }
                        // fill version name from version file
                        AppCore.setProperty("versionName", Gdx.files.b("version.txt").d(null));
                        StartupFlow.loadFacebookData(openTarget, progress);
                    }
                } else {
                    StartupFlow.loadConfig(openTarget, progress);
                }
                break;
            case LOADING:
                // From here on, events come from the spinner, whose looping animation keeps
                // driving the listener until nextState becomes END.
                spinnerActor.addListener(animationListener);
                screenActor.removeListener(animationListener);
                spinnerActor.setVisible(true);
                spinnerActor.setAnimation("animation", true);
                return;
            case END:
                break;
            default:
                return;
        }
        spinnerActor.setAnimation("logo", false);
    }

    /**
     * For a loading screen restarted after a new login: opens screenClass again, then fills the
     * progress and lets the LOADING loop move to END, as the START loader does.
     */
    public final Runnable createLoadingCompleteTask() {
        // Unlike openTarget in START, its callback does not set the "webgl_start_catch_pause"
        // property.
        return new Runnable() {
            @Override
            public final void run() {
                manager.openScreen(screenClass, new ScreenManager.Callback() {
                    @Override
                    public final void onComplete() {
                        progress.fillAll();
                        nextState = AnimationState.END;
                    }
                });
            }
        };
    }

    static void inlineSocialState(final LoadingScreen LoadingScreen) {
        // A local build counts as linked, so a local build with no pause detected goes straight to
        // the target screen.
        boolean fbLinked = AppCore.getService(SocialApi.class).isSocialLinked(SocialType.FACEBOOK) || GdxProperties.getBoolean("webgl_local_build");

        if (fbLinked && !GdxProperties.getBoolean("webgl_pause_detected")) {
            LoadingScreen.manager.showScreen(LoadingScreen.screenClass);
        } else {
            Actor restartButton = LoadingScreen.getTitleArea().findActor("restart");
            Actor playButton = LoadingScreen.getTitleArea().findActor("play");
            Actor loginButton = LoadingScreen.getTitleArea().findActor("login");
            Actor buttonArea = LoadingScreen.getTitleArea().findActor("buttonArea");
            // Every button is hidden first. An unlinked account then sees only restart, and a
            // linked one with a pause detected sees only play, each in the same row layout as the
            // END branch.
            LoadingScreen.setLoadingVisible(false);
            restartButton.setVisible(false);
            playButton.setVisible(false);
            loginButton.setVisible(false);
            if (!fbLinked) {
                LoadingScreen.setLoadingVisible(true);
                restartButton.setVisible(true);
                CreateHelper.a(buttonArea.x, buttonArea.y + buttonArea.height / 2.0F, com.badlogic.gdx.scenes.scene2d.m.c(64.0F), buttonArea.width,
                        new Actor[]{restartButton});
            } else if (GdxProperties.getBoolean("webgl_pause_detected")) {
                LoadingScreen.setLoadingVisible(true);
                playButton.setVisible(true);
                CreateHelper.a(buttonArea.x, buttonArea.y + buttonArea.height / 2.0F, com.badlogic.gdx.scenes.scene2d.m.c(64.0F), buttonArea.width,
                        new Actor[]{playButton});
            }
        }
    }

    /**
     * Reached from the play button and from the paused branch. A busy platform gets UpdatePopup;
     * with no chapter loaded, or a chapter id in the blocked list, ForceDownloadPopup is shown
     * instead of the target.
     */
    static void continueToGame(final LoadingScreen screen) {
        if (AppCore.getService(PlatformApi.class).busy) {
            AppCore.getService(PopupManager.class).showPopup(UpdatePopup.class);
        } else {
            ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
            if (chapterApi.chapter != null && !AppCore.getService(ConfigApi.class).getBlockedChapters().contains(chapterApi.getChapterId())) {
                screen.manager.showScreen(screen.screenClass);
            } else {
                AppCore.getService(PopupManager.class).showPopup(ForceDownloadPopup.class, null);
            }
        }
    }

    @Override
    public final void onNotice(final Notice notice) {
        // Makes login available again after sign-out; all other notices are ignored.
        if (notice.is("social_sign_out")) {
            getTitleArea().findActor("login").setVisible(true);
        }
    }

    @Override
    public final void onBack() {
        // On WebGL back is ignored; elsewhere it opens the startup popup.
        if (!GdxPlatform.isWebGL()) {
            AppCore.getService(PopupManager.class).showStartupPopup();
        }
    }

    private ParticleGroup titleArea;

    /**
     * Built on first use, so each button's listener is attached once. Login gets a handler only
     * when the flag is off; a successful sign-in hides login, and either result queues a localized
     * message.
     */
    private ParticleGroup getTitleArea() {
        if (titleArea == null) {
            titleArea = ActorBuilders.imageNamedIn(this, SceneLoader.loadScene("base.screen.title"))
                    .a(CreateHelper.Align.CENTER).h();
            titleArea.findActor("play").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
                @Override
                public final void a(final InputEvent event) {
                    continueToGame(LoadingScreen.this);
                }
            });
            if (!AppContext.instance.enabled) {
                titleArea.findActor("login").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
                    @Override
                    public final void a(final InputEvent event) {
                        SocialType.FACEBOOK.requestHandler.signIn(new Callbacks.BooleanConsumer() {
                            @Override
                            public final void accept(final boolean value) {
                                ParticleGroup titleActors = LoadingScreen.this.titleArea;
                                titleActors.findActor("login").setVisible(!value);
                                String string = value
                                        ? Localization.getString("base", "m.fb.login-successful")
                                        : Localization.getString("base", "m.fb.login-failed");
                                AppCore.getService(MessagePopupQueue.class).findType(string);
                            }
                        });
                    }
                });
            }
            titleArea.findActor("restart").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
                @Override
                public final void a(final InputEvent event) {
                    StartupFlow.startGame();
                }
            });
        }
        return titleArea;
    }

    /**
     * Showing builds the title if needed and sets its alpha to 0 before the action is added.
     * Hiding touches it only if it already exists, so a title is never built just to be hidden.
     */
    public final void setLoadingVisible(final boolean loadingVisible) {
        if (loadingVisible) {
            ParticleGroup titleArea = getTitleArea();
            titleArea.setVisible(loadingVisible);
            titleArea.color.a = 0.0F;
            titleArea.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, com.badlogic.gdx.math.d.b));
        } else if (titleArea != null) {
            titleArea.setVisible(loadingVisible);
        }
        percentLabel.setVisible(!loadingVisible);
    }
}
