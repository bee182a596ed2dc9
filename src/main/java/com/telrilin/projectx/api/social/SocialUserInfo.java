/*
 * Holds one social user's fixed identity (network, id and full name) plus a string extras map for
 * optional attributes such as picture URL, first and last name, gender and age range.
 */
package com.telrilin.projectx.api.social;

import cm.common.util.impl.ArrayMap;

public class SocialUserInfo {
    public final SocialType type;
    public final String socialId;
    public final String fullName;
    public final ArrayMap<String, String> extras;

    public SocialUserInfo(SocialType type, String socialId, String fullName) {
        this.type = type;
        this.socialId = socialId;
        this.fullName = fullName;
        extras = new ArrayMap<String, String>(String.class, String.class);
    }

    public SocialUserInfo(SocialType type, String socialId, String fullName, ArrayMap<String, String> extras) {
        this(type, socialId, fullName);
        this.extras.putAll(extras);
    }

    @Override
    public String toString() {
        // Extras are left out of this text.
        return "UserSocialInfo [type=" + type + "\n, socialId=" + socialId
                + "\n, fullName=" + fullName + "]";
    }

    /**
     * These accessors read and write fixed extras keys, so getFirstName returns whatever
     * setFirstName last stored, including the "n/a" placeholders written by Facebook parsing.
     */
    public final void setPicUrl(String url) { extras.put("pic_url", url); }

    public final String getFirstName() { return extras.get("first_name"); }

    public final void setFirstName(String v) { extras.put("first_name", v); }

    public final String getLastName() { return extras.get("last_name"); }

    public final void setLastName(String v) { extras.put("last_name", v); }
}
