/*
 * Opens UnlockedScenePopup for two notice types from ChapterApi2 and HogRewardController. For
 * finish_mission, the id of each HOG_SCENE reward is looked up among the chapter's
 * challengeHogsContexts, and a match is shown with false once the FIRST_MISSION tutorial has been
 * shown. For reward_computed on GateType.HOG, a winning result whose int parameter 4 equals 5
 * shows its questInfo with true.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;

import com.telrilin.projectx.api.HogRewardController;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.hog.RewardResult;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.activity.ActivityPhase;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.activity.MissionReward;
import com.telrilin.projectx.screen.popup.UnlockedScenePopup;

import java.util.List;

/** Listener for showing the unlocked scene popup when a mission is finished or a reward is computed */
public final class MissionNoticeListener extends ScreenController {

    public MissionNoticeListener() {
        addNoticeTypes(ChapterApi2.class, HogRewardController.class);
    }

    @Override
    public void onOpen(ScreenManager screenManager, ScreenContext context) {
    }

    @Override
    public void onNotice(Notice notice) {
        super.onNotice(notice);

        if (notice.is("finish_mission")) {
            Mission mission = (Mission) notice.getParam(0);
            for (MissionReward r : mission.rewards) {
                if (r.kind == ActivityPhase.HOG_SCENE) {
                    ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
                    String rewardId = r.rewardId;
                    // find the context unlocked by this reward
                    List<HogContext> contexts = chapterApi.chapter.data.challengeHogsContexts;
                    HogContext unlockedContext = null;
                    // Linear scan in which the first context whose id equals the reward id wins;
                    // no match leaves unlockedContext null.
                    for (int i = 0, size = contexts.size(); i < size; i++) {
                        HogContext hogContext = contexts.get(i);
                        if (hogContext.contextId.equals(rewardId)) {
                            unlockedContext = hogContext;
                            break;
                        }
                    }
                    if (unlockedContext != null &&
                            AppCore.getService(PlayerApi.class).isTutorialShown(PlayerApi.TutorialType.FIRST_MISSION)) {
                        UnlockedScenePopup.show(unlockedContext, false);
                        // Leaves the rewards loop, so at most one popup opens per finish_mission
                        // notice; a reward with no matching context, or an unseen tutorial, moves
                        // on to the next reward.
                        break;
                    }
                }
            }
        } else if (notice.is("reward_computed") && notice.getParam(0) == GateType.HOG) {
            RewardResult rewardResult = (RewardResult) notice.getParam(1);
            if (rewardResult.win && notice.getInt(4) == 5) {
                notice.getInt(3);
                UnlockedScenePopup.show(rewardResult.questInfo, true);
            }
        }
    }
}
