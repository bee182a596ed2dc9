/*
 * Holds a partner's social ids, level, hints, look, chapter and cooldowns, built either from a
 * protocol partner record or from given values. The protocol constructor moves server timestamps
 * onto the local clock, so getCooldownRemaining and isGiftAvailable can compare them with
 * System.currentTimeMillis. getFirstSocialType and getDisplayName try social types in enum
 * declaration order, and getDisplayName gets names through SocialApi.
 */
package com.telrilin.projectx.model.player;

import cm.common.gdx.app.AppCore;
import cm.common.util.impl.ArrayMap;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationGender;
import com.telrilin.projectx.protocol.common2.GiftCoolDown;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.rpc.ResultCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Partner {
    public final v<SocialType, String> socialIds;
    public int hintCount;
    public long level;
    public long cooldown;
    public CustomizationGender gender;
    public List<CustomizationItem> customization;
    public ArrayMap<GiftType, Long> giftCooldowns;
    public String chapterId;

    /**
     * serverTime is treated as the server's current time: each server timestamp below is moved
     * onto the local clock by subtracting it and adding System.currentTimeMillis.
     */
    public Partner(com.telrilin.projectx.protocol.common2.Partner partnerData, long serverTime) {
        // social ids
        Map<ResultCode, String> ids = partnerData.profile.socialIds;
        socialIds = new v<>(ids.size());
        for (Map.Entry<ResultCode, String> entry : ids.entrySet()) {
            socialIds.a(SocialType.fromProtocol(entry.getKey()), entry.getValue());
        }

        // custom look
        this.gender = CustomizationGender.fromProtocol(partnerData.gameAvatar.gender);
        ArrayList<CustomizationItem2> customItems = partnerData.gameAvatar.actual;
        customization = new ArrayList<>(customItems.size());
        for (int i = 0, s = customItems.size(); i < s; i++) {
            CustomizationItem2 customItem = customItems.get(i);
            CustomizationItem item = new CustomizationItem(customItem);
            customization.add(item);
        }

        // hints
        hintCount = partnerData.hints;
        long currentTime = System.currentTimeMillis();
        // Example: cooldown 10000, serverTime 4000 and local time 1000 give 7000, which is 6000 ms
        // ahead of local time, just as it was 6000 ms ahead on the server.
        cooldown = (partnerData.cooldown - serverTime + currentTime);
        level = partnerData.levelPoints;
        // A missing chapter id becomes an empty string.
        chapterId = StringUtils.orDefault(partnerData.actualChapterId, "");

        // gift cooldowns
        giftCooldowns = new ArrayMap<>(GiftType.class, Long.class);

        ArrayList<GiftCoolDown> coolDowns = partnerData.giftCoolDowns;
        for (int i = 0, len = coolDowns.size(); i < len; i++) {
            GiftCoolDown coolDown = coolDowns.get(i);
            // Gift cooldowns get the same shift to local time, keyed by the converted GiftType.
            giftCooldowns.put(GiftType.fromProtocol(coolDown.giftType), coolDown.coolDown - serverTime + currentTime);
        }

    }

    /**
     * Stores the given objects as they are, with no conversion or time shift.
     */
    public Partner(v<SocialType, String> socialIds, long levelPoints, long cooldown, int hintCount,
                   CustomizationGender gender, List<CustomizationItem> customItems, String chapterId, ArrayMap<GiftType, Long> coolDowns) {
        this.socialIds = socialIds;
        this.cooldown = cooldown;
        this.level = levelPoints;
        this.hintCount = hintCount;
        this.gender = gender;
        this.customization = customItems;
        this.chapterId = chapterId;
        this.giftCooldowns = coolDowns;
    }

    /**
     * Returns the first type, in declaration order, for which socialIds.c returns true; if none
     * does, a RuntimeException is thrown.
     */
    public final SocialType getFirstSocialType() {
        SocialType[] allSocialTypes = SocialType.values();
        for (SocialType socialType : allSocialTypes) {
            if (socialIds.c(socialType)) {
                return socialType;
            }
        }
        throw new RuntimeException("Partner should always have at least one social type");
    }

    public final String getSocialId(SocialType type) {
        // Returns an empty string when the lookup gives null.
        return CommonUtils.firstNonNull(socialIds.a(type), "");
    }

    public final boolean isGiftAvailable(GiftType type) {
        // With no stored cooldown the time counts as 0, so the gift is available; otherwise it
        // becomes available once the stored local time has passed.
        Long lastGiftSend = CommonUtils.firstNonNull(giftCooldowns.get(type, true), 0L);
        return lastGiftSend < System.currentTimeMillis();
    }

    public final String getDisplayName() {
        SocialApi socialApi = AppCore.getService(SocialApi.class);
        v ids = socialIds;

        // When socialApi.currentUser is null, no lookup is tried and the result is empty.
        if (null != socialApi.currentUser) {
            SocialType[] types = SocialType.values();
            // The first non-empty name wins: own ids use the linked account's full name, and other
            // ids use the friend name from SocialApi.
            for (SocialType type : types) {
                String playerId = (String) ids.a(type);
                if (StringUtils.isEmpty(playerId)) {
                    continue;
                }

                if (socialApi.isOwnId(type, playerId)) {
                    String displayName = socialApi.getLinkedAccount(type).fullName;
                    if (!displayName.isEmpty()) {
                        return displayName;
                    }
                } else {
                    String displayName = socialApi.getFriendName(type, playerId);
                    if (!displayName.isEmpty()) {
                        return displayName;
                    }
                }
            }
        }

        return "";
    }

    public final long getCooldownRemaining() {
        // A cooldown of zero or less means none; otherwise the remainder is clamped at 0, so
        // cooldown = now + 5000 gives 5000 and a past time gives 0.
        return cooldown > 0 ? (Math.max(0, cooldown - System.currentTimeMillis())) : 0;
    }

    public final boolean hasDefaultSocial() {
        return socialIds.c(NpcPartnerHelper.getNpcSocialType());
    }

    @Override
    public String toString() {
        return "Partner [hintCount=" + hintCount + ", level=" + level + ", socialIds=" + socialIds + ", cooldown=" +
                cooldown + ", chapterId=" + chapterId + ", gender=" + gender + ", customization=" + customization +
                ", giftCooldowns=" + giftCooldowns + "]";
    }
}
