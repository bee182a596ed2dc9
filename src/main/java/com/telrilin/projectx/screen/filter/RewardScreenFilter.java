/*
 * Diverts the next open of MissionScreen to CaseProgressScreen after a mission finishes with
 * case-progress rewards. onNotice collects those rewards from each finish_mission notice into a
 * single reused list and arms rewardPending. onOpen passes the list as the "reward" param and then
 * disarms the flag.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.notice.Notice;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.ActivityPhase;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.activity.MissionReward;
import com.telrilin.projectx.screen.impl.CaseProgressScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;

import java.util.ArrayList;

public final class RewardScreenFilter extends ScreenController {
	private ArrayList<MissionReward> rewards = new ArrayList<MissionReward>(2);
	private boolean rewardPending;

	public RewardScreenFilter() {
		addNoticeTypes(ChapterApi2.class);
	}

	@Override
	public final void onOpen(ScreenManager screenManager, ScreenContext context) {
		if (rewardPending && context.nextScreenType == MissionScreen.class) {
			context.nextScreenType = CaseProgressScreen.class;
			context.putParam("reward", rewards);

			rewardPending = false;
		}
	}
	
	@Override
	public final void onNotice(Notice notice) {
		super.onNotice(notice);
		
		if (notice.is("finish_mission")) {
			Mission mission = notice.getArg(0);

			// Each finish replaces the previous selection. A mission with no CASE_PROGRESS rewards
			// sets rewardPending to false, which cancels any earlier redirect that was not yet
			// used.
			rewards.clear();
			for (MissionReward reward : mission.rewards) {
				if (reward.kind == ActivityPhase.CASE_PROGRESS) {
					rewards.add(reward);
				}
			}

			rewardPending = !rewards.isEmpty();
		}
	}
}
