/*
 * Runs the lockpicking minigame. It shows a LockpickComponent whose "progress" value follows
 * LockpickingApi notices: a broken lock sets it to 1, and each open try sets it from argument 0.
 * The id, description and HUD text come from the LockPickingActivity that chapterApi finds for the
 * context's activityId.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telrilin.projectx.api.minigames.LockpickingApi;
import com.telrilin.projectx.protocol.activity.LockPickingActivity;
import com.telrilin.projectx.protocol.activity.LockPickingContext;
import com.telrilin.projectx.screen.components.autopsy.LockpickComponent;
import com.telrilin.projectx.l10n.Localization;

public class LockpickingGameScreen extends MiniGameScreen2 {
    private LockpickComponent lockpick;
    private LockpickingApi lockpickingApi;

    {
        lockpick = ActorBuilders.ofIn(this, new LockpickComponent()).build();
        lockpickingApi = getInstance(LockpickingApi.class);
    }

    @Override
    protected final Consumer getController() {
        return lockpickingApi;
    }

    @Override
    public final void onNotice(Notice notice) {
        super.onNotice(notice);
        if (notice.is("EVENT_LOCK_BROKEN")) {
            lockpick.setProgress("progress", 1.0F);
        }
        if (notice.is("EVENT_LOCK_OPEN_TRY")) {
            // Here the value is argument 0, unlike the fingerprint notices, which use argument 1.
            lockpick.setProgress("progress", notice.getFloat(0));
        }
    }

    @Override
    protected final void setupScene() {
        com.badlogic.gdx.scenes.scene2d.m.d(new Actor[]{currentScene});

    }

    @Override
    protected final String getMiniGameId() {
        // getKey must be a LockPickingContext. The activity's resultImage serves as the minigame
        // id.
        LockPickingActivity activity = chapterApi.findLockPickingActivity(((LockPickingContext) getKey()).activityId);
        return activity.resultImage;
    }

    @Override
    protected final String getDescription() {
        LockPickingActivity activity = chapterApi.findLockPickingActivity(((LockPickingContext) getKey()).activityId);
        return Localization.getString(chapterApi.getChapterId(), activity.resultText);
    }

    @Override
    protected final String getHudText() {
        LockPickingActivity activity = chapterApi.findLockPickingActivity(((LockPickingContext) getKey()).activityId);
        return Localization.getString(chapterApi.getChapterId(), activity.hudText);
    }
}
