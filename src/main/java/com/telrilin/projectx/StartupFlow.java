/*
 * Logs the player in, syncs with the server and loads config and a chapter at startup or when an
 * account changes. Every public entry funnels into syncWithServer, which reads the login response
 * and picks a path: a compensation reset, a merge choice, or the normal case. Each path reaches
 * syncThen, and its wrapped task picks and loads a chapter before it runs the caller's runnable.
 * Steps are chained only through callbacks, so each one starts after the previous asynchronous
 * call reports back. A non-null EnumProgress is filled in step order from config loaded through
 * chapter loaded, and the static syncOnLogin flag decides whether login may force a full sync.
 */
package com.telrilin.projectx;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.serial.AbstractStorable;
import cm.common.serial.EnumStorage;
import cm.common.util.Callbacks;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.api.MessagePopupQueue;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ConfigManager;
import com.telrilin.projectx.api.config.EnumProgress;
import com.telrilin.projectx.api.config.ProgressTracker;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.notification.PingPongApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.api.social.SocialUserInfo;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.config.TTechnicalConfig;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;
import com.telrilin.projectx.protocol.rpc.LoginResponse;
import com.telrilin.projectx.protocol.rpc.MergeData;
import com.telrilin.projectx.screen.impl.LoadingScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.impl.SplashScreen;
import com.telrilin.projectx.screen.popup.CompensationPopup;
import com.telrilin.projectx.shared.model.PingPongKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Startup flow: login, server sync, config and chapter loading.
 */
public final class StartupFlow {

    /**
     * When false, a login response never forces a sync: syncWithServer then always enqueues a
     * delayed sync, whatever needSync or the ping-pong bits say.
     */
    public static boolean syncOnLogin = true;

    /**
     * Restart path used after a failed social sign-in and after a compensation reset; the loading
     * screen is opened with server sync off.
     */
    public static void startGame() {
        showLoadingScreen(false);
    }

    public static void showLoadingScreen(boolean serverSync) {
        ScreenManager screenManager = AppCore.getService(ScreenManager.class);
        // Popups are cleared first so none stays open over the new loading screen; LoadingScreen
        // gets MissionScreen as its target, a reload flag and the server-sync choice.
        screenManager.clearPopups();
        screenManager.openScreenArgs(LoadingScreen.class, "screen", MissionScreen.class, "reload", true, "server_sync", serverSync);
    }

    /**
     * Logs in to the server and syncs, then runs the given runnable.
     */
    public static void loginAndSync(Runnable runnable, EnumProgress<LoadingScreen.ProgressStep> progress, boolean fullSync) {
        // Only reorders arguments: fullSync becomes syncWithServer's forceSync.
        syncWithServer(fullSync, runnable, progress);
    }

    /**
     * Logs in and syncs without forcing, then requires a linked Facebook account before the
     * runnable runs; if the account is still unlinked after sign-in, the game restarts instead.
     */
    public static void connectFacebook(final Runnable runnable, final EnumProgress<LoadingScreen.ProgressStep> progress) {

        syncWithServer(false, new Runnable() {
            @Override
            public void run() {

                final SocialApi socialApi = AppCore.getService(SocialApi.class);
                if (!socialApi.isLinked(SocialType.FACEBOOK)) {
                    SocialType.FACEBOOK.requestHandler.signIn(new Callbacks.BooleanConsumer() {
                        @Override
                        public void accept(boolean success) {
                            AppCore.getService(MessagePopupQueue.class).findType(success ? Localization.getString("base", "m.fb.login-successful") : Localization.getString("base", "m.fb.login-failed"));

                            // The branch checks isLinked again instead of trusting success, so a
                            // sign-in that reports success but leaves no link still restarts the
                            // game.
                            if (!socialApi.isLinked(SocialType.FACEBOOK)) {
                                startGame();
                            } else {
                                CommonUtils.runIfPresent(runnable);
                            }
                        }
                    });
                } else {
                    CommonUtils.runIfPresent(runnable);
                }
            }
        }, progress);
    }

