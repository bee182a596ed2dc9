/*
 * Keeps a progress bar and counter in step with a MiniGameApi model: setup finds both children and
 * takes barWidth from the bar less barPadding, and each a(delta) call rereads the model's time
 * left, progress and remaining seconds.
 */
package com.telrilin.projectx.gen.overlay;

import com.telrilin.projectx.api.minigames.MiniGameApi;

public final class RewardProgressView extends NamedGroup<MiniGameApi> {

    public static final float barPadding = com.badlogic.gdx.scenes.scene2d.m.c(30);

    public com.badlogic.gdx.scenes.scene2d.b rewardProgress;
    public com.badlogic.gdx.scenes.scene2d.ui.f rewardCounter;

    public float barWidth;

    @Override
    public final void setup() {
        super.setup();
        rewardCounter = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("reward_counter");
        rewardProgress = findActor("reward_prog");
        barWidth = rewardProgress.t - barPadding;
    }

    @Override public final void a(float delta) {
        super.a(delta);
        if (model != null) {
            long timeLeft = model.timeLeftMs;
            rewardProgress.b(timeLeft > 0);
            if (timeLeft > 0) {
                // barPadding is added so the value never falls below it; with t 330 and padding
                // 30, barWidth is 300 and progress 0.5 gives 180.
                rewardProgress.e(model.getProgress() * barWidth + barPadding);
            }
            if (rewardCounter != null) {
                rewardCounter.a(String.valueOf(model.getRemainingSeconds()));
            }
        }
    }
}
