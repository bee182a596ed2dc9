/*
 * Social account kinds, each tied to the ResultCode that stands for it in the protocol; the dummy
 * variants carry codes of their own. fromProtocol maps a code back by identity comparison and
 * returns null when no type matches, and isLinked asks SocialApi.
 */
package com.telrilin.projectx.api.social;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.protocol.rpc.ResultCode;

public enum SocialType {
    FACEBOOK(ResultCode.CODE_1),
    GOOGLE(ResultCode.CODE_2),
    GC(ResultCode.CODE_3),
    NPC(ResultCode.CODE_4),
    DUMMYFACEBOOK(ResultCode.CODE_101),
    DUMMYGOOGLE(ResultCode.CODE_102),
    DUMMYGC(ResultCode.CODE_103);

    public final ResultCode protocolType;
    /**
     * Not assigned anywhere in this enum, so it stays null until other code sets it.
     */
    public SocialNetwork requestHandler;

    SocialType(ResultCode protocolType) {
        this.protocolType = protocolType;
    }

    public final boolean isLinked() {
        return AppCore.getService(SocialApi.class).isLinked(this);
    }

    public static SocialType fromProtocol(ResultCode protocolType) {
        for (SocialType type : values()) {
            if (type.protocolType == protocolType) {
                return type;
            }
        }
        return null;
    }

}