    /**
     * Fetches Facebook user info, then loads config (which also syncs and loads a chapter), then
     * makes sure Facebook is linked and runs paymentCheck before the runnable. A null info skips
     * the name copy and the storage wipe and goes straight to loading config.
     */
    public static void loadFacebookData(final Runnable runnable, final EnumProgress<LoadingScreen.ProgressStep> progress) {
        SocialType.FACEBOOK.requestHandler.fetchUserInfo(new Callbacks.Consumer() {
            @Override
            public void accept(Object resultData) {
                SocialUserInfo info = (SocialUserInfo) resultData;

                CustomizationApi customizationApi;
                PlayerApi playerApi;
                final SocialApi socialApi = AppCore.getService(SocialApi.class);
                if (info != null) {
                    customizationApi = AppCore.getService(CustomizationApi.class);
                    customizationApi.setFirstName(info.getFirstName());
                    customizationApi.setLastName(info.getLastName());

                    EnumStorage<SocialApi.SocialKey> socialStore = SocialApi.getStore();
                    SocialType socialType = info.type;
                    String socialId = info.socialId;
                    // Linked accounts are keyed by the SocialType ordinal, so this looks up the
                    // stored account of the same network as the fetched one.
                    SocialUserInfo linkedInfo = (SocialUserInfo) SocialApi.getLinkedAccounts(socialStore).get(Integer.valueOf(socialType.ordinal()));
                    // a different account than the stored one: drop the local player data
                    if (!(linkedInfo != null && socialId.equals(linkedInfo.socialId))) {
                        playerApi = AppCore.getService(PlayerApi.class);
                        EnumStorage<PlayerApi.PlayerKey> playerStore = PlayerApi.createPlayerStore();
                        // Both the player store and the resource store are reset together with
                        // their serializers; this happens when no account of this type was stored
                        // or its social id differs from the fetched one.
                        playerStore.reset();
                        playerStore.getSerializer().reset();

                        EnumStorage<Resource> resourcesStore = PlayerResources.createSaveSpec();
                        resourcesStore.reset();
                        resourcesStore.getSerializer().reset();
                    }
                }

                loadConfig(new Runnable() {
                    @Override
                    public void run() {
                        // Same sign-in step as connectFacebook, except a linked account continues
                        // through paymentCheck.
                        if (!socialApi.isLinked(SocialType.FACEBOOK)) {
                            SocialType.FACEBOOK.requestHandler.signIn(new Callbacks.BooleanConsumer() {
                                @Override
                                public void accept(boolean success) {
                                    AppCore.getService(MessagePopupQueue.class).findType(success ? Localization.getString("base", "m.fb.login-successful") : Localization.getString("base", "m.fb.login-failed"));

                                    if (!socialApi.isLinked(SocialType.FACEBOOK)) {
                                        startGame();
                                    } else {
                                        paymentCheck(runnable);
                                    }
                                }
                            });
                        } else {
                            paymentCheck(runnable);
                        }
                    }
                }, progress);
            }
        });

    }

    /**
     * The payment call runs only when not on iOS and when payment is initialized; the runnable
     * runs in every case.
     */
    private static void paymentCheck(Runnable runnable) {
        PaymentApi paymentApi = AppCore.getService(PaymentApi.class);
        if (Gdx.app.getType() != Application.ApplicationType.iOS && paymentApi.isInitialized()) {
            com.badlogic.gdx.pay.g.e();
        }
        CommonUtils.runIfPresent(runnable);
    }

    /**
     * Order of steps: ConfigManager.runNow, fill CONFIG_LOADED_1, then in a posted runnable
     * AppCore.setup and SETUP_COMPLETED_2, then a non-forced syncWithServer whose final step wires
     * the ping-pong service and runs the runnable.
     */
    public static void loadConfig(final Runnable runnable, final EnumProgress<LoadingScreen.ProgressStep> progress) {
        AppCore.getService(ConfigApi.class);
        ConfigManager.runNow(new Runnable() {
            @Override
            public void run() {
                if (progress != null) {
                    progress.fillUntil(LoadingScreen.ProgressStep.CONFIG_LOADED_1);
                }

                // Setup runs in a runnable handed to AppCore.post, not inline inside the config
                // callback.
                AppCore.post(new Runnable() {
                    @Override
                    public void run() {
                        AppCore.setup();
                        if (progress != null) {
                            progress.fillUntil(LoadingScreen.ProgressStep.SETUP_COMPLETED_2);
                        }

                        syncWithServer(false, new Runnable() {
                            @Override
                            public void run() {
                                PingPongApi pingPongApi = AppCore.getService(PingPongApi.class);
                                // Network and platform are assigned to the ping-pong service
                                // before its refresh task is scheduled.
                                pingPongApi.network = AppCore.getService(NetworkApi.class);
                                pingPongApi.platform = AppCore.getService(PlatformApi.class);

                                TTechnicalConfig technicalConfig = AppCore.getService(ConfigApi.class).chapterLoader.session.technical;
                                // With no technical config in the session the delay falls back to
                                // 1000 * 30 = 30000 ms; otherwise pingPongTime is used. The task
                                // is scheduled once here.
                                long time = technicalConfig == null ? 1000 * 30 : technicalConfig.pingPongTime;
                                AppCore.scheduleOnce(pingPongApi.refreshTask, time);

                                CommonUtils.runIfPresent(runnable);
                            }
                        }, progress);
                    }
                });
            }
        });
    }

