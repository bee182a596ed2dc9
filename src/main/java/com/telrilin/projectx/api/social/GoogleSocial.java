/*
 * Google variant of SocialNetwork that does no network work. signIn, signOut and shareLink only
 * queue a message through MessagePopupQueue.findType, isSignedIn always returns false, and the
 * other methods do nothing or return null. Callbacks passed to signIn, fetchUserInfo, sendRequest,
 * sendGift and fetchInvitableFriends are never invoked.
 */
package com.telrilin.projectx.api.social;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.api.MessagePopupQueue;

import java.util.ArrayList;

public final class GoogleSocial extends SocialNetwork {

    @Override
    public void signOut() {
        AppCore.getService(MessagePopupQueue.class).findType("Google sign out. Not implemented");
    }

    @Override
    public boolean isSignedIn() {
        return false;
    }

    @Override
    public void fetchUserInfo(Callbacks.Consumer<SocialUserInfo> callback) {
    }

    @Override
    public void signIn(Callbacks.BooleanConsumer callback) {
        AppCore.getService(MessagePopupQueue.class).findType("Google sign in. Not implemented");
    }

    @Override
    public void sendRequest(Array<String> ids, String message, String title, Callbacks.Consumer<Array<String>> callback) {
    }

    @Override
    public void sendGift(GiftType gift, Array<String> ids, Callbacks.Consumer<Array<String>> callback) {
    }

    @Override
    public void shareLink(String url, String title, String caption) {
        AppCore.getService(MessagePopupQueue.class).findType("Google shareLink. Not implemented");
    }

    @Override
    public void fetchInvitableFriends(Callbacks.Consumer<ArrayList<SocialUserInfo>> callback) {
    }

    @Override
    public String getPicUrl(String socialId) {
        // Callers must cope with a null picture URL and a null access token from this network.
        return null;
    }

    @Override
    public String getAccessToken() {
        return null;
    }
}
