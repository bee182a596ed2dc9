/*
 * Runs an interrogation mini game as a series of dialog stages from an InterrogationActivity.
 * accept stores the InterrogationContext. complete starts the round, finds the activity by id in
 * the chapter's interrogations, resets the reward and opens the first stage through ChapterDialog.
 * On finish_dialog, the game moves to the next stage if the correct choice was made and replays
 * the same stage otherwise. Wrong choices lower the reward, which getRemainingSeconds returns and
 * the base class pays out when the round ends after the last stage.
 */
package com.telrilin.projectx.api.minigames;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.MathUtils;
import cm.common.util.functional.Consumer;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.dialog.ChapterDialog;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.InterrogationActivity;
import com.telrilin.projectx.protocol.activity.InterrogationContext;
import com.telrilin.projectx.protocol.activity.InterrogationStage;
import com.telrilin.projectx.screen.components.Completable;

import java.util.ArrayList;
import java.util.List;

public class InterrogationApi extends MiniGameApi implements Consumer, Completable, Setup {
	public static final String STAGE_CHANGE_EVENT = TAG + "EVENT_STATE_GAME_STAGE";
	public static final String REWARD_CHANGE_EVENT = TAG + "EVENT_REWARD_CHANGE";
	public static final String CLUE_SELECTED_EVENT = TAG + "EVENT_CLUE_SELECTED";
	public static final String CHOICE_SELECTED_EVENT = TAG + "EVENT_CHOISE_SELECTED";
	public static final String SHOW_CHOICES_EVENT = TAG + "EVENT_SHOW_CHOICES";

	private InterrogationContext interrogation;
	private InterrogationActivity currentStage;
	public InterrogationStage currentDialog;

	int stageIndex = 0;

	private int reward;

	ChapterDialog dialogSystem = new ChapterDialog();

	public String selectedClue;
	private boolean choiceMade;

	public ArrayList<DialogNode> leftItems = new ArrayList<>();
	public ArrayList<DialogNode> rightItems = new ArrayList<>();

	@Override
	public final void setup() {
		super.setup();
		registerType(DialogQueue.class);
	}

	@Override
	public final void accept(Object data) {
		interrogation = (InterrogationContext) data;
	}

	// finds the interrogation activity and starts its first stage
	@Override
	public final void complete() {
		// super.complete() runs start(), which resets the game and sets InProcess, so the stage
		// setup below happens in an active round.
		super.complete();

		ChapterApi2 chapterApi = this.chapterApi;
		String activityId = interrogation.activityId;

		List interrogationActivities = chapterApi.chapter.data.interrogations;
		final int n = interrogationActivities.size();
		InterrogationActivity act = null;
		for (int i = 0; i < n; ++i) {
			InterrogationActivity candidate = (InterrogationActivity) interrogationActivities.get(i);
			if (candidate.id.equals(activityId)) {
				act = candidate;
				break;
			}
		}

		currentStage = act;

		// Both lists are emptied once per round; leftItems then collects nodes across all stages.
		ArrayOps.clearAll(leftItems, rightItems);
		reward = getInitialReward();

		// The whole activity is handed over once, and each stage is then chosen through setStage.
		dialogSystem.accept(currentStage);
		// Starts at 0 because nextStage increments before reading, which makes stage numbers
		// 1-based.
		stageIndex = 0;

		nextStage();

		// Posts the current and initial reward, e.g. 100 and 100 at the start.
		postValue2(REWARD_CHANGE_EVENT, reward, getInitialReward());
	}

	private int getInitialReward() {
		return (int) config.actionReward.initValue;
	}

	private void nextStage() {
		stageIndex++;

		// stageIndex - 1 turns the 1-based stage number into a list index; the first call, with
		// stageIndex 1, reads index 0. A null result ends the round.
		currentDialog = ArrayOps.getOrNull(currentStage.stages, stageIndex - 1);
		// A clue chosen in one stage does not carry over to the next.
		selectedClue = null;
		if (currentDialog == null) {
			endGame();
		} else {
			startDialog();
		}
	}

	private void startDialog() {
		// Cleared on every start or replay of a dialog, so a stage advances only after a correct
		// choice in that playthrough.
		choiceMade = false;
		postValue2(STAGE_CHANGE_EVENT, stageIndex, currentDialog);
		dialogSystem.setStage(stageIndex);
		dialogSystem.complete();
	}

	@Override
	public final int getRemainingSeconds() {
		// In this game the reward, not the timer, is reported and paid when the round ends.
		return reward;
	}

	@Override
	public final void onNotice(Notice notice) {
		super.onNotice(notice);
		// Notices are ignored outside InProcess, so a finish_dialog that arrives after endGame
		// does not restart a stage.
		if (state == GameState.InProcess) {
			if (notice.is("finish_dialog")) {
				if (choiceMade) {
					nextStage();
				} else {
					startDialog();
				}
			}
			if (notice.is("EVENT_SELECT_DIALOG")) {
				DialogNode item = (DialogNode) notice.get(0);
				// Root nodes are never collected.
				if (!item.isRoot) {
					ArrayOps.addIfNotNull(leftItems, item);
				}
			}
			if (notice.is("next_dialog")) {
				notice.get(0);
			}
		}
	}

	public final void selectChoice(DialogNode item) {
		boolean correct = isCorrectChoice(item);
		if (correct) {
			choiceMade = true;
			postValue1(CHOICE_SELECTED_EVENT, true);
		} else {
			// Each wrong choice subtracts penaltyPerAction, clamped at 0. For example, 100 with penaltyPerAction
			// 15 gives 85, and 10 gives 0.
			reward = MathUtils.clampInt((int) -config.actionReward.penaltyPerAction + reward, 0, Integer.MAX_VALUE);
			postValue2(REWARD_CHANGE_EVENT, reward, getInitialReward());
			postValue1(CHOICE_SELECTED_EVENT, false);
		}
	}

	public final boolean isCorrectChoice(DialogNode item) {
		// Calls equals on correctChoice, so the current stage must define it.
		return currentDialog.correctChoice.equals(item.id);
	}

	@Override
	public final String getId() {
		return interrogation.id;
	}

	public final void clueSelected(String type) {
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
		// The clue is correct if it equals correctClue or the path that getItemPath returns for
		// correctClue.
		boolean correct = currentDialog.correctClue.equals(type) || chapterApi.getItemPath(currentDialog.correctClue).equals(type);
		postValue1(CLUE_SELECTED_EVENT, correct);
		// Recorded even when the clue is wrong.
		selectedClue = type;
	}

	public final void selectClue(String type) { clueSelected(type); }

	@Override
	public final GateType getType() {
		return GateType.INTERROGATION;
	}

}