    /**
     * Logs in to the server, then syncs and loads the current chapter before running the given runnable.
     */
    private static void syncWithServer(final boolean forceSync,
                                       final Runnable runnable,
                                       final EnumProgress<LoadingScreen.ProgressStep> progress) {
        final NetworkApi network = AppCore.getService(NetworkApi.class);
        final PlatformApi platformApi = AppCore.getService(PlatformApi.class);
        // Interaction is enabled and the keyboard flag cleared before the login request; a null
        // response turns interaction back off further down.
        platformApi.setInteractionEnabled(true);
        platformApi.keyboardShown = false;

        // True when the sync service still holds queued work; it is passed as the last argument of
        // fetchNotifications.
        boolean pending = AppCore.getService(SyncApi.class).getPendingCount() > 0;
        network.fetchNotifications((Callbacks.Consumer) new Callbacks.Consumer<Object>() {
            @Override
            public void accept(Object resultData) {
                final LoginResponse data = (LoginResponse) resultData;
                if (progress != null) {
                    // LOGIN_COMPLETED_3 is filled even when the response is null, so the progress
                    // bar keeps moving on a failed login.
                    progress.fillUntil(LoadingScreen.ProgressStep.LOGIN_COMPLETED_3);
                }

                if (data != null) {
                    // A non-empty redeem code replaces the whole normal login: a CompensationPopup
                    // is shown, and nothing below (notices, social sign-ins, merge, sync) runs for
                    // this response.
                    if (data.hasRedeemCode() && !StringUtils.isEmpty(data.redeemCode)) {
                        // Runs when the compensation popup closes. With a code, every registered
                        // storable is reset and saved, the player is re-registered as new and
                        // social and config setup are marked done; startGame runs in both cases.
                        AppCore.getService(PopupManager.class).showPopup(CompensationPopup.class).closeCallback = new Runnable() {
                            @Override
                            public void run() {
                                PlayerApi playerApi = AppCore.getService(PlayerApi.class);
                                String redeemCode = data.redeemCode;
                                StringUtils.isEmpty(redeemCode);
                                if (!StringUtils.isEmpty(redeemCode)) {
                                    playerApi.analyticsTag = redeemCode;
                                    // clear local storage
                                    Array<AbstractStorable> storables = AppCore.getService(ObjectRegistry.class).items;
                                    // Walks the first size slots of the backing array and skips
                                    // null slots.
                                    int size = storables.size;
                                    for (int i = 0; i < size; i++) {
                                        AbstractStorable storable = storables.items[i];
                                        if (storable != null) {
                                            storable.reset();
                                            storable.saveIfDirty();
                                        }
                                    }
                                    playerApi.playerState.resetState();
                                    playerApi.isNewPlayer = true;
                                    playerApi.registerPlayer();
                                    AppCore.getService(SocialApi.class).setupDone();
                                    AppCore.getService(ConfigApi.class).setupDone();
                                }
                                startGame();
                            }
                        };
                    } else {
                        PlayerApi playerApi = AppCore.getService(PlayerApi.class);
                        // A stored BANNED flag is cleared here, fullscreen is set and backgrounded
                        // is reset.
                        if (playerApi.playerStore.getBoolean(PlayerApi.PlayerKey.BANNED, false)) {
                            playerApi.setBanned(false);
                            AppCore.getService(PlatformApi.class).fullscreen = true;
                            AppCore.getService(PlatformApi.class).backgrounded = false;
                        }
                        AppCore.getService(PlayerApi.class).fireNotice("EVENT_USER_LOGIN_SUCCESSFUL");

                        network.removeFriend(AppCore.getProperty("countryCode"));
                        network.deleteMessage("1.12.6");
                        ChapterStatus language = Localization.toLanguageEnum((Locale) SettingsApi.GameSettings.LANGUAGE.getValue());
                        network.sendGift(language == null ? ChapterStatus.CODE_0 : language, null);

                        final SocialApi socialApi = AppCore.getService(SocialApi.class);
                        // Each social type that already has a linked account is signed in again
                        // with no callback, so no result is waited for.
                        for (SocialType type : SocialType.values()) {
                            if (socialApi.getLinkedAccount(type) != null) type.requestHandler.signIn((Callbacks.BooleanConsumer) null);
                        }

                        // The merge branch returns early: the continuation comes from
                        // syncAfterMerge after the player's choice or the automatic fetch, not
                        // from the syncThen call below.
                        if (data.hasMergeData()) {
                            final MergeData mergeData = data.mergeData;
                            // When isFirstLaunch holds, the other account is fetched with no
                            // popup; otherwise a social popup lets the player choose, and its
                            // popup and chosen id go to syncAfterMerge.
                            if (isFirstLaunch(mergeData)) {
                                fetchSocialData(mergeData.otherAppId, null, new Callbacks.Consumer<String>() {
                                    @Override
                                    public void accept(String socialId) {
                                        syncAfterMerge(runnable, progress, null, socialId);
                                    }
                                });
                            } else {
                                AppCore.getService(PopupManager.class).showSocialPopup(mergeData, null, (Callbacks.BiConsumer) new Callbacks.BiConsumer<Object, Object>() {
                                    @Override
                                    public void accept(Object popup, Object socialId) {
                                        syncAfterMerge(runnable, progress, (Popup) popup, (String) socialId);
                                    }
                                });
                            }
                            return;
                        }

                        long pingPongState = data.pingPongState;
                        // True only when every bit of the PROGRESS_UPDATED mask is set in
                        // pingPongState, not just some of them.
                        boolean sync = (pingPongState & PingPongKey.PROGRESS_UPDATED.mask) == PingPongKey.PROGRESS_UPDATED.mask;
                        // Forces a sync only when syncOnLogin is on and at least one of forceSync,
                        // needSync or the progress bit holds; otherwise the sync is enqueued with
                        // the ping-pong state.
                        syncThen(syncOnLogin && (forceSync || data.needSync || sync), runnable, progress, pingPongState);
                    }
                } else {
                    // With no response, interaction is turned off but startup still continues
                    // through an enqueued sync with state 0, so a chapter still loads and the
                    // runnable still runs.
                    platformApi.setInteractionEnabled(false);
                    syncThen(false, runnable, progress, 0);
                }
            }
        }, pending);
    }

