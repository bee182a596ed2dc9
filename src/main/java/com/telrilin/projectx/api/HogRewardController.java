/*
 * Turns a finished item-hunt session into rewards. On the finish notice from ItemHuntController,
 * it copies the session results into the shared rewardData and decides win or loss. It then
 * computes level points, cash and energy using any active bonus multipliers, and keeps the best
 * score per activity in the chapter progress. Finally it credits the player's resources and
 * broadcasts "reward_computed" with the result and the star counts from before and after
 * crediting. setup must run before any notice arrives, because it both subscribes and caches the
 * controller whose state is read.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.chapter.ChapterProgress;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.hog.RewardResult;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.WinConditions;
import com.telrilin.projectx.protocol.booster.BonusType;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;

public class HogRewardController extends NoticeHandler implements Setup {
    /**
     * Reused across sessions and overwritten field by field on every finish notice, so anyone
     * holding this object sees the latest session.
     */
    public RewardResult rewardData = new RewardResult();
    private ItemHuntController hogState;

    @Override
    public void setup() {
        registerType(ItemHuntController.class);
        hogState = AppCore.getService(ItemHuntController.class);
    }

    @Override
    public void onNotice(Notice notice) {
        if (notice.is("EVENT_HOG_FINISED")) {
            String grind = AppCore.getService(ChapterApi2.class).getGrindContextId(hogState.questInfo.contextId);
            // Read before any resources are credited, so the outgoing notice can compare it with
            // starsCount taken afterwards.
            int previousStarsCount = ItemHuntController.starsFor(grind);
            rewardData.questInfo = hogState.questInfo;
            rewardData.chapterStage = hogState.chapterStage;
            rewardData.score = hogState.score;
            rewardData.elapsedTime = hogState.elapsedTime;
            rewardData.streakCount = hogState.streakCount;
            String questId = rewardData.questInfo.contextId;
            ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
            String grindId = chapterApi.getGrindContextId(questId);
            String chapterId = chapterApi.chapter.data.id;
            rewardData.stars = hogState.stars;
            // isWin reads rewardData.score and streakCount, so this call must stay after the
            // copies above.
            rewardData.win = isWin(hogState.levelInfo.winConditions);
            // Looking up a multiplier also spends the bonus, so each call has a side effect: the
            // THREE bonus is spent for level points and the ZERO bonus for cash.
            int multiplier = bonusMultiplier(BonusType.THREE, questId);
            // Experience entry 0 is used on a win and entry 1 on a loss; for example, 40
            // experience with a multiplier of 2 gives 80 level points, rounded up.
            rewardData.levelPoints = (int) (long) Math.ceil((float) hogState.chapterProgressConfig.experience.get(rewardData.win ? 0 : 1).longValue() * multiplier);
            float coef = (float) AppCore.getService(ConfigApi.class).chapterLoader.session.resources.cashScoringMultiplier;
            multiplier = bonusMultiplier(BonusType.ZERO, questId);
            // Cash is rounded up twice: a coefficient of 0.5 and a score of 135 give ceil(67.5) =
            // 68, which is then multiplied by the multiplier and rounded up again.
            rewardData.cash = (int) (long) Math.ceil(Math.ceil(coef * (long) rewardData.score) * (float) multiplier);
            // Energy is given only for a win.
            rewardData.energy = rewardData.win ? (int) hogState.energyRewardFor(hogState.questInfo) : 0;

            // keep the best score of the activity within the chapter progress
            int score = rewardData.score;
            ChapterProgress progress = chapterApi.progress;
            v<String, Integer> bestScores = progress.getBestScores(chapterId);
            int previousBest = bestScores.b(grindId, Integer.valueOf(0)).intValue();
            bestScores.a(grindId, Integer.valueOf(Math.max(previousBest, score)));
            progress.getChapterRecord(chapterId).save();
            // A record needs a strictly higher score, so matching the old best, or a first score
            // of 0, is not a record.
            rewardData.newRecord = score > previousBest;
            rewardData.bestScore = chapterApi.progress.getBestScores(chapterApi.chapter.data.id).b(grindId, Integer.valueOf(0));

            // Level points pass through PlayerApi.pointsUntilLevel before they are added.
            Resource.LEVEL_POINTS.add(AppCore.getService(PlayerApi.class).pointsUntilLevel(rewardData.levelPoints), questId);
            Resource.CASH.add(rewardData.cash, questId);
            Resource.ENERGY.add(rewardData.energy, questId);

            String grindActivityId = AppCore.getService(ChapterApi2.class).getGrindContextId(questId);
            PlayerResources2.addActivityRewards(rewardData.score, rewardData.win ? 1 : 0, grindActivityId, questId);
            int starsCount = ItemHuntController.starsFor(grind);
            fireNotice("reward_computed", GateType.VALUE_0, rewardData, questId, Integer.valueOf(previousStarsCount), Integer.valueOf(starsCount));
        }
    }

    /**
     * Returns 1 when no bonus of this type is active; otherwise it marks the bonus as used for
     * this level and returns its multiplier.
     */
    private static int bonusMultiplier(BonusType bonusType, String level) {
        InventoryApi inventoryApi = AppCore.getService(InventoryApi.class);
        HappyHourBonusConfig bonusConfig = inventoryApi.getBonus(bonusType);
        if (bonusConfig != null) {
            inventoryApi.useBonus(bonusConfig, level);
            return bonusConfig.multiplierValue;
        }
        return 1;
    }

    /**
     * Each condition applies only when its isset flag is set and its limit is positive, and later
     * checks are skipped once one fails; if no condition applies, the session is a win. The timer
     * condition counts as won only when itemSlots is null or empty and pendingItems.b is not above
     * 0.
     */
    private boolean isWin(WinConditions winConditions) {
        boolean isWin = true;
        boolean checkTimer = winConditions.__isset_vector[0];
        boolean checkScore = winConditions.__isset_vector[1];
        boolean checkCombo = winConditions.__isset_vector[2];

        if (checkTimer && winConditions.timeLimit > 0) {
            isWin = !(!ArrayOps.isNullOrEmpty(hogState.itemSlots)
                    || hogState.pendingItems.b > 0);
        }
        if (isWin && checkScore && winConditions.scoreLimit > 0) {
            isWin = rewardData.score >= winConditions.scoreLimit;
        }
        if (isWin && checkCombo && winConditions.comboItems > 0) {
            isWin = rewardData.streakCount >= winConditions.comboItems;
        }
        return isWin;
    }
}
