/*
 * Implements the game's network API on top of a remote service handler. Most public methods first
 * check connectivity through notifyIfUnavailable or notifyIfDisconnected. They then post a
 * NetworkTask with AppCore.postRunnable, whose doRequest makes one call on the handler's user,
 * sync, social, leaderboard or purchase service and hands the result back through postToMainThread
 * with a pooled callback task. Player identity comes from player.getAppId(), and many calls also
 * send the chapter session version from ConfigApi and PlayerApi.getPlayerConfig(). Some flows
 * chain: fetchLastLogin opens a session through confirmPurchase before pinging, submitActions
 * falls into timed polling via checkValidationState, and syncProperties spreads downloads over two
 * async queues and joins them with a shared counter.
 */
package com.telrilin.projectx.archive;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.async.AsyncScheduler;
import cm.common.gdx.download.FileDownloader;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.Callbacks;
import cm.common.util.impl.ArrayMap;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.utils.Timer;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.protocol.common2.FriendProfile;
import com.telrilin.projectx.protocol.common2.NotificationParameters;
import com.telrilin.projectx.protocol.common2.PartnerResponse;
import com.telrilin.projectx.protocol.config.VersionMeta;
import com.telrilin.projectx.protocol.config.VersionMetaRequest;
import com.telrilin.projectx.protocol.leaderboard.HogLeaderboardPosition;
import com.telrilin.projectx.protocol.notification.Notifications;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;
import com.telrilin.projectx.protocol.rpc.GlobalStatPack;
import com.telrilin.projectx.protocol.rpc.LoginResponse;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.protocol.rpc.ProfileData;
import com.telrilin.projectx.protocol.rpc.ResultCode;
import com.telrilin.projectx.protocol.rpc.SocialAuthData;
import com.telrilin.projectx.protocol.rpc.SocialLoginResponse;
import com.telrilin.projectx.shared.client.Errors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

/**
 * The fields handler, player, platform and pools used throughout are not declared in this class,
 * so they come from the NetworkApi hierarchy.
 */
public final class NetworkApiImpl extends NetworkApi {


    /**
     * Downloads every file in files and replies once: the consumer gets files itself when all
     * downloads report success, or null as soon as one reports anything else. Null or empty input
     * replies null on the calling thread, before any availability check.
     */
    @Override
    public final void syncProperties(final Callbacks.Consumer<ArrayMap<String, VersionMeta>> consumer, final Callbacks.IntConsumer progress, final ArrayMap<String, VersionMeta> files) {
        if (files == null || files.size == 0) {
            consumer.accept(null);
            return;
        }
        if (notifyIfUnavailable(consumer)) return;

        // Join point shared by all download tasks. count and done are guarded by synchronizing on
        // this object because tasks finish on two different async queues, and the guard on done
        // and count lets the consumer fire at most once.
        final Callbacks.Consumer onDone = new Callbacks.Consumer() {
            int count;
            Boolean done = Boolean.FALSE;

            @Override
            public void accept(Object result) {
                Boolean r = (Boolean) result;
                synchronized (this) {
                    if (!done && count < files.size) {
                        // booleanOrFalse turns null or FALSE into false, so done becomes true and
                        // null is posted. With 3 files, TRUE and TRUE move count to 2; a later
                        // FALSE posts null, and every call after that is ignored.
                        done = !CommonUtils.booleanOrFalse(r);
                        if (done) {
                            postToMainThread(pools.createCallbackTask(consumer, null));
                        } else if (++count >= files.size) {
                            postToMainThread(pools.createCallbackTask(consumer, files));
                        }
                    }
                }
            }
        };

        for (int i = 0; i < files.size; ++i) {
            final VersionMeta v = files.values[i];
            final String s = files.keys[i];
            // Used only in the task label; v.size is divided by 1024 twice, so 3145728 becomes
            // 3.0.
            final float fileSizeMB = v.size / 1024f / 1024f;
            // The TextBuilder buffer is reset and reused each iteration, so the label is copied
            // out with toString before the loop moves on.
            com.badlogic.gdx.utils.StringBuilder text = TextBuilder.getInstance().resetBuffer();
            text.append("downloadChapterData:").append(v.id).append(',').append("size ").append(fileSizeMB).append(',').append("patch ").append(v.patch);
            NetworkTask task = new NetworkTask(onDone, text.toString()) {
                @Override
                public final void doRequest() {
                    // The map key s and the URL go to downloadWithProgress, and every download
                    // shares the same progress consumer. onDone gets TRUE only if the download
                    // returns without throwing.
                    FileDownloader.downloadWithProgress(s, v.url, progress);
                    onDone.accept(Boolean.TRUE);
                }
            };
            // Even indices go to runAsync1 and odd ones to runAsync2, so four files split two and
            // two across the queues.
            if (i % 2 == 0) AsyncScheduler.runAsync1(task);
            else AsyncScheduler.runAsync2(task);
        }
    }

