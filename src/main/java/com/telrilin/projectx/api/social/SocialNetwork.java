/*
 * Common contract for social network backends: each subclass implements sign-in, user and friend
 * queries, requests, gifts and sharing, and reports to the shared listener.
 */
package com.telrilin.projectx.api.social;

import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public abstract class SocialNetwork {
    /**
     * Subclasses call this without a null check, so it must be assigned before any sign-in.
     */
    SocialListener listener;

    /**
     * Optional setup hook; the default does nothing.
     */
    public void init() {
    }

    public abstract void signIn(Callbacks.BooleanConsumer callback);
    public abstract void signOut();
    public abstract void fetchUserInfo(Callbacks.Consumer<SocialUserInfo> callback);
    public abstract void sendRequest(Array<String> ids, String message, String title, Callbacks.Consumer<Array<String>> callback);
    public abstract void sendGift(GiftType gift, Array<String> ids, Callbacks.Consumer<Array<String>> callback);
    public abstract void shareLink(String url, String title, String caption);
    public abstract void fetchInvitableFriends(Callbacks.Consumer<ArrayList<SocialUserInfo>> callback);

    public abstract String getPicUrl(String id);
    public abstract boolean isSignedIn();
    public abstract String getAccessToken();
}
