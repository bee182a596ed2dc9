/*
 * Connects the game to Facebook through the facebook client object. It signs users in, loads the
 * player's profile, friends and pending app requests in one batched graph call, sends game
 * requests and gifts, lists invitable friends, and forwards purchase and other analytics events.
 * Results reach the game through the inherited SocialListener and through consumer callbacks
 * posted with AppCore.postIdle. The constructor builds the client and registers this object as an
 * analytics sink; init must run before sendRequest, sendGift or fetchInvitableFriends, because
 * their handlers read projectApi. In the sign-in flow, every handler except a successful profile
 * parse ends in listener.signIn with the caller's callback.
 */
package com.telrilin.projectx.api.social;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.GdxProperties;
import cm.common.gdx.api.analytics.AnalyticsRegistry;
import cm.common.gdx.api.analytics.AnalyticsSink;
import cm.common.gdx.api.analytics.EventParam;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.Callbacks;
import cm.common.util.impl.ArrayMap;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.telrilin.gdxfacebook.core.GDXFacebookGameRequest;
import com.telrilin.gdxfacebook.core.SignInMode;
import com.telrilin.gdxfacebook.core.b;
import com.telrilin.gdxfacebook.core.e;
import com.telrilin.gdxfacebook.core.f;
import com.telrilin.gdxfacebook.core.g;
import com.telrilin.gdxfacebook.core.h;
import com.telrilin.gdxfacebook.core.i;
import com.telrilin.gdxfacebook.core.j;
import com.telrilin.gdxfacebook.core.k;
import com.telrilin.gdxfacebook.core.l;
import com.telrilin.gdxfacebook.core.m;
import com.telrilin.projectx.api.analytics.ProjectXAnalyticsMapper;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.network.PoolRegistry;
import com.telrilin.projectx.l10n.Localization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class FacebookSocial extends SocialNetwork implements AnalyticsSink {
    /**
     * Set by init and null until then.
     */
    PoolRegistry projectApi;

    /**
     * Reusable scratch map, filled from each trackEvent call's parameters and cleared after that
     * event is sent.
     */
    ArrayMap<String, String> analyticsParams = new ArrayMap<>(null, null);
    /**
     * Client object created in the constructor from the configured app id and secret; all sign-in,
     * graph, dialog and logging calls go through it.
     */
    b facebook;

    public FacebookSocial() {
        f config = new f();
        // setup your app facebook id and app secret code where you want to use facebook integration
        config.b = AppCore.getProperty("facebookId");
        config.d = AppCore.getProperty("app_secret");
        config.e = false;
        facebook = i.a(config);

        // Registering here means trackEvent can receive events as soon as the object exists, even
        // before init.
        AppCore.getService(AnalyticsRegistry.class).addSink(this);
    }

    @Override
    public void init() {
        // Cached so the result handlers below can post callbacks without looking up NetworkApi
        // each time.
        projectApi = AppCore.getService(NetworkApi.class).pools;
    }

    @Override
    public void fetchUserInfo(final Callbacks.Consumer<SocialUserInfo> callback) {
        // Signs in with READ mode and an empty permission list, and issues the /me request only
        // from inside the sign-in handler.
        facebook.signIn(SignInMode.READ, new Array<String>(0), new SocialCallback(callback) {
            @Override
            public void a(l response) {
                h graphRequest = new h().a("/me").a("fields", "id,name,first_name,last_name,locale");

                facebook.newGraphRequest(graphRequest.a(),
                        new SocialCallback(callback) {
                            @Override
                            public void a(l response) {
                                k graphResponse = (k) response;
                                JsonValue json = graphResponse.a();

                                // The Facebook locale overrides the stored language and country
                                // only when AppContext.instance.enabled is set. For "en_US"
                                // (length 5), localeCode becomes "en" and countryCode becomes
                                // "US"; a null value or one of 4 characters or fewer leaves both
                                // properties unchanged.
                                if (AppContext.instance.enabled) {
                                    String facebookLocale = json.getString("locale");
                                    if (facebookLocale != null && facebookLocale.length() > 4) {
                                        AppCore.setProperty("localeCode", facebookLocale.substring(0, 2));
                                        AppCore.setProperty("countryCode", facebookLocale.substring(3));
                                    }
                                }

                                SocialUserInfo userInfo = new SocialUserInfo(SocialType.FACEBOOK, graphResponse.a().getString("id", null), json.getString("name", null));
                                userInfo.setFirstName(json.getString("first_name", null));
                                userInfo.setLastName(json.getString("last_name", null));
                                // The result is wrapped in a callback task and posted with
                                // AppCore.postIdle rather than invoked directly from this handler.
                                AppCore.postIdle(AppCore.getService(NetworkApi.class).pools.createCallbackTask(callback, userInfo));
                            }
                        }
                );
            }
        });
    }

    @Override
    public void signIn(Callbacks.BooleanConsumer callback) {
        // Asks for the user_friends permission so that the batched me/friends request in
        // signInWithPermissions can return friend data.
        signInWithPermissions(SignInMode.READ, new Array<String>(ArrayOps.asArray(new String[]{"user_friends"})), callback);
    }

    private void signInWithPermissions(SignInMode mode, Array<String> permissions, final Callbacks.BooleanConsumer callback) {
        // When the webgl_local_build property is true, nothing is requested and the callback is
        // never called.
        if (!GdxProperties.getBoolean("webgl_local_build")) {
            facebook.signIn(mode, permissions, new e() {
                @Override
                public void a(l response) {
                    m signInResult = (m) response;
                    // Three requests go out together as one batch: the profile with gender and age
                    // range, the friend list, and pending app requests.
                    final h meRequest = new h().a("me").a("fields", "id,name,gender,age_range,first_name,last_name");
                    final h friendsRequest = new h().a("me/friends");
                    final h appRequestsRequest = new h().a("me/apprequests");

                    facebook.newGraphBatchRequest(new e() {
                        @Override
                        public void a(l r) {
                            k response = (k) r;
                            JsonValue root = response.a();
                            if (root != null && root.g()) {
                                // Batch results are read by position, in the order the requests
                                // are passed to newGraphBatchRequest: 0 is me, 1 is friends, 2 is
                                // appRequests.
                                JsonValue me = root.a(0);
                                JsonValue friends = root.a(1);
                                JsonValue appRequests = root.a(2);
                                // parse `me`
                                if (me.b("code") && me.d("code") == 200 && me.b("body")) {
                                    JsonReader reader = new JsonReader();
                                    JsonValue json = reader.parse(me.getString("body"));
                                    String id = json.getString("id", "n/a");
                                    String name = json.getString("name", "n/a");
                                    JsonValue ageRange = json.a("age_range");

                                    SocialUserInfo userInfo = new SocialUserInfo(SocialType.FACEBOOK, id, name);
                                    String gender = json.getString("gender", "n/a");
                                    userInfo.extras.put("gender", gender);
                                    // Age range example: min 18 and max 20 give "18-20", a missing
                                    // max gives "18-n/a", and no age_range object at all gives
                                    // "n/a".
                                    String age = ageRange == null ? "n/a" : TextBuilder.obtain().concat(ageRange.getString("min", "n/a"), "-", ageRange.getString("max", "n/a"));
                                    userInfo.extras.put("age_range", age);
                                    // The picture URL is built from the id by getPicUrl rather
                                    // than taken from the response.
                                    userInfo.setPicUrl(getPicUrl(id));
                                    userInfo.setFirstName(json.getString("first_name", "n/a"));
                                    userInfo.setLastName(json.getString("last_name", "n/a"));

                                    // parse `friends`
                                    ArrayList<SocialUserInfo> socialUserList = new ArrayList<SocialUserInfo>();
                                    // A failed friends entry does not stop sign-in: the user data
                                    // is still reported, with an empty friend list.
                                    if (friends.b("code") && friends.d("code") == 200 && friends.b("body")) {
                                        json = reader.parse(friends.getString("body"));
                                        JsonValue data = json.a("data");
                                        Iterator iterator = data.n();
                                        while (iterator.hasNext()) {
                                            JsonValue v = (JsonValue) iterator.next();
                                            String fId = v.getString("id");
                                            String fName = v.getString("name");
                                            SocialUserInfo si = new SocialUserInfo(SocialType.FACEBOOK, fId, fName);
                                            si.setPicUrl(getPicUrl(fId));
                                            socialUserList.add(si);
                                        }
                                    }

                                    // The listener decides whether the Facebook user is accepted.
                                    // A false result signs the client out before the caller is
                                    // told, and a null caller callback is allowed, as shareLink
                                    // passes one.
                                    listener.onUserData(SocialType.FACEBOOK, userInfo, socialUserList, new Callbacks.BooleanConsumer() {
                                        @Override
                                        public void accept(boolean value) {
                                            if (!value) {
                                                facebook.signOut(false);
                                            }

                                            if (callback != null) {
                                                callback.accept(value);
                                            }
                                        }
                                    });

                                    // parse `appRequests`
                                    if (appRequests.b("code") && appRequests.d("code") == 200 && appRequests.b("body")) {
                                        json = reader.parse(appRequests.getString("body"));
                                        JsonValue data = json.a("data");
                                        if (data.size > 0) {
                                            h[] requests = new h[data.size];
                                            for (int i = 0, size = data.size; i < size; i++) {
                                                JsonValue jv = data.a(i);
                                                String requestId = jv.getString("id");
                                                requests[i] = new h().b("DELETE").a(requestId);
                                            }
                                            facebook.newGraphBatchRequest(
                                                    new e<>(), requests);
                                        }
                                    }
                                    // Returning here keeps a parsed profile from also triggering
                                    // the listener.signIn fallback below.
                                    return;
                                }
                            }
                            listener.signIn(callback);
                        }

                        @Override
                        public void a() {
                            listener.signIn(callback);
                        }

                        @Override
                        public void a(g e) {
                            listener.signIn(callback);
                        }

                        @Override
                        public void a(Throwable t) {
                            listener.signIn(callback);
                        }
                    }, meRequest, friendsRequest, appRequestsRequest);
                }

                @Override
                public void a() {
                    // Unlike the other handlers, this one also reports onSignedIn to the listener
                    // before falling back to listener.signIn.
                    listener.onSignedIn(SocialType.FACEBOOK);
                    listener.signIn(callback);
                }

                @Override
                public void a(g e) {
                    listener.signIn(callback);
                }

                @Override
                public void a(Throwable t) {
                    listener.signIn(callback);
                }
            });
        }
    }

    @Override
    public void signOut() {
        // Signs the client out, then notifies the listener with onSignedIn, the same notification
        // the sign-in flow uses.
        facebook.signOut(false);
        listener.onSignedIn(SocialType.FACEBOOK);
    }

    @Override
    public void sendRequest(Array<String> ids, String message, String title,
                            final Callbacks.Consumer<Array<String>> callback) {
        final GDXFacebookGameRequest request = new GDXFacebookGameRequest();
        request.a(title);
        request.b(message);
        request.a(ids);
        // With no target ids, the request is filtered to APP_NON_USERS instead of naming
        // recipients.
        if (ArrayOps.isEmpty(ids)) {
            request.a(GDXFacebookGameRequest.Filters.APP_NON_USERS);
        }
        showGameRequest(request, new SocialCallback(callback) {
            @Override
            public void a(l response) {
                j gameResponse = (j) response;
                // Hands the value read from the game-request response to the caller through
                // projectApi, which requires init to have run.
                AppCore.postIdle(projectApi.createCallbackTask(callback, gameResponse.a()));
            }
        });
    }

    @Override
    public void fetchInvitableFriends(final Callbacks.Consumer<ArrayList<SocialUserInfo>> callback) {
        final h graphRequest = new h();
        graphRequest.a();
        // Asks for up to 200 invitable friends, with names in the en_GB locale and a 100 by 100
        // picture for each.
        graphRequest.a("/me/invitable_friends").a("locale", "en_GB").a("limit", "200").a("fields", "id,name,picture.width(100).height(100)");

        final SocialCallback handler = new SocialCallback(callback) {
            @Override
            public void a(l response) {
                k graphResponse = (k) response;
                JsonValue json = graphResponse.a();

                ArrayList<SocialUserInfo> socialUserList = new ArrayList<SocialUserInfo>();

                JsonValue data = json.a("data");
                Iterator iterator = data.n();
                while (iterator.hasNext()) {
                    JsonValue v = (JsonValue) iterator.next();
                    String id = v.getString("id");
                    String name = v.getString("name");
                    // Each friend's picture URL comes from picture.data.url in this response, not
                    // from getPicUrl.
                    JsonValue picture = v.a("picture").a("data");

                    SocialUserInfo si = new SocialUserInfo(SocialType.FACEBOOK, id, name);
                    si.setPicUrl(picture.getString("url"));
                    socialUserList.add(si);
                }
                AppCore.postIdle(projectApi.createCallbackTask(callback, socialUserList));
            }
        };

        // When not yet signed in, signIn runs the full batched sign-in flow first, and the graph
        // request is sent only if that callback reports true; otherwise the handler's
        // notifyListener is called.
        if (!isSignedIn()) {
            signIn(new Callbacks.BooleanConsumer() {
                @Override
                public void accept(boolean value) {
                    if (value) {
                        facebook.newGraphRequest(graphRequest, handler);
                    } else {
                        handler.notifyListener();
                    }
                }
            });

        } else {
            facebook.newGraphRequest(graphRequest, handler);
        }
    }

    @Override
    public void sendGift(final GiftType gift, final Array<String> friendIds, final Callbacks.Consumer<Array<String>> callback) {
        final GDXFacebookGameRequest request = new GDXFacebookGameRequest();
        // The dialog message is the localized string for gift.key in the base table, and
        // gift.getData() is attached to the request.
        request.b(Localization.getString("base", gift.key));
        request.a(gift.getData());
        ArrayOps.clearFromEnd(friendIds);
        // Recipients are set only for a non-empty id list; otherwise the request carries no ids.
        if (friendIds != null && friendIds.size != 0) {
            request.a(friendIds);
        }

        showGameRequest(request, new SocialCallback(callback) {
            @Override
            public void a(l response) {
                j gameResponse = (j) response;
                AppCore.postIdle(projectApi.createCallbackTask(callback, gameResponse.a()));
            }
        });
    }

    @Override
    public String getPicUrl(String id) {
        // The picture size follows the screen scale and is truncated to an int: a scale of 1.5
        // gives 150 by 150 pixels, and a scale of 1.333 gives 133 by 133.
        int w = (int) (100 * ScreenSize.scale);
        int h = (int) (100 * ScreenSize.scale);
        // WebGL builds get an https URL and other platforms get http; the id goes into the path,
        // and the size goes into the width and height query parameters.
        String protocol = !GdxPlatform.isWebGL() ? "http" : "https";
        TextBuilder text = TextBuilder.obtain();
        Integer width = w;
        Integer height = h;
        text.builder.setLength(0);
        text.builder.append((Object) protocol);
        text.builder.append((Object) "://graph.facebook.com/");
        text.builder.append((Object) id);
        text.builder.append((Object) "/picture?width=");
        text.builder.append(width);
        text.builder.append((Object) "&height=");
        text.builder.append(height);
        return text.builder.toString();
    }

    @Override
    public boolean isSignedIn() {
        // Sign-in state comes from SocialApi's record of whether Facebook is linked, not from the
        // client object.
        return AppCore.getService(SocialApi.class).isLinked(SocialType.FACEBOOK);
    }

    @Override
    public String getAccessToken() {
        return facebook.getAccessToken().a();
    }

    /**
     * Marks every request as frictionless. The dialog is shown at once when already signed in, or
     * after signIn when not; if that sign-in reports false, the callback's notifyListener runs
     * instead and no dialog appears.
     */
    private void showGameRequest(final GDXFacebookGameRequest request, SocialCallback<j> callback) {
        final Array<String> permissions = new Array<String>(0);
        request.a("frictionless", "1");
        if (permissions.size > 0) {
            signInWithPermissions(SignInMode.READ, permissions, new Callbacks.BooleanConsumer() {
                @Override
                public void accept(boolean value) {
                    if (value) {
                        facebook.showGameRequest(request, callback);
                    } else {
                        callback.notifyListener();
                    }
                }
            });
        } else {
            if (!isSignedIn()) {
                signIn(new Callbacks.BooleanConsumer() {
                    @Override
                    public void accept(boolean value) {
                        if (value) {
                            facebook.showGameRequest(request, callback);
                        } else {
                            callback.notifyListener();
                        }
                    }
                });
            } else {
                facebook.showGameRequest(request, callback);
            }
        }
    }

    @Override
    public void flush() {

    }

/*
    ************************************ FB ANALYTICS ***********************************************
*/

    @Override
    public void trackEvent(String eventName, Map<EventParam, String> parameters) {
        // Event names containing PURCHASE are sent as purchases. On WebGL they go out as a normal
        // event with an "_FB" suffix, so "IAP_PURCHASE" is logged as "IAP_PURCHASE_FB". On other
        // platforms, logPurchase gets the cost (converted by StringUtils.toFloat, then passed
        // through CommonUtils.floatOrZero) together with the currency.
        if (StringUtils.contains(eventName, "PURCHASE")) {
            for (Map.Entry<EventParam, String> entry : parameters.entrySet()) {
                analyticsParams.put(entry.getKey().getName(), entry.getValue());
            }
            Float purchaseAmount = StringUtils.toFloat(parameters.get(ProjectXAnalyticsMapper.Params.cost));
            String currency = parameters.get(ProjectXAnalyticsMapper.Params.currency);

            if (GdxPlatform.isWebGL()) {
                facebook.logEvent(eventName + "_FB", analyticsParams);
            } else {
                facebook.logPurchase(CommonUtils.floatOrZero(purchaseAmount), currency, analyticsParams);
            }
            // Clearing the shared map after every send keeps one event's parameters out of the
            // next.
            analyticsParams.clear();
        } else {
            for (Map.Entry<EventParam, String> entry : parameters.entrySet()) {
                analyticsParams.put(entry.getKey().getName(), entry.getValue());
            }
            // Log an app event named eventName with the collected parameters.
            facebook.logEvent(eventName, analyticsParams);
            analyticsParams.clear();
        }
    }

    @Override
    public void shareLink(String url, String title, String caption) {
        facebook.shareLink(url, title, caption, new e<l>() {
            @Override
            public void a(l response) {
                // After a share, the full sign-in flow runs again with no caller callback, so new
                // user data reaches only the listener.
                signIn(null);
            }
        });
    }
}
