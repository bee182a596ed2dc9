/*
 * Receives sign-in results from a SocialNetwork: onUserData takes the user, the friend list and an
 * accept-or-reject callback, and signIn is the fallback the Facebook flow calls.
 */
package com.telrilin.projectx.api.social;

import cm.common.util.Callbacks;

import java.util.ArrayList;

/**
 * @see FacebookSocial
 */
public interface SocialListener {
    void onUserData(SocialType socialType, SocialUserInfo user, ArrayList<SocialUserInfo> friends, Callbacks.BooleanConsumer callback);

    void onSignedIn(SocialType socialType);

    void signIn(Callbacks.BooleanConsumer callback);
}
