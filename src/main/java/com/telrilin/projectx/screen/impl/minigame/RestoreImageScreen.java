/*
 * Runs an image-restoration minigame in stages: the player picks one of four answer slots to
 * rebuild each stage of a damaged image loaded over a HUD. setupScene builds the scene, fills the
 * slots and loads stage 0. A click on a slot fires animationStartEvent and starts an animation
 * whose task ends in animationEndEvent, plus setupSetEvent for a correct answer. onNotice reacts
 * to these notices and moves stepIndex forward, so loadStage runs again for the next stage. The
 * stage actors and images are found by name: "0", "1", … and "set<step>_0" to "set<step>_3".
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.telrilin.projectx.api.minigames.AnimatedSetupMiniGame;
import com.telrilin.projectx.api.minigames.PanelToSlotTask;
import com.telrilin.projectx.api.minigames.SetupBlinkTask;
import com.telrilin.projectx.gen.overlay.AnswerPanel;
import com.telrilin.projectx.gen.overlay.RestoreGameSlot;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.InventoryItem;
import com.telrilin.projectx.protocol.activity.RestoreImageActivity;
import com.telrilin.projectx.protocol.activity.RestoreImageContext;
import com.telrilin.projectx.scene.SceneLoader;

import java.util.ArrayList;

public class RestoreImageScreen extends MiniGameScreen2 {
    private ParticleGroup restoreHud;
    private ParticleGroup damagedImage;
    /**
     * Held as a float so that stepIndex / itemCount in loadStage is a float division.
     */
    private float itemCount;

    private AnimatedSetupMiniGame minigame = getInstance(AnimatedSetupMiniGame.class);
    /**
     * The current stage; it picks the stage actor by name and only changes in onNotice.
     */
    private int stepIndex = 0;

    Group rootGroup = (Group) ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.g()).fillParent().done();

    private final ClickListener clickListener = new ClickListener() {
        @Override
        public final void clicked(InputEvent inputEvent, float x, float y) {
            // The clicked slot; a slot with no AnswerPanel key is ignored.
            RestoreGameSlot restoreGameSlot = (RestoreGameSlot) inputEvent.f;
            // The actor named after the current stage, e.g. "2" at stage 2, which the panel
            // animates over.
            Actor actor = findActor(String.valueOf(stepIndex));
            final AnimatedSetupMiniGame animatedSetupMiniGame = minigame;
            Group group = rootGroup;
            final AnswerPanel answerPanel = restoreGameSlot.getKey();
            if (answerPanel != null) {
                com.badlogic.gdx.scenes.scene2d.m.f(new Actor[]{restoreGameSlot});
                // onNotice handles this by passing false for rootGroup until animationEndEvent
                // passes true again.
                animatedSetupMiniGame.fireNotice(AnimatedSetupMiniGame.animationStartEvent);
                if (answerPanel.isCorrect()) {
                    // The panel is recolored green, and its correct flag is cleared before the
                    // animation runs.
                    answerPanel.setCorrect(false);
                    answerPanel.setColor(Color.GREEN);
                    // Over the image, the panel blinks, then the next stage is set (SetupBlinkTask
                    // fires setupSetEvent before animationEndEvent).
                    Runnable finishAction = animatedSetupMiniGame.createAnimation(group, actor, answerPanel, new SetupBlinkTask(animatedSetupMiniGame, answerPanel));
                    restoreGameSlot.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(0.2f, 0.2f),
                            com.badlogic.gdx.scenes.scene2d.a.a.a(-0.2f, -0.2f),
                            com.badlogic.gdx.scenes.scene2d.a.a.a(finishAction)));
                } else {
                    // The scale in the slot is captured before the animation changes it: the wrong
                    // answer blinks red over the image and goes back to its slot at that scale.
                    final float startX = answerPanel.x_2;
                    Runnable finishAction = animatedSetupMiniGame.createAnimation(group, actor, answerPanel, new PanelToSlotTask(animatedSetupMiniGame, answerPanel, restoreGameSlot, startX));
                    restoreGameSlot.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(0.2f, 0.2f),
                            com.badlogic.gdx.scenes.scene2d.a.a.a(-0.2f, -0.2f),
                            com.badlogic.gdx.scenes.scene2d.a.a.a(finishAction)));
                }
            }
        }
    };

    @Override
    protected final Consumer getController() {
        return minigame;
    }

    @Override
    protected final void setupScene() {
        // These calls use the actors from any earlier setup, since the fields are only replaced
        // below; on the first setup the two fields are still null.
        com.badlogic.gdx.scenes.scene2d.m.c(new Actor[]{damagedImage, restoreHud, rootGroup});
        com.badlogic.gdx.scenes.scene2d.m.d(new Actor[]{damagedImage, restoreHud});

        RestoreImageActivity restoreActivity = chapterApi.findRestoreImageActivity(((RestoreImageContext) getKey()).activityId);

        restoreHud = ActorBuilders.ofIn(rootGroup, SceneLoader.loadScene("base.minigame.restore_image_hud")).pack()
                .align(CreateHelper.Align.CENTER).done();
        // Falls back to the activity id as the scene name when resourceId is null.
        damagedImage = ActorBuilders.ofIn(rootGroup, SceneLoader.loadScene(CommonUtils.firstNonNull(restoreActivity.resourceId, restoreActivity.id))).pack()
                .align(CreateHelper.Align.CENTER).done();

        // The four answer slots get the labels A–D before loadStage fills their values.
        setDataValue("item@1", (Object) "A");
        setDataValue("item@2", (Object) "B");
        setDataValue("item@3", (Object) "C");
        setDataValue("item@4", (Object) "D");
        Actor background = restoreHud.findActor("damaged-set-background");
        CreateHelper.a(damagedImage.findActor("damaged_set"), background);

        // Reset before loadStage(0) so that the progress text shown by loadStage starts at 0.
        stepIndex = 0;
        loadStage(0);
        addListenerToActor("item@1", clickListener);
        addListenerToActor("item@2", clickListener);
        addListenerToActor("item@3", clickListener);
        addListenerToActor("item@4", clickListener);

        com.badlogic.gdx.scenes.scene2d.m.a(true, rootGroup);

        // This lookup casts data, not getKey(), to RestoreImageContext; if no item is found, the
        // "evidence" field shows the missing id instead of a name.
        InventoryItem itemContext = chapterApi.findInventoryItem(((RestoreImageContext) data).usingItem);
        setObjectValue("evidence", itemContext == null
                ? (Object) TextBuilder.getInstance().concat2("no item with id: ", ((RestoreImageContext) data).usingItem)
                : (Object) localize(itemContext.name));
    }

    @Override
    public final void onNotice(Notice notice) {
        // The base class handles the notice first; the three checks below are independent.
        super.onNotice(notice);
        if (notice.is(AnimatedSetupMiniGame.animationEndEvent)) {
            com.badlogic.gdx.scenes.scene2d.m.a(true, rootGroup);
        }
        if (notice.is(AnimatedSetupMiniGame.animationStartEvent)) {
            com.badlogic.gdx.scenes.scene2d.m.a(false, rootGroup);
        }
        if (notice.is(AnimatedSetupMiniGame.setupSetEvent)) {
            // Pre-increment keeps the field equal to the step passed, so the progress text in
            // loadStage reads the new stage.
            loadStage(++stepIndex);
        }
    }


    @Override
    protected final String getMiniGameId() {
        // Each getter looks the activity up again from the context's activityId rather than
        // caching it.
        RestoreImageActivity restoreActivity = chapterApi.findRestoreImageActivity(((RestoreImageContext) getKey()).activityId);
        return restoreActivity.resultImage;
    }

    @Override
    protected final String getDescription() {
        RestoreImageActivity restoreActivity = chapterApi.findRestoreImageActivity(((RestoreImageContext) getKey()).activityId);
        return Localization.getString(chapterApi.getChapterId(), restoreActivity.resultText);
    }

    @Override
    protected final String getHudText() {
        RestoreImageActivity restoreActivity = chapterApi.findRestoreImageActivity(((RestoreImageContext) getKey()).activityId);
        return Localization.getString(chapterApi.getChapterId(), restoreActivity.hudText);
    }

    // number of stage actors named "1", "2", ... before the first missing one
    private int countSlots() {
        // Stays 20 when every actor "1" to "19" is found, since the loop never reaches 20.
        int count = 20;
        for (int i = 1; i < 20; i++) {
            if (findActor(String.valueOf(i)) == null) {
                // E.g. with "1" to "3" present and "4" missing, i is 4 and count is 3.
                count = i - 1;
                break;
            }
        }
        return count;
    }

    private void loadStage(int step) {
        // If any of the four images for this stage is not found, the game is ended; the rest of
        // the method still runs.
        boolean hasNotFount = ArrayOps.contains(null, getStageImages(step));
        if (hasNotFount) minigame.endGame();

        itemCount = countSlots();

        // E.g. stage 1 of 4 slots shows "1/4" and progress 0.25.
        setTextValue("evidence_1", (CharSequence) (stepIndex + "/" + (int) itemCount));
        setProgress("evidence_1", stepIndex / itemCount);

        // Hides actors "0" to the slot count inclusive, then shows only the current stage's actor.
        for (int i = 0, size = countSlots() + 1; i < size; i++) {
            hideActor(String.valueOf(i));
        }

        showActor(String.valueOf(step));

        ArrayList<Actor> list = ArrayOps.clearFromEnd(getStageImages(step));

        // Each answer slot gets an element drawn from this stage's images.
        setValue("item@1", (Object) CommonUtils.pickRandomElement(list, true));
        setValue("item@2", (Object) CommonUtils.pickRandomElement(list, true));
        setValue("item@3", (Object) CommonUtils.pickRandomElement(list, true));
        setValue("item@4", (Object) CommonUtils.pickRandomElement(list, true));
    }

    private Actor[] getStageImages(int step) {
        // Images of the given class named set<step>_0 to set<step>_3.
        return findActors(com.badlogic.gdx.scenes.scene2d.b.class, "set" + step + "_0", "set" + step + "_1", "set" + step + "_2", "set" + step + "_3");
    }
}
