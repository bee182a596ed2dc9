/*
 * Shows a centred ClueBoard for the finding-clues minigame. It locks the board on the pause event
 * and unlocks it on the unpause event. The FindingCluesApi service is both the controller and the
 * registered notice type. The id, description and HUD text are all read from the
 * FindingCluesActivity that chapterApi finds for the context's activityId.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.api.minigames.FindingCluesApi;
import com.telrilin.projectx.api.minigames.MiniGameApi;
import com.telrilin.projectx.protocol.activity.FindingCluesActivity;
import com.telrilin.projectx.protocol.activity.FindingCluesContext;
import com.telrilin.projectx.screen.components.autopsy.ClueBoard;
import com.telrilin.projectx.l10n.Localization;

public class FindingCluesScreen extends MiniGameScreen2 {

    /**
     * Built in a field initializer with the screen as parent, so it exists before setupScene runs.
     */
    private ClueBoard clueBoard = ActorBuilders
            .ofIn(this, new ClueBoard())
            .align(CreateHelper.Align.CENTER)
            .build();

    @Override
    protected final Consumer getController() {
        return AppCore.getService(FindingCluesApi.class);
    }

    public FindingCluesScreen() {
        addNoticeTypes(new Class[]{FindingCluesApi.class});
    }

    @Override
    protected final void setupScene() {
        // nothing to set up: clueBoard is created with the screen
    }

    @Override
    public final void onNotice(Notice notice) {
        super.onNotice(notice);
        // The two checks are independent. A notice that matches neither leaves the lock state as
        // it was.
        if (notice.is(MiniGameApi.PAUSE_EVENT)) {
            clueBoard.setLocked(true);
        }
        if (notice.is(MiniGameApi.UNPAUSE_EVENT)) {
            clueBoard.setLocked(false);
        }
    }

    @Override
    protected final String getMiniGameId() {
        // getKey must be a FindingCluesContext, or the cast throws. This method returns the
        // activity's resultImage as the minigame id.
        FindingCluesActivity activity = chapterApi.findFindingCluesActivity(((FindingCluesContext) getKey()).activityId);
        return activity.resultImage;
    }

    @Override
    protected final String getDescription() {
        // Each getter repeats the activity lookup, so each call reflects the current key.
        FindingCluesActivity activity = chapterApi.findFindingCluesActivity(((FindingCluesContext) getKey()).activityId);
        return Localization.getString(chapterApi.getChapterId(), activity.resultText);

    }

    @Override
    protected final String getHudText() {
        FindingCluesActivity activity = chapterApi.findFindingCluesActivity(((FindingCluesContext) getKey()).activityId);
        return Localization.getString(chapterApi.getChapterId(), activity.hudText);
    }
}