    private static void syncAfterMerge(final Runnable runnable, EnumProgress<LoadingScreen.ProgressStep> progress, final Popup popup, String socialId) {
        // A conflict exists only when an id was returned and it differs from this player's app id;
        // then the sync is forced. The popup, if any, is hidden after the chapter load and before
        // the runnable.
        boolean dataConflict = socialId != null && !AppCore.getService(PlayerApi.class).getAppId().equals(socialId);
        syncThen(dataConflict, new Runnable() {
            @Override
            public void run() {
                if (popup != null) {
                    popup.hide();
                }
                CommonUtils.runIfPresent(runnable);
            }
        }, progress, 0);
    }

    /**
     * Public sync with no progress bar and a ping-pong state of 0.
     */
    public static void sync(boolean forceSync, Runnable runnable) {
        syncThen(forceSync, runnable, null, 0);
    }

    /**
     * Both branches wrap the runnable in the chapter load. A forced sync goes through SyncApi.sync
     * with the default timeout; otherwise a DelayWrapper carrying pingPongState is enqueued.
     */
    static void syncThen(boolean forceSync, Runnable runnable, EnumProgress<LoadingScreen.ProgressStep> progress, long pingPongState) {
        if (forceSync) {
            AppCore.getService(SyncApi.class).sync(wrapWithChapterLoad(runnable, progress), SyncApi.defaultTimeout());
        } else {
            SyncApi syncApi = AppCore.getService(SyncApi.class);
            Runnable chapterLoad = wrapWithChapterLoad(runnable, progress);
            syncApi.enqueue(new SyncApi.DelayWrapper(pingPongState, chapterLoad));
        }
    }

