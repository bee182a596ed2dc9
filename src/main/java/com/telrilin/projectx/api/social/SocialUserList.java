/*
 * Wraps a mutable list of social users, filled from the constructor's arguments in order.
 */
package com.telrilin.projectx.api.social;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SocialUserList {
    public final List<SocialUserInfo> users;

    public SocialUserList(SocialUserInfo... users) {
        this.users = new ArrayList<SocialUserInfo>();
        Collections.addAll(this.users, users);
    }
}
