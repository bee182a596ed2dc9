/*
 * Fills a challenge results panel from model and the ItemHuntController service's levelInfo, then
 * queues its animations. setup caches the three outcome rows and both banners by name, so it must
 * run before refresh. refresh also needs stageActors to hold the actors named maxComboValue or
 * items_count, ui_hog_score and ui_timer_text. The first row always covers combo or item
 * collection, while score and time rows appear only when their win conditions are set, packed into
 * the next free rows. fadeTime carries timing from earlier rows into the time row and the banner,
 * whose action chain ends by running onFinished.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.Callbacks;
import cm.common.util.array.ArrayFilter;

import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.hog.RewardResult;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.particles.actor.ParticleEffectAction;
import com.telrilin.projectx.protocol.activity.ChallengeConfiguration;
import com.telrilin.projectx.protocol.activity.WinConditions;
import com.telrilin.projectx.screen.components.hog.HogPanel;

public final class ChallengeResultsWindow extends NamedGroup<RewardResult> {

    /**
     * Read when refresh builds the banner's action chain, so it must be assigned before refresh;
     * assigning it later leaves the chain already built unchanged.
     */
    public Runnable onFinished;

    private OutcomeView challenge1Label;
    private OutcomeView challenge2Label;
    private OutcomeView challenge3Label;
    private TitleGlowGroup passedBanner;
    private TitleGlowGroup failedBanner;

    /**
     * Searched by name for the actor each row's effect starts from and for the actors that get
     * their own actions; it must be assigned before refresh.
     */
    public HogPanel stageActors;

    @Override
    public final void setup() {
        super.setup();

        challenge1Label = (OutcomeView) findActor("challenge_1");
        challenge2Label = (OutcomeView) findActor("challenge_2");
        challenge3Label = (OutcomeView) findActor("challenge_3");
        passedBanner = (TitleGlowGroup) findActor("challenge_passed");
        failedBanner = (TitleGlowGroup) findActor("challenge_failed");
    }

    @Override
    public final void refresh() {
        super.refresh();

        // Both banners get false here; only the one chosen from model.win gets true again at
        // the end.
        findActor("challenge_passed").b(false);
        findActor("challenge_failed").b(false);

        com.badlogic.gdx.scenes.scene2d.m.a(false, challenge1Label, challenge2Label, challenge3Label);
        challenge1Label.resetLayout();
        challenge2Label.resetLayout();
        challenge3Label.resetLayout();

        final ItemHuntController api = AppCore.getService(ItemHuntController.class);
        final ChallengeConfiguration levelInfo = api.levelInfo;
        final WinConditions conditions = levelInfo.winConditions;

        // A condition counts only when its isset flag is on and its value is positive: index 1
        // guards scoreLimit, 2 comboItems and 0 timeLimit, so a scoreLimit set to 0 still leaves
        // hasScore false.
        final boolean hasScore = conditions.__isset_vector[1] && conditions.scoreLimit > 0;
        final boolean hasCombo = conditions.__isset_vector[2] && conditions.comboItems > 0;
        final boolean hasTime = conditions.__isset_vector[0] && conditions.timeLimit > 0;

        // fadeTime is 0.7 after the first row, 0.9 once a score row is added, then gains 0.2 for a
        // time row and 2.5 before the banner, so the banner chain gets 3.2 with only the first row
        // and 3.6 with all three.
        float fadeTime = 0.7f;

        if (hasCombo) {
            //--- Combo Limit Label ---
            challenge1Label.setDescription(Localization.format("base", "m.challenge.combo-limit", conditions.comboItems));
            final String itemsPrefix = Localization.getString("base", "m.challenge.result-items");
            challenge1Label.accept(TextBuilder.getInstance().concat3(itemsPrefix, " 0/", conditions.comboItems));
            // Equal values pass: comboItems 5 with streakCount 5 passes, 4 fails.
            challenge1Label.setResult(model.streakCount >= conditions.comboItems);
            challenge1Label.b(true);

            final com.badlogic.gdx.scenes.scene2d.ui.f comboLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) stageActors.findActor("maxComboValue");
            // effectFrom is the actor's (t/2, u_2/2) point passed through a(null, …); effectTo
            // takes the goal's (0, u_2/2) point the same way and Vector2.sub changes it in place,
            // so it holds an offset from the start, not a position.
            final Vector2 effectFrom = comboLabel.a(null, new Vector2(comboLabel.t * .5f, comboLabel.u_2 * .5f));
            final Vector2 effectTo = challenge1Label.goal.a(null, new Vector2(0, challenge1Label.goal.u_2 * .5f)).sub(effectFrom);

            // The effect starts at effectFrom passed through this row's a(...), then its chain
            // runs a looping particle action, the x and y parts of effectTo as two 0.8 actions,
            // and a one-shot particle action.
            challenge1Label.effect.setPosition(challenge1Label.a(effectFrom));
            challenge1Label.effect.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(1f),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(true), ParticleEffectAction.createLooping(),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(effectTo.x, 0, .8f, com.badlogic.gdx.math.d.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0, effectTo.y, .8f, com.badlogic.gdx.math.d.x)),
                    ParticleEffectAction.createOnce()));

            challenge1Label.description.a(com.badlogic.gdx.scenes.scene2d.a.b.a(.5f,
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1, .5f, null)));
            // The mapper turns each value into "prefix n/comboItems", the same shape as the
            // "0/limit" text set by accept above.
            final com.badlogic.gdx.scenes.scene2d.a.ac comboCounter = com.badlogic.gdx.scenes.scene2d.a.ac.a(0, model.streakCount, .5f);
            comboCounter.d = new Callbacks.LongMapper() {
                @Override
                public Object mapLong(long num) {
                    return TextBuilder.getInstance().concat5(itemsPrefix, " ", num, "/", conditions.comboItems);
                }
            };
            challenge1Label.goal.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(.5f),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1, .5f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(.8f), comboCounter));
            challenge1Label.playResultAnimation(2);
            fadeTime = .7f;

        } else {
            //--- Collect items Label ---
            challenge1Label.setDescription(Localization.format("base", "m.challenge.collect-items", levelInfo.collectingObjects));
            final int itemsInBonus = api.getTotalItems();
            final int itemsAllBonusCount = api.totalItems;
            final String itemsPrefix = Localization.getString("base", "m.challenge.result-items");
            challenge1Label.accept(TextBuilder.getInstance().concat3(itemsPrefix, " 0/", itemsAllBonusCount));
            // Passes only when getTotalItems() returns 0; the counter below is built with
            // totalItems minus that value, so 10 and 3 give 7, which its mapper formats as "prefix
            // 7/10".
            challenge1Label.setResult(itemsInBonus == 0);
            challenge1Label.b(true);

            final com.badlogic.gdx.scenes.scene2d.ui.f itemsLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) stageActors.findActor("items_count");
            final Vector2 effectFrom = itemsLabel.a(null, new Vector2(itemsLabel.t * .5f, itemsLabel.u_2 * .5f));
            final Vector2 effectTo = challenge1Label.goal.a(null, new Vector2(0, challenge1Label.goal.u_2 * .5f)).sub(effectFrom);

            challenge1Label.effect.setPosition(challenge1Label.a(effectFrom));
            challenge1Label.effect.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(1f),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(true), ParticleEffectAction.createLooping(),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(effectTo.x, 0, .8f, com.badlogic.gdx.math.d.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0, effectTo.y, .8f, com.badlogic.gdx.math.d.x)),
                    ParticleEffectAction.createOnce()));

            challenge1Label.description.a(com.badlogic.gdx.scenes.scene2d.a.b.a(.5f,
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1, .5f, null)));
            final com.badlogic.gdx.scenes.scene2d.a.ac itemsCounter = com.badlogic.gdx.scenes.scene2d.a.ac.a(0, itemsAllBonusCount - itemsInBonus, .5f);
            itemsCounter.d = new Callbacks.LongMapper() {
                @Override
                public Object mapLong(long num) {
                    return TextBuilder.getInstance().concat5(itemsPrefix, " ", num, "/", itemsAllBonusCount);
                }
            };
            challenge1Label.goal.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(.5f),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1, .5f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(.8f), itemsCounter));
            challenge1Label.playResultAnimation(2);
            fadeTime = .7f;
        }
        if (hasScore) {
            // The limit is formatted once and reused in the description, the starting text and
            // every counter value, so all of them show the same number format.
            final String limit = Localization.formatNumber(conditions.scoreLimit);
            challenge2Label.setDescription(Localization.format("base", "m.challenge.score-limit", limit));
            final String scorePrefix = Localization.getString("base", "m.challenge.result-score");
            challenge2Label.accept(TextBuilder.getInstance().concat3(scorePrefix, " 0/", limit));
            challenge2Label.setResult(model.score >= conditions.scoreLimit);
            challenge2Label.b(true);

            final com.badlogic.gdx.scenes.scene2d.ui.f scoreLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) stageActors.findActor("ui_hog_score");
            scoreLabel.j();
            scoreLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.2f,
                    com.badlogic.gdx.scenes.scene2d.a.ac.a(model.score, 0, .5f))));
            final Vector2 effectFrom = scoreLabel.a(null, new Vector2(scoreLabel.t * .5f, scoreLabel.u_2 * .5f));
            final Vector2 effectTo = challenge2Label.goal.a(null, new Vector2(0, challenge2Label.goal.u_2 * .5f)).sub(effectFrom);

            challenge2Label.effect.setPosition(challenge2Label.a(effectFrom));
            challenge2Label.effect.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(1.2f),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(true), ParticleEffectAction.createLooping(),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(effectTo.x, 0, .8f, com.badlogic.gdx.math.d.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0, effectTo.y, .8f, com.badlogic.gdx.math.d.x)),
                    ParticleEffectAction.createOnce()));

            challenge2Label.description.a(com.badlogic.gdx.scenes.scene2d.a.b.a(.7f,
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1, .5f, null)));
            final com.badlogic.gdx.scenes.scene2d.a.ac scoreCounter = com.badlogic.gdx.scenes.scene2d.a.ac.a(0, model.score, .5f);
            scoreCounter.d = new Callbacks.LongMapper() {
                @Override
                public Object mapLong(long num) {
                    String formatted = Localization.formatNumber(num);
                    return TextBuilder.getInstance().concat5(scorePrefix, " ", formatted, "/", limit);
                }
            };
            challenge2Label.goal.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(.7f),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1, .5f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(.8f), scoreCounter));
            challenge2Label.playResultAnimation(2.2f);
            fadeTime = .9f;
        }
        if (hasTime) {
            // Turns milliseconds into minutes and seconds; minutes wrap at 60 and Math.abs drops
            // the sign, so 125000 gives 2 and 5, and -5000 gives 0 and 5.
            final Callbacks.LongMapper timeMapper = new Callbacks.LongMapper() {
                @Override
                public Object mapLong(long ms) {
                    final int minutes = (int) Math.abs((ms / 60000) % 60);
                    final int seconds = (int) Math.abs((ms / 1000) % 60);
                    final TextBuilder builder = TextBuilder.getInstance();
                    builder.appendTime(minutes, seconds);
                    return builder.toString();
                }
            };

            // The time row takes the third slot only when a score row exists, so the rows that
            // appear stay contiguous.
            final OutcomeView timeLabel = hasScore ? challenge3Label : challenge2Label;
            // Integer division drops the leftover milliseconds: a timeLimit of 90500 gives 90.
            final long seconds = conditions.timeLimit / 1000;
            timeLabel.setDescription(Localization.format("base", "m.challenge.time-limit", seconds));
            final String timePrefix = Localization.getString("base", "m.challenge.result-time");
            timeLabel.accept(TextBuilder.getInstance().concat3(timePrefix, " 0/", seconds));
            // The result is taken from item state, not from elapsed time: it passes only when
            // ArrayOps.isEmpty reports itemSlots empty and pendingItems.b is 0.
            timeLabel.setResult(ArrayOps.isEmpty(api.itemSlots) && api.pendingItems.b == 0);
            timeLabel.b(true);

            final com.badlogic.gdx.scenes.scene2d.ui.f timeItem = (com.badlogic.gdx.scenes.scene2d.ui.f) stageActors.findActor("ui_timer_text");
            timeItem.j();
            // Built with the time left and 0; once elapsedTime exceeds timeLimit the start value
            // is negative, and timeMapper prints it without a sign.
            final com.badlogic.gdx.scenes.scene2d.a.ac timerCounter = com.badlogic.gdx.scenes.scene2d.a.ac.a(conditions.timeLimit - model.elapsedTime, 0, .5f);
            timerCounter.d = timeMapper;
            // fadeTime is still 0.9 with a score row or 0.7 without, so this action gets 1.4 or
            // 1.2 and playResultAnimation below gets 2.4 or 2.2.
            timeItem.a(com.badlogic.gdx.scenes.scene2d.a.b.a(com.badlogic.gdx.scenes.scene2d.a.b.a(fadeTime + .5f, timerCounter)));
            final Vector2 effectFrom = timeItem.a(null, new Vector2(timeItem.t * .5f, timeItem.u_2 * .5f));
            final Vector2 effectTo = timeLabel.goal.a(null, new Vector2(0, timeLabel.goal.u_2 * .5f)).sub(effectFrom);

            timeLabel.effect.setPosition(timeLabel.a(effectFrom));
            timeLabel.effect.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(.5f + fadeTime),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(true), ParticleEffectAction.createLooping(),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(effectTo.x, 0, .8f, com.badlogic.gdx.math.d.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0, effectTo.y, .8f, com.badlogic.gdx.math.d.x)),
                    ParticleEffectAction.createOnce()));

            timeLabel.description.a(com.badlogic.gdx.scenes.scene2d.a.b.a(fadeTime,
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1, .5f, null)));
            final com.badlogic.gdx.scenes.scene2d.a.ac timeCounter = com.badlogic.gdx.scenes.scene2d.a.ac.a(0, model.elapsedTime, .5f);
            timeCounter.d = new Callbacks.LongMapper() {
                @Override
                public Object mapLong(long num) {
                    // Each value is cut to whole seconds before formatting: 42750 against a
                    // 90-second limit gives "prefix 42/90".
                    num /= 1000;
                    return TextBuilder.getInstance().concat5(timePrefix, " ", num, "/", seconds);
                }
            };
            timeLabel.goal.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(fadeTime),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1, .5f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(.8f), timeCounter));
            timeLabel.playResultAnimation(1.5f + fadeTime);
            fadeTime += .2f;

        }
        //--- Resize goal background ---
        final int goalHeight = CreateHelper.b(new com.badlogic.gdx.scenes.scene2d.b[]{challenge1Label, challenge2Label, challenge3Label});
        final com.badlogic.gdx.scenes.scene2d.ui.e goalBg = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("goal_bg");
        goalBg.f(goalHeight + com.badlogic.gdx.scenes.scene2d.m.d(110));
        goalBg.d(((challenge3Label.o() ? challenge3Label.s_2 : (challenge2Label.o() ? challenge2Label.s_2 : challenge1Label.s_2)) - com.badlogic.gdx.scenes.scene2d.m.d(50)));

        com.badlogic.gdx.scenes.scene2d.m.b(new com.badlogic.gdx.scenes.scene2d.b[]{failedBanner, passedBanner});
        // Both banners are reset, then given model.win or its negation, and only the banner chosen
        // from model.win receives the chain ending with onFinished.
        passedBanner.reset();
        failedBanner.reset();
        passedBanner.b(model.win);
        failedBanner.b(!model.win);
        fadeTime += 2.5f;
        final TitleGlowGroup banner = model.win ? passedBanner : failedBanner;
        com.badlogic.gdx.scenes.scene2d.m.b(0f, banner);
        // onFinished is read here when the chain is built, and the ArrayFilter cast only picks the
        // overload for the null argument.
        banner.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(fadeTime),
                com.badlogic.gdx.scenes.scene2d.a.a.a((ArrayFilter) null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1, .25f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.b(onFinished)));
    }

}