    private static Runnable wrapWithChapterLoad(final Runnable runnable, final EnumProgress<LoadingScreen.ProgressStep> progress) {
        return new Runnable() {
            @Override
            public void run() {
                if (progress != null) {
                    progress.fillUntil(LoadingScreen.ProgressStep.SYNC_COMPLETED_4);
                }
                ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
                // The runnable is called directly, not through runIfPresent, so every runnable
                // that reaches syncThen has to be non-null.
                Callbacks.Consumer onChapterLoaded = new Callbacks.Consumer<Object>() {
                    @Override
                    public void accept(Object resultData) {
                        if (progress != null) {
                            progress.fillUntil(LoadingScreen.ProgressStep.CHAPTER_LOADED_5);
                        }
                        runnable.run();
                    }
                };
                ProgressTracker tracker = progress != null ? progress.percentTracker : null;
                // Keeps the highest config index among all unlocked chapter ids; for unlocked ids
                // at indices 0, 2 and 1 the result is 2, and with no unlocked ids it stays -1.
                Iterator iterator = PlayerResources2.getResourceValues(Resource.UNLOCKED_CHAPTERS).iterator();

                // highest unlocked chapter index
                int chapterIndex = -1;
                while (iterator.hasNext()) {
                    String chapterId = (String) iterator.next();
                    int configIndex = chapterApi.configApi.getChapterIndex(chapterId);
                    chapterIndex = configIndex > chapterIndex ? configIndex : chapterIndex;
                }

                ArrayList<ChapterDataConfig> chapters = chapterApi.configApi.getChapters();
                String stringId;
                // Above index 0, a completed chapter makes the previous one load: if index 3 is
                // complete, chapters.get(2) is loaded, otherwise chapters.get(3). Index 0 or -1
                // falls back to the first chapter.
                if (chapterIndex > 0) {
                    if (chapterApi.progress.isComplete(chapters.get(chapterIndex).chapterId)) {
                        stringId = chapters.get(chapterIndex - 1).chapterId;
                    } else {
                        stringId = chapters.get(chapterIndex).chapterId;
                    }
                } else {
                    // When chapters is empty, the literal id "ch0" is used instead
                    // of reading index 0.
                    stringId = ArrayOps.isEmpty(chapters) ? "ch0" : chapters.get(0).chapterId;
                }

                chapterApi.loadChapter(stringId, onChapterLoaded, tracker);
            }
        };
    }

    /**
     * Forces the sync when the returned id differs from this app id. After sync and chapter load,
     * a non-null id logs in with that account and passes the conflict flag; a null id asks for a
     * login through callback. The runnable runs last and may be null.
     */
    static void loginSocial(final SocialUserInfo userInfo, final ArrayList<SocialUserInfo> userInfos, final Callbacks.BooleanConsumer callback, final String socialId, final Runnable runnable, final EnumProgress<LoadingScreen.ProgressStep> progress) {
        final boolean dataConflict = socialId != null && !AppCore.getService(PlayerApi.class).getAppId().equals(socialId);
        syncThen(dataConflict, new Runnable() {
            @Override
            public void run() {
                final SocialApi socialApi = AppCore.getService(SocialApi.class);
                if (socialId != null) {
                    socialApi.loginWith(userInfo.type, userInfo, userInfos, false, Boolean.valueOf(dataConflict));
                } else {
                    SocialApi.requestLogin(callback);
                }
                CommonUtils.runIfPresent(runnable);
            }
        }, progress, 0);
    }

