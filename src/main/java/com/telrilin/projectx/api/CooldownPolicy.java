/*
 * Decides whether a rewarded video may be offered by applying three time gates on top of the base
 * availability flag. setup must run first. It opens the persistent store that every check uses,
 * records the first launch time, and resets the per-day reward counter when the calendar day moves
 * on. isVideoAvailable blocks videos for a grace period after first launch or after the last
 * purchase. It then enforces a daily count limit and a growing cooldown since the last reward, and
 * only after that returns videoAvailable. AvailabilityChangedTask lets a scheduler fire the
 * availability-changed event on a policy.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.api.ads.VideoAdBase;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.serial.StringKeyStorable;
import cm.common.util.array.ArrayUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.utils.am;
import com.telrilin.projectx.api.payment.PaymentApi;

public abstract class CooldownPolicy extends VideoAdBase implements Setup {
    private static final String KEY_FIRST_LAUNCH = "KEY_FIRST_LAUNCH";
    /**
     * Cooldown in milliseconds, indexed by the number of rewards already granted today: index 0
     * means no wait, index 3 is 15 minutes, and indexes 7 to 9 are all 4 hours.
     */
    private static final long[] REWARD_COOLDOWNS_MS;
    private static final long[] SHORT_REWARD_COOLDOWNS_MS;
    private static final String KEY_DAY = "KEY_DAY";
    private static final String KEY_REWARDED_PER_DAY = "KEY_REWARDED_PER_DAY";
    private static final String KEY_LAST_REWARDED_TIME = "KEY_LAST_REWARDED_TIME";

    static {
        long d = 60 * 1000;
        long[] asArray = new long[]{0, 3 * d, 5 * d, 15 * d, 30 * d, 60 * d, 2 * 60 * d, 4 * 60 * d, 4 * 60 * d, 4 * 60 * d};
        REWARD_COOLDOWNS_MS = asArray;
        d = 1000;
        asArray = new long[]{0, 3 * d, 5 * d, 15 * d, 30 * d, 60 * 60 * d, 2 * 60 * 60 * d, 4 * 60 * 60 * d, 4 * 60 * 60 * d, 4 * 60 * 60 * d};
        SHORT_REWARD_COOLDOWNS_MS = asArray;
    }

    public StringKeyStorable prefs;

    /**
     * Maps today's reward count to the wait before the next video; for example, a count of 2 gives
     * 5 × 60,000 = 300,000 ms.
     */
    public static long getCooldown(int rewardedPerDay) {
        return ArrayUtils.get(REWARD_COOLDOWNS_MS, rewardedPerDay);
    }

    @Override
    public final void setup() {
        prefs = AppCore.getService(ObjectRegistry.class).attach(new StringKeyStorable("vo.save", "VO_SAVE_KEY_PLACEHOLDER"));
        // An empty store and a zero timestamp both count as a first launch, so the timestamp is
        // written once and kept on later starts.
        if (prefs.getMap().size == 0 || prefs.getLong(KEY_FIRST_LAUNCH, 0L) == 0) {
            prefs.put(KEY_FIRST_LAUNCH, Long.valueOf(System.currentTimeMillis()));
        }
        // Day number since the epoch in UTC; for example, 1,700,000,000,000 ms / 86,400,000 gives
        // day 19,675, and any day later than the stored one resets the counter to 0.
        long currentDay = System.currentTimeMillis() / (1000 * 60 * 60 * 24);
        if (prefs.getLong(KEY_DAY, 0L) < currentDay) {
            prefs.put(KEY_DAY, Long.valueOf(currentDay));
            prefs.put(KEY_REWARDED_PER_DAY, Integer.valueOf(0));
        }
    }

    @Override
    public boolean isVideoAvailable() {
        // A transaction time of 0 means no purchase was ever made, which selects the 2-day
        // first-launch gate; otherwise the 5-day post-purchase gate applies. Both products fit in
        // an int (172,800,000 and 432,000,000 ms).
        long lastPaymentTimestamp = AppCore.getService(PaymentApi.class).getLastTransactionTime();
        if (lastPaymentTimestamp == 0) {
            long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0L);
            if (2 * 24 * 60 * 60 * 1000 + firstLaunch > System.currentTimeMillis()) {
                new StringBuilder("video is not available due video offer cooldown after first launch. available in: ").append(StringUtils.formatDuration(firstLaunch + 2 * 24 * 60 * 60 * 1000 - System.currentTimeMillis()));
                return false;
            }
        } else {
            if (5 * 24 * 60 * 60 * 1000 + lastPaymentTimestamp > System.currentTimeMillis()) {
                new StringBuilder("video is not available due video offer cooldown after last transaction time. available in: ").append(StringUtils.formatDuration(lastPaymentTimestamp + 5 * 24 * 60 * 60 * 1000 - System.currentTimeMillis()));
                return false;
            }
        }

        // The daily count matters only after the grace period has passed; the reset in setup
        // decides which cooldown entry is used.
        int rewardedPerDay = prefs.getInt(KEY_REWARDED_PER_DAY);
        if (rewardedPerDay > REWARD_COOLDOWNS_MS.length) {
            return false; // daily limit exceeded
        } else {
            long lastRewardedTime = prefs.getLong(KEY_LAST_REWARDED_TIME, 0L);
            // A stored last reward time of 0 means this wait has already elapsed.
            if (lastRewardedTime + getCooldown(rewardedPerDay) > System.currentTimeMillis()) {
                new StringBuilder("video is not available due video offer cooldown between advertisement. available in: ").append(
                    StringUtils.formatDuration(lastRewardedTime + getCooldown(rewardedPerDay) - System.currentTimeMillis()));
                return false;
            }
        }

        // Even after every cooldown has passed, the result still depends on videoAvailable.
        return videoAvailable;
    }

    /**
     * Keeps the policy it was created with and, when run, fires the base class's
     * availability-changed event on it.
     */
    public static final class AvailabilityChangedTask extends am.a {
        final CooldownPolicy cooldownPolicy;

        public AvailabilityChangedTask(CooldownPolicy cooldownPolicy) {
            super();
            this.cooldownPolicy = cooldownPolicy;
        }

        @Override
        public final void run() {
            cooldownPolicy.fireEvent(VideoAdBase.availabilityChangedAction);
        }
    }
}
