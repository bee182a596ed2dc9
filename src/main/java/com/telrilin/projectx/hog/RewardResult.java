package com.telrilin.projectx.hog;

import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;

/**
 * The outcome of one finished item hunt: copied from ItemHuntController and priced by
 * HogRewardController, then filled with the lockbox bar by LockboxManager.
 */
public class RewardResult {
	public HogContext questInfo;
	public ChapterDataConfig chapterStage;
	public int score;
	/** Play time in ms. */
	public int elapsedTime;
	public int streakCount;
	public int stars;
	public boolean win;
	public int levelPoints;
	public int cash;
	public int energy;
	public boolean newRecord;
	public int bestScore;
	public int barMax;
	public int barValue;
	/** The lockbox this run dropped, or null. */
	public ConsumableItem lockbox;
}