    /**
     * A null type checks the id through checkNickname; otherwise linkAccount is called with that
     * type. The callback gets id on success and null on failure, and a null Boolean counts as
     * failure. On failure a "Network Error" message is queued after the callback returns.
     */
    public static void fetchSocialData(final String id, SocialType type, final Callbacks.Consumer<String> callback) {
        Callbacks.Consumer<Boolean> onResult = new Callbacks.Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                boolean success = CommonUtils.booleanOrFalse(result);
                callback.accept(success ? id : null);
                if (!success) AppCore.getService(MessagePopupQueue.class).findType("Network Error");
            }
        };
        NetworkApi network = AppCore.getService(NetworkApi.class);

        if (type != null) {
            network.linkAccount(id, type, onResult);
        } else {
            network.checkNickname(id, onResult);
        }
    }

    private static boolean isFirstLaunch(MergeData mergeData) {
        // Example: local stars 0 and one unlocked chapter, other account with 0 level points and 5
        // stars, gives otherHasNoProgress false, so the result is true. The result is false
        // whenever the local player has stars or more than one unlocked chapter.
        boolean otherHasNoProgress = ((mergeData.otherLevelPoints <= 0 && mergeData.otherTotalChapterStars <= 0));
        AppCore.getService(ChapterApi2.class);
        boolean neverPlayed = ((ChapterApi2.getTotalStars() <= 0 && ChapterApi2.getUnlockedChapterCount() - 1 <= 0));
        boolean firstLaunch = neverPlayed && !otherHasNoProgress;
        return firstLaunch;
    }

    /**
     * Takes the same decision as the merge branch of syncWithServer, but passes the social type so
     * fetchSocialData goes through linkAccount; userInfo must be non-null because its type is
     * read.
     */
    public static void fetchSocialProgress(final MergeData mergeData, final SocialUserInfo userInfo, final ArrayList<SocialUserInfo> userInfos, final Callbacks.BooleanConsumer callback) {
        if (isFirstLaunch(mergeData)) {
            fetchSocialData(mergeData.otherAppId, userInfo.type, new Callbacks.Consumer<String>() {
                @Override
                public void accept(String socialId) {
                    loadSocialScreen(userInfo, userInfos, callback, socialId);
                }
            });
        } else {
            AppCore.getService(PopupManager.class).showSocialPopup(mergeData, userInfo.type, (Callbacks.BiConsumer) new Callbacks.BiConsumer<Object, Object>() {
                @Override
                public void accept(Object popup, Object resultData) {
                    loadSocialScreen(userInfo, userInfos, callback, (String) resultData);
                }
            });
        }
    }

    /**
     * Reuses the current LoadingScreen when one is showing; otherwise it opens a SplashScreen that
     * calls loginSocial with no progress once it hands over its runnable.
     */
    static void loadSocialScreen(final SocialUserInfo userInfo, final ArrayList<SocialUserInfo> userInfos, final Callbacks.BooleanConsumer callback, final String socialId) {
        Object currentScreen = AppCore.getService(ScreenManager.class).getCurrentScreen();
        Callbacks.Consumer<Runnable> onSplashReady = null;
        Object nextScreen = null;
        if (currentScreen instanceof LoadingScreen) {
            LoadingScreen screen = (LoadingScreen) currentScreen;
            Runnable runnable = null;
            // The animation is restarted only if it had already reached END; its completion task
            // then becomes the runnable. If the animation is still running, the runnable stays
            // null.
            if (screen.nextState == LoadingScreen.AnimationState.END) {
                // restart the loading animation from the beginning
                screen.nextState = LoadingScreen.AnimationState.LOADING;
                screen.setAnimationState(LoadingScreen.AnimationState.LOADING);
                screen.progress.reset();
                screen.getStage().reset();

                // The progress start weight is set to the TIMER_0 weight, and the percent label
                // shows the reset total so it doesn't keep the old value.
                screen.progress.startWeight = LoadingScreen.ProgressStep.TIMER_0.weight;
                screen.getStage().a(screen.progress);

                com.badlogic.gdx.utils.StringBuilder text = TextBuilder.getInstance().resetBuffer();
                text.append(StringUtils.formatPercent(screen.progress.getTotal())).append('%');
                screen.percentLabel.setText(text);
                screen.setLoadingVisible(false);
                runnable = screen.createLoadingCompleteTask();
            }
            loginSocial(userInfo, userInfos, callback, socialId, runnable, screen.progress);
        } else {
            onSplashReady = new Callbacks.Consumer<Runnable>() {
                @Override
                public void accept(Runnable runnable) {
                    loginSocial(userInfo, userInfos, callback, socialId, runnable, null);
                }
            };

            // MissionScreen is passed as the next screen only when the app context is disabled;
            // otherwise the splash screen gets null.
            if (!AppContext.instance.enabled) {
                nextScreen = MissionScreen.class;
            }
            AppCore.getService(ScreenManager.class).openScreenArgs(SplashScreen.class, "runnable", onSplashReady, "screen", nextScreen);
        }
    }

}