    /**
     * Registers the player once. login runs only while isRegistered() is false, and the REGISTERED
     * flag is stored afterwards so later calls go straight to accept(true). The consumer is called
     * directly inside the task rather than through postToMainThread.
     */
    @Override
    protected final void verifyServer(final Callbacks.Consumer<Boolean> consumer) {
        if (notifyIfDisconnected(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "registerUser") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                if (!player.isRegistered()) {
                    // Inside this branch the ternary's test was just false, so analyticsTag is
                    // what gets sent. The login return value is not used.
                    handler.getUserService().login(player.getAppId(), PlayerApi.getPlayerConfig(), player.isRegistered() ? null : player.analyticsTag);
                    // The flag is stored only after login returns, so a throwing login leaves it
                    // unset and the next call tries again.
                    player.playerStore.put(PlayerApi.PlayerKey.REGISTERED, true);
                }
                consumer.accept(true);
            }
        });
    }

    /**
     * Waits on requireAuthorized before checking availability, then fetches a LoginResponse
     * through getProfile with fullUpdate. The value handed to the inner consumer is ignored.
     */
    @Override
    public final void fetchNotifications(final Callbacks.Consumer<LoginResponse> consumer, final boolean fullUpdate) {
        requireAuthorized(new Callbacks.Consumer() {
            @Override
            public void accept(Object value) {
                if (notifyIfUnavailable(consumer)) return;

                AppCore.postRunnable(new NetworkTask(consumer, "login") {
                    @Override
                    public final void doRequest() throws TProjectXException, TException {
                        // The chapter session version is read when the task runs, not when
                        // fetchNotifications is called.
                        LoginResponse loginResponse = handler.getUserService().getProfile(player.getAppId(), fullUpdate, AppCore.getService(ConfigApi.class).chapterLoader.session.version);
                        postToMainThread(pools.createCallbackTask(consumer, loginResponse));
                    }
                });
            }
        });
    }

    /**
     * After requireAuthorized, opens a server session with restoreSession unless platform already
     * reports one. The consumer gets true in both cases, or null when the network is down or the
     * player is unregistered. fetchLastLogin uses it to open a session before pinging.
     */
    @Override
    public final void confirmPurchase(final Callbacks.Consumer<Boolean> consumer) {
        requireAuthorized(new Callbacks.Consumer() {
            @Override
            public void accept(Object value) {
                boolean isOffline = !platform.isNetworkAvailable() || !player.isRegistered();
                if (isOffline && consumer != null) {
                    // The null reply is delivered directly on the main thread and otherwise queued
                    // with postIdle.
                    if (GdxPlatform.isMainThread()) consumer.accept(null);
                    else AppCore.postIdle(pools.createCallbackTask(consumer, null));

                }
                // The offline case stops here after its null reply, so the session task runs only
                // when the network is available and the player is registered.
                boolean bSyncSession = !isOffline;
                if (!bSyncSession) return;

                AppCore.postRunnable(new NetworkTask(consumer, "restoreSession") {
                    @Override
                    public final void doRequest() throws TProjectXException, TException {
                        // setSessionStarted(true) follows a successful restoreSession, so later
                        // calls skip the remote call. A throwing restoreSession leaves the flag
                        // false.
                        if (platform.isSessionStarted()) {
                            if (consumer != null) consumer.accept(true);
                        } else {
                            handler.getUserService().restoreSession(player.getAppId());
                            platform.setSessionStarted(true);
                            if (consumer != null) consumer.accept(true);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends mergeCode through setName under the task label manualMerge and replies TRUE once the
     * call returns.
     */
    @Override
    public final void checkNickname(final String mergeCode, final Callbacks.Consumer<Boolean> consumer) {
        if (notifyIfUnavailable(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "manualMerge") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                handler.getUserService().setName(player.getAppId(), mergeCode);
                postToMainThread(pools.createCallbackTask(consumer, Boolean.TRUE));
            }
        });
    }

    /**
     * Runs saveStackTrace synchronously on the calling thread, with no NetworkTask and no
     * consumer. Any Exception it throws is caught and printed, so it does not reach the caller.
     */
    @Override
    public final void findType(final String message) {
        if (notifyIfUnavailable(null)) return;

        String stackTrace = message;
        try {
            // A fixed build suffix is appended to the deviceModel property, and the SyncApi
            // version code is cast to int for the call.
            String deviceModel = AppCore.getProperty("deviceModel") + " 1.12.6";
            int code = (int) AppCore.getService(SyncApi.class).getVersionCode();
            handler.getUserService().saveStackTrace(player.getAppId(), System.currentTimeMillis(), PlayerApi.getPlayerConfig(), deviceModel, code, stackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void blockUser(String message, final Callbacks.Consumer<Boolean> consumer) {
        if (notifyIfUnavailable(consumer)) return;

        // The stack is captured on the calling thread before posting, so the report shows where
        // blockUser was called rather than the worker's frames. message comes first, then one
        // frame per line.
        final String stackTrace = message + "\n" + StringUtils.join(new Exception().getStackTrace(), "\n");
        AppCore.postRunnable(new NetworkTask(consumer, "sendCriticalErrorReport") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                String deviceModel = AppCore.getProperty("deviceModel") + " 1.12.6";
                int code = (int) AppCore.getService(SyncApi.class).getVersionCode();
                handler.getUserService().saveStackTrace(player.getAppId(), System.currentTimeMillis(), PlayerApi.getPlayerConfig(), deviceModel, code, stackTrace);
                postToMainThread(pools.createCallbackTask(consumer, Boolean.TRUE));
            }
        });
    }

    /**
     * Builds SocialAuthData from the social type's protocolType, the player config and an access
     * token, and sends it with mergeCode to mergeSocial. It replies TRUE when mergeSocial returns.
     */
    @Override
    public final void linkAccount(final String mergeCode, final SocialType type, final Callbacks.Consumer<Boolean> consumer) {
        if (notifyIfUnavailable(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "manualMergeSocial") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                ResultCode result = type.protocolType;
                // The token is read inside doRequest, on the task's thread, not at call time.
                String token = type.requestHandler.getAccessToken();
                handler.getUserService().mergeSocial(player.getAppId(), mergeCode, new SocialAuthData(result, PlayerApi.getPlayerConfig(), token));
                postToMainThread(pools.createCallbackTask(consumer, Boolean.TRUE));
            }
        });
    }

    /**
     * Guarded by notifyIfDisconnected rather than notifyIfUnavailable. It replies with
     * getServerTime boxed as a Long.
     */
    @Override
    public final void fetchServerTimestamp(final Callbacks.Consumer<Long> consumer) {
        if (notifyIfDisconnected(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "getServerTime") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                long time = handler.getSyncService().getServerTime();
                String.valueOf(time);
                postToMainThread(pools.createCallbackTask(consumer, Long.valueOf(time)));
            }
        });
    }

    /**
     * Fills NotificationParameters with the language enum for the current locale. It then calls
     * submitAction with those parameters, the chapter session version and the player config, and
     * passes on the Notifications result.
     */
    @Override
    public final void fetchTournament(final Callbacks.Consumer<Notifications> consumer) {
        if (notifyIfDisconnected(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "getNotifications") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                NotificationParameters parameters = new NotificationParameters();
                parameters.language = Localization.toLanguageEnum(Localization.getLocale());

                Notifications notifications = handler.getSocialService().submitAction(player.getAppId(), parameters, AppCore.getService(ConfigApi.class).chapterLoader.session.version, PlayerApi.getPlayerConfig());
                postToMainThread(pools.createCallbackTask(consumer, notifications));
            }
        });
    }

    /**
     * Passes the request list unchanged to syncItems and replies with the returned VersionMeta
     * list.
     */
    @Override
    public final void fetchItems(final ArrayList<VersionMetaRequest> requests, final Callbacks.Consumer<ArrayList<VersionMeta>> consumer) {
        if (notifyIfUnavailable(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "getAssetVersions") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                ArrayList<VersionMeta> versionMeta = handler.getSyncService().syncItems(requests);
                postToMainThread(pools.createCallbackTask(consumer, versionMeta));
            }
        });
    }

    /**
     * Sends both the friend and the partner lists through queryPlayers; fetchFriendRanking calls
     * this with two empty lists.
     */
    @Override
    public final void syncFriendLists(final Callbacks.Consumer<PartnerResponse> consumer, final ArrayList<FriendProfile> friends, final ArrayList<FriendProfile> partners) {
        if (notifyIfUnavailable(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "refreshFriends") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                PartnerResponse response = handler.getSocialService().queryPlayers(player.getAppId(), friends, partners, AppCore.getService(ConfigApi.class).chapterLoader.session.version, PlayerApi.getPlayerConfig());
                postToMainThread(pools.createCallbackTask(consumer, response));
            }
        });
    }

    /**
     * Three paths. With no network the reply is null. With no session, one is opened through
     * confirmPurchase and the ping runs only if that yields true. With an open session the ping
     * runs at once. The reply is the getBalance value from sendPing.
     */
    @Override
    public final void fetchLastLogin(final Callbacks.Consumer<Long> consumer) {
        boolean networkAvailable = platform.isNetworkAvailable();
        String.format("NetworkApi.ping(%s) networkAvailable?%s isSessionStarted?%s", consumer, networkAvailable, platform.isSessionStarted());
        if (!networkAvailable) {
            if (consumer != null) {
                if (GdxPlatform.isMainThread()) consumer.accept(null);
                else AppCore.postIdle(pools.createCallbackTask(consumer, null));
            }
            return;
        }
        if (!platform.isSessionStarted()) {
            // confirmPurchase can reply null when offline or unregistered. booleanOrFalse treats
            // that as false, so null is passed straight to the consumer on whichever thread
            // confirmPurchase replied, without postToMainThread.
            confirmPurchase(new Callbacks.Consumer<Boolean>() {
                @Override
                public void accept(Boolean value) {
                    if (CommonUtils.booleanOrFalse(value)) sendPing(consumer);
                    else if (consumer != null) consumer.accept(null);

                }
            });
        } else {
            sendPing(consumer);
        }
    }

    /**
     * Calls getFriends with a fresh SocialAuthData for type and the chapter session version, and
     * replies with the SocialLoginResponse.
     */
    @Override
    public final void fetchSocialFriends(final SocialType type, final Callbacks.Consumer<SocialLoginResponse> consumer) {
        if (notifyIfUnavailable(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "socialLogin") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                String token = type.requestHandler.getAccessToken();
                SocialAuthData authData = new SocialAuthData(type.protocolType, PlayerApi.getPlayerConfig(), token);
                SocialLoginResponse response = handler.getUserService().getFriends(player.getAppId(), authData, AppCore.getService(ConfigApi.class).chapterLoader.session.version);
                postToMainThread(pools.createCallbackTask(consumer, response));
            }
        });
    }

    /**
     * Submits actions with validateActions, and a final result goes straight to the consumer. A
     * CODE_4 result or a type 3 transport error starts checkValidationState with 5 attempts spaced
     * 2000 ms apart; other transport errors propagate to NetworkTask.
     */
    @Override
    public final void submitActions(final ArrayList<Action> actions, final Callbacks.Consumer<Priority> consumer) {
        if (notifyIfUnavailable(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "validateActions") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                Priority validationResult = null;
                TTransportException exception = null;
                try {
                    validationResult = handler.getUserService().validateActions(player.getAppId(), actions);
                } catch (TTransportException e) {
                    e.printStackTrace();
                    // Type 3 is kept so that polling starts instead of the request failing; every
                    // other transport type is rethrown.
                    if (e.getType() == 3) exception = e;
                    else throw e;
                }
                // After a caught type 3 error validationResult is still null, but polling starts
                // anyway because exception is set.
                if (validationResult == Priority.CODE_4 || exception != null) {
                    checkValidationState(consumer, 5, 2000);
                } else {
                    postToMainThread(pools.createCallbackTask(consumer, validationResult));
                }
            }
        });
    }

    /**
     * Polls checkValidation after IN_VALIDATE_TIME milliseconds and calls itself again with
     * attempt reduced by one. A pending result or a type 3 transport error is retried only while
     * attempt is above 1; a pending result on the last attempt is passed to the consumer.
     * Starting from 5, such errors are retried on attempts 5, 4, 3 and 2 and rethrown on the fifth
     * poll, about 10 seconds after submission.
     */
    public final void checkValidationState(final Callbacks.Consumer<Priority> consumer, final int attempt, final int IN_VALIDATE_TIME) {
        AppCore.schedule(new Timer.Task() {
            @Override
            public final void run() {
                // The NetworkTask runs inline inside the timer task through run(), instead of
                // being posted with AppCore.postRunnable.
                new NetworkTask(consumer, "checkValidationState") {
                    @Override
                    public final void doRequest() throws TProjectXException, TException {
                        Priority validationResult = null;
                        TTransportException exception = null;
                        try {
                            validationResult = handler.getUserService().getValidationState(player.getAppId());
                        } catch (TTransportException e) {
                            e.printStackTrace();
                            if (e.getType() == 3 && attempt > 1) exception = e;
                            else throw e;
                        }
                        // retry while attempts remain and the result is still pending or the request failed with transport type 3
                        if ((validationResult == Priority.CODE_4 && attempt > 1) || exception != null) {
                            // The recursion goes through the scheduler, not the stack. Each call
                            // returns once its timer is scheduled, so depth does not build up
                            // across the five attempts.
                            checkValidationState(consumer, attempt - 1, IN_VALIDATE_TIME);
                        } else {
                            // Results other than CODE_4, and CODE_4 on attempt 1, are delivered as
                            // they are. An exception that is not a transport error propagates, and
                            // nothing is posted.
                            postToMainThread(pools.createCallbackTask(consumer, validationResult));
                        }
                    }
                }.run();
            }
        }, IN_VALIDATE_TIME);
    }

    /**
     * Guarded by notifyIfDisconnected, and replies with the GlobalStatPack returned by getSession.
     */
    @Override
    public final void fetchPromotions(final Callbacks.Consumer<GlobalStatPack> consumer) {
        if (notifyIfDisconnected(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "getGlobalStatistics") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                GlobalStatPack globalStatPack = handler.getUserService().getSession();
                postToMainThread(pools.createCallbackTask(consumer, globalStatPack));
            }
        });
    }

    /**
     * playerId 0 means no player: the consumer gets null synchronously on the calling thread, with
     * no availability check and no request.
     */
    @Override
    public final void fetchPlayerData(final Callbacks.Consumer<ProfileData> consumer, final long playerId) {
        if (playerId == 0L) {
            consumer.accept(null);
            return;
        }
        if (notifyIfUnavailable(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "getProfileData") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                ProfileData profileData = handler.getUserService().getProfileData(player.getAppId(), playerId);
                postToMainThread(pools.createCallbackTask(consumer, profileData));
            }
        });
    }

    /**
     * Loads the entries for leaderboardId through loadEntries and replies with that list as the
     * consumer's List type.
     */
    @Override
    public final void fetchMessages(final String leaderboardId, final Callbacks.Consumer<List<HogLeaderboardPosition>> consumer) {
        if (notifyIfUnavailable(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "getHogLeaderboard") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                ArrayList<HogLeaderboardPosition> values = handler.getLeaderboardService().loadEntries(player.getAppId(), leaderboardId);
                postToMainThread(pools.createCallbackTask(consumer, values));
            }
        });
    }

    /**
     * Reuses syncFriendLists with ArrayOps.EMPTY_LIST for both lists, so the same availability
     * check and queryPlayers call apply.
     */
    @Override
    public final void fetchFriendRanking(final Callbacks.Consumer<PartnerResponse> consumer) {
        syncFriendLists(consumer, ArrayOps.EMPTY_LIST, ArrayOps.EMPTY_LIST);
    }

    /**
     * offerType picks the check. 0 sends productId, iapData and signature to verifyPurchase; 1
     * sends productId and signature to checkPurchase. Any other value posts nothing and never
     * calls the consumer. Replies are TRUE when purchased, null when not, and FALSE for the listed
     * server error codes.
     */
    @Override
    public final void sendInvite(int offerType, final String productId, final String iapData, final String signature, final Callbacks.Consumer<Boolean> consumer) {
        if (notifyIfUnavailable(consumer)) return;

        switch (offerType) {
            case 0: {
                AppCore.postRunnable(new NetworkTask(consumer, "validatePurchase " + productId) {
                    @Override
                    public final void doRequest() throws TProjectXException, TException {
                        try {
                            boolean purchased = handler.getPurchaseService().verifyPurchase(player.getAppId(), productId, iapData, signature);
                            String.format("%s %s", purchased ? "true " : "null ", signature);
                            // A false answer maps to null, which keeps it distinct from the FALSE
                            // sent for rejected purchases.
                            postToMainThread(pools.createCallbackTask(consumer, purchased ? Boolean.TRUE : null));
                        } catch (TProjectXException e) {
                            // These three error codes become a FALSE reply; any other
                            // TProjectXException is rethrown to NetworkTask.
                            if (e.code == Errors.BAD_GOOGLE_PRODUCT_DATA.code || e.code == Errors.INVALID_SIGNATURE.code || e.code == Errors.ALREADY_PURCHASED.code) {
                                postToMainThread(pools.createCallbackTask(consumer, Boolean.FALSE));
                            } else throw e;
                        }
                    }
                });
                break;
            }
            case 1: {
                AppCore.postRunnable(new NetworkTask(consumer, "validatePurchase" + productId) {
                    @Override
                    public final void doRequest() throws TProjectXException, TException {
                        try {
                            boolean purchased = handler.getPurchaseService().checkPurchase(player.getAppId(), productId, signature);
                            String.format("%s %s", purchased ? "true " : "null ", signature);
                            postToMainThread(pools.createCallbackTask(consumer, purchased ? Boolean.TRUE : null));
                        } catch (TProjectXException e) {
                            // Case 1 turns only two of those codes into FALSE, so the product-data
                            // code is rethrown here.
                            if (e.code == Errors.INVALID_SIGNATURE.code || e.code == Errors.ALREADY_PURCHASED.code) {
                                postToMainThread(pools.createCallbackTask(consumer, Boolean.FALSE));
                            } else {
                                throw e;
                            }
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Replies with the string from getSyncToken, under the task label getChapterImageUrlPrefix.
     */
    @Override
    public final void fetchSessionToken(final Callbacks.Consumer<String> consumer) {
        if (notifyIfDisconnected(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "getChapterImageUrlPrefix") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                String token = handler.getSyncService().getSyncToken();
                postToMainThread(pools.createCallbackTask(consumer, token));
            }
        });
    }

    /**
     * Checks for url1 under downloads/ first. If closeQuietly returns true for that handle, it
     * replies with the handle without any network check. Otherwise it downloads with
     * FileDownloader.download(url1, url2, false) and replies with the returned handle.
     */
    @Override
    public final void loadAvatar(final String url1, final String url2, final Callbacks.Consumer<com.badlogic.gdx.c.a> consumer) {
        com.badlogic.gdx.c.a preloaded = AppCore.getService(FileUtils.class).getFile("downloads/" + url1);
        if (GdxPlatform.closeQuietly(preloaded)) { // already downloaded
            if (GdxPlatform.isMainThread()) consumer.accept(preloaded);
            else AppCore.postIdle(pools.createCallbackTask(consumer, preloaded));
            return;
        } else if (notifyIfUnavailable(consumer)) return;

        AppCore.postRunnable(new NetworkTask(consumer, "getNetworkFile: " + url1) {
            @Override
            public final void doRequest() {
                com.badlogic.gdx.c.a file = FileDownloader.download(url1, url2, false);
                postToMainThread(pools.createCallbackTask(consumer, file));
            }
        });
    }

    /**
     * After the base reset, acts on the downloads/ directory handle obtained through FileUtils,
     * the same folder loadAvatar reads from.
     */
    @Override
    public final void reset() {
        super.reset();
        AppCore.getService(FileUtils.class).getFile("downloads/").q();
    }

    /**
     * Used by both session paths in fetchLastLogin, which has already checked the network, so
     * there is no availability check here. It replies with getBalance boxed as a Long.
     */
    private void sendPing(final Callbacks.Consumer<Long> consumer) {
        AppCore.postRunnable(new NetworkTask(consumer, "ping") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                long balance = handler.getUserService().getBalance(player.getAppId());
                String.valueOf(balance);
                postToMainThread(pools.createCallbackTask(consumer, Long.valueOf(balance)));
            }
        });
    }

    /**
     * Guarded by notifyIfDisconnected. It sends fbToken through updatePushDeviceToken and replies
     * TRUE when that returns.
     */
    @Override
    public final void reportUser(final String fbToken, final Callbacks.Consumer<Boolean> consumer) {
        if (notifyIfDisconnected(consumer)) return;
        AppCore.postRunnable(new NetworkTask(consumer, "sendFirebaseToken") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                handler.getUserService().updatePushDeviceToken(player.getAppId(), fbToken);
                postToMainThread(pools.createCallbackTask(consumer, Boolean.TRUE));
            }
        });
    }

    /**
     * null is passed both to the availability check and as the task consumer, so the caller gets
     * no reply; settings go to saveUserPrefs.
     */
    @Override
    public final void updateSettings(final HashMap<String, String> settings) {
        if (notifyIfUnavailable(null)) return;

        AppCore.postRunnable(new NetworkTask(null, "sendCustomData") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                handler.getUserService().saveUserPrefs(player.getAppId(), settings);
                postToMainThread(pools.createCallbackTask(null, Boolean.TRUE));
            }
        });
    }

    /**
     * Sends countryCode through updateCountryCode with no consumer, following the same pattern as
     * updateSettings.
     */
    @Override
    public final void removeFriend(final String countryCode) {
        if (notifyIfUnavailable(null)) return;
        AppCore.postRunnable(new NetworkTask(null, "updateCountryCode") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                handler.getUserService().updateCountryCode(player.getAppId(), countryCode);
                postToMainThread(pools.createCallbackTask(null, Boolean.TRUE));
            }
        });
    }

    /**
     * Sends buildVersion through updateBuildVersion, also without a consumer.
     */
    @Override
    public final void deleteMessage(final String buildVersion) {
        if (notifyIfUnavailable(null)) return;
        AppCore.postRunnable(new NetworkTask(null, "updateBuildVersion") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                handler.getUserService().updateBuildVersion(player.getAppId(), buildVersion);
                postToMainThread(pools.createCallbackTask(null, Boolean.TRUE));
            }
        });
    }

    /**
     * Passes the ChapterStatus value to setLanguage and replies TRUE when the call returns.
     */
    @Override
    public final void sendGift(final ChapterStatus language, final Callbacks.Consumer<Boolean> consumer) {
        if (notifyIfUnavailable(consumer)) return;
        AppCore.postRunnable(new NetworkTask(consumer, "setUserLanguage") {
            @Override
            public final void doRequest() throws TProjectXException, TException {
                handler.getUserService().setLanguage(player.getAppId(), language);
                postToMainThread(pools.createCallbackTask(consumer, Boolean.TRUE));
            }
        });
    }
}
