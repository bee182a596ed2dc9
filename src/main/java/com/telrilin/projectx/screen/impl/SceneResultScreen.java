/*
 * Shows the outcome of a finished hunt from the reward data that HogRewardController holds. The
 * texts are filled when notices are registered, and filled again each time that controller posts
 * "reward_computed". The board passed in params under "background" is kept in a field until onBack
 * clears it and opens MissionScreen.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.api.HogRewardController;
import com.telrilin.projectx.hog.RewardResult;
import com.telrilin.projectx.screen.components.hog.HogPanel;

/**
 * The result of a finished item hunt ("base.hog.result.screen" under the resource bar), over the
 * hunt's own board that HogScreen hands on as "background": win or loss, stars, score and best
 * score, and the cash, energy and level points that HogRewardController granted. Continue goes
 * back to the missions.
 */
public class SceneResultScreen extends SpecialOfferScreen {
    /**
     * Star names in display order. showResult enables each one whose index is below result.stars,
     * so with 2 stars star_1 and star_2 are on and star_3 is off.
     */
    static final String[] STARS = {"star_1", "star_2", "star_3"};

    private b background;

    public SceneResultScreen() {
        loadCurrentScene("base.hog.result.screen");
        buildPanel();
        // Without this subscription, onNotice would never see "reward_computed" from the
        // controller.
        subscribeTo(HogRewardController.class);
        addListener("btn_continue", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                onBack();
            }
        });
        ready = true;
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        b board = params.get("background");
        // A board that is already held is skipped, so the stage calls run only once for each board
        // across repeated openings.
        if (board != null && board != background) {
            background = board;
            getStage().a(board);
            board.e(0);
        }
        HogPanel hud = params.get("hud_component");
        if (hud != null) {
            hud.animateShow(false);
        }
        // Shows whatever the controller holds now. If the reward is computed later, onNotice shows
        // it again.
        showResult(AppCore.getService(HogRewardController.class).rewardData);
    }

    @Override
    public void onNotice(Notice notice) {
        super.onNotice(notice);
        if (notice.is("reward_computed")) {
            showResult(AppCore.getService(HogRewardController.class).rewardData);
        }
    }

    final void showResult(RewardResult result) {
        setEnabled("win", result.win);
        setEnabled("lose", !result.win);
        for (int i = 0; i < STARS.length; i++) {
            setEnabled(STARS[i], i < result.stars);
        }
        setText("score", result.score);
        setText("best_score", result.bestScore);
        setEnabled("new_record", result.newRecord);
        setText("cash", result.cash);
        setText("energy", result.energy);
        setText("xp", result.levelPoints);
        // The energy text is still set, but the field is hidden when no energy was granted.
        setEnabled("energy", result.energy > 0);
    }

    @Override
    public void onBack() {
        // The field is nulled so that the next registerNotices accepts a board again, even the
        // same one.
        if (background != null) {
            background.i();
            background = null;
        }
        manager.showScreen(MissionScreen.class);
    }
}
