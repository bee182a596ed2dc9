/*
 * Holds one leaderboard entry's social type, id and value, filled either by a constructor or
 * through accept from a HogLeaderboardPosition.
 */
package com.telrilin.projectx.screen.components.hog;

import cm.common.util.functional.Consumer;

import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.protocol.leaderboard.HogLeaderboardPosition;

public class SocialValue implements Consumer {
    public SocialType socialType;
    public String socialId;
    public long value;


    /**
     * Overwrites all three fields in the same way as the position constructor; any argument other
     * than a HogLeaderboardPosition fails the cast.
     */
    @Override
    public final void accept(Object o) {
        HogLeaderboardPosition lb = (HogLeaderboardPosition) o;
        socialType = SocialType.fromProtocol(lb.authType);
        socialId = lb.socialId;
        value = lb.value;
    }

    public SocialValue(SocialType type, String id, long value) {
        this.socialType = type;
        this.socialId = id;
        this.value = value;
    }

    public SocialValue(HogLeaderboardPosition lbp) {
        this(SocialType.fromProtocol(lbp.authType), lbp.socialId, lbp.value);
    }

    @Override
    public String toString() {
        return "[social: " + socialType.name() + "/" + socialId + ", value: " + value + "]";
    }
}
