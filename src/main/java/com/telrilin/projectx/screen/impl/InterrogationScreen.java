/*
 * Runs the interrogation mini-game screen. The fields build a HUD scene holding an
 * InterrogationDialog, a blur layer and a vignette, setupScene fills the blur layers from the
 * scene resource, and onNotice drives the dialog from InterrogationApi and MiniGameApi notices.
 * Between notices the screen keeps clueCount and clueProgress: correct choices raise both, wrong
 * choices lower clueProgress, and the InProcess and completion notices reset them. clueProgress
 * becomes the dialog's scale, and clueCount over totalClues becomes the counter progress.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.util.MathHelper;
import cm.common.util.array.PairMatcher;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;
import cm.common.util.reflect.ClassHelper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.InterrogationApi;
import com.telrilin.projectx.api.minigames.MiniGameApi;
import com.telrilin.projectx.gen.overlay.AutoBlurGroup;
import com.telrilin.projectx.gen.overlay.ClueQuizPopup;
import com.telrilin.projectx.gen.overlay.InterrogationDialog;
import com.telrilin.projectx.gen.overlay.RewardProgressView;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.InterrogationActivity;
import com.telrilin.projectx.protocol.activity.InterrogationContext;
import com.telrilin.projectx.protocol.activity.InterrogationStage;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.impl.minigame.MiniGameScreen2;

public class InterrogationScreen extends MiniGameScreen2 {

    private ParticleGroup hud3 = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.dialogue.interrogation.hud")).align(CreateHelper.Align.CENTER).done();
    /**
     * This field is initialised after hud3 because Java runs field initialisers in declaration
     * order, so moving it above hud3 would read hud3 as null. The actor found must be an
     * InterrogationDialog, or construction fails with a cast error.
     */
    private InterrogationDialog interrogationScreens = (InterrogationDialog) hud3.o("InterrogationAllScreens");

    private InterrogationApi miniGameApi = getInstance(InterrogationApi.class);
    private DialogQueue gameApi = getInstance(DialogQueue.class);

    private AutoBlurGroup blurLayer = ActorBuilders.ofIn(this, new AutoBlurGroup()).fillParent().name("backgroundBlur").done();
    private com.badlogic.gdx.scenes.scene2d.ui.e vignette = ActorBuilders.imageNamedIn(this, "base-generic>pop-up-vignette-bg-9")
            .alpha(0.5F)
            .name("darkLayerImage").fillParent().done();

    @Override
    public final void accept(Object arg) {
        super.accept((InterrogationContext) arg);
        setValue("reward_bar", (Object) null);
    }

    @Override
    protected final Consumer getController() {
        return miniGameApi;
    }

    public InterrogationScreen() {
        String tapText;
        // Desktop and WebGL use the click wording and all other platforms use the tap wording. The
        // same formatted text goes into both prompts.
        tapText = Localization.getString("base", GdxPlatform.isDesktopOrWebGL() ? "m.pp.click" : "m.pp.tap");
        String textValue = Localization.format("base", "dlg.interrogation.hud.tap-to-continue", tapText);
        setTextValue("tapToSkip", textValue);
        setTextValue("tap_to_continue", textValue);
    }

    @Override
    public final void onNotice(Notice notice) {
        super.onNotice(notice);
        interrogationScreens.setCluesVisible(false);
        if (notice.is(InterrogationApi.SHOW_CHOICES_EVENT)) {
            interrogationScreens.setCluesVisible(true);
            // Argument 0 is the DialogNode, argument 1 says whether this is the final choice, and
            // argument 2 is an optional clue id. Answers are enabled only for a final choice, and
            // the message fades only when the choice is not final.
            boolean isFinal = notice.getBoolean(1);
            DialogNode dialogNode = (DialogNode) notice.getObject(0);
            interrogationScreens.a(dialogNode);
            interrogationScreens.allCluesActor.b(true);
            ClueQuizPopup clueQuizPopup = interrogationScreens.chooseCluesPanel;
            String clueId = notice.getString(2);
            if (clueId != null) {
                com.badlogic.gdx.scenes.scene2d.utils.e.a(LangHelper.findByKey(clueId, clueQuizPopup.clueButton1, clueQuizPopup.clueButton2, clueQuizPopup.clueButton3));
            }
            interrogationScreens.chooseCluesPanel.setAnswersEnabled(isFinal);

            interrogationScreens.interrogationPulse.a(true);
            interrogationScreens.answerActor.b(true);
            interrogationScreens.dialogPanel.b(false);
            interrogationScreens.messageView.fadeMessage(!isFinal);
            com.badlogic.gdx.scenes.scene2d.m.a(isFinal, 0.2f, 0.4f, findActor("topText"));
        }
        if (notice.is(InterrogationApi.CLUE_SELECTED_EVENT)) {
            interrogationScreens.setCluesVisible(true);
            interrogationScreens.chooseCluesPanel.setAnswersEnabled(false);
            // When argument 0 is true, all four answer buttons recompute their visibility. Answers
            // stay disabled either way.
            if (notice.getBoolean(0)) {
                ClueQuizPopup clueQuizPopup = interrogationScreens.chooseCluesPanel;
                clueQuizPopup.answerButton1.refreshVisibility();
                clueQuizPopup.answerButton2.refreshVisibility();
                clueQuizPopup.answerButton3.refreshVisibility();
                clueQuizPopup.answerButton4.refreshVisibility();
            }
            interrogationScreens.messageView.fadeMessage(true);
            com.badlogic.gdx.scenes.scene2d.m.a(false, 0.2f, 0.4f, findActor("topText"));
        }
        if (notice.is(InterrogationApi.REWARD_CHANGE_EVENT)) {
            RewardProgressView bar = (RewardProgressView) findActor("reward_bar");
            int progress = notice.getInt(0);
            int max = notice.getInt(1);
            // Argument 0 is the progress and argument 1 its maximum. The scaled value is computed
            // only for positive progress: for example, progress 2 of 4 with a barWidth of 200
            // gives 100 plus barPadding.
            bar.rewardProgress.b(progress > 0);
            if (progress > 0) {
                bar.rewardProgress.e(progress / (float) max * bar.barWidth + RewardProgressView.barPadding);
            }
            if (bar.rewardCounter != null) {
                bar.rewardCounter.a(String.valueOf(progress));
            }
        }
        if (notice.is(InterrogationApi.CHOICE_SELECTED_EVENT)) {
            interrogationScreens.interrogationPulse.a(false);
            // A correct choice sets clueProgress to (clueCount + 1) * 0.25, so after a reset to
            // 0.5 the first correct choice keeps 0.5 and the second gives 0.75. A wrong choice
            // subtracts 0.25, clamps the result to 0..1, and leaves clueCount unchanged.
            if (notice.getBoolean(0)) {
                clueCount++;
                clueProgress = ((float) (clueCount + 1)) * 0.25f;
            } else {
                clueProgress = MathHelper.clamp(clueProgress - 0.25f, 0f, 1f);
            }
            // Counter progress is clueCount / totalClues computed in float, so two correct choices
            // give about 0.667.
            setProgress("counter_label", clueCount / ((float) totalClues));
            setProgress("counter_prog", clueCount / ((float) totalClues));
            interrogationScreens.setScale(clueProgress);
            com.badlogic.gdx.scenes.scene2d.m.a(false, 0.2f, 0.0f, findActor("topText"));
        }
        if (notice.is(InterrogationApi.STAGE_CHANGE_EVENT)) {
            // The stage arrives as argument 1. This branch sets answerActor, dialogPanel and
            // allCluesActor to the opposite flags from the show-choices branch and puts the
            // localized stage goal into topText.
            InterrogationStage stage = (InterrogationStage) notice.getArg(1);
            interrogationScreens.setChoice(stage);
            interrogationScreens.allCluesActor.b(false);
            setTextValue("topText", localize(stage.stageGoal));
            com.badlogic.gdx.scenes.scene2d.m.a(false, 0.0f, 0.0f, findActor("topText"));

            interrogationScreens.chooseCluesPanel.setAnswersEnabled(false);
            interrogationScreens.answerActor.b(false);
            interrogationScreens.dialogPanel.b(true);
        }
        if (notice.is("next_dialog")) {
            // Shows the next node with the same answer, dialog and clue flags as a stage change.
            DialogNode dialogNode = (DialogNode) notice.getObject(0);
            interrogationScreens.a(dialogNode);
            interrogationScreens.answerActor.b(false);
            interrogationScreens.dialogPanel.b(true);
            interrogationScreens.allCluesActor.b(false);
            interrogationScreens.chooseCluesPanel.setAnswersEnabled(false);
            interrogationScreens.interrogationPulse.a(false);
        }
        if (notice.is(MiniGameApi.STATE_CHANGE_EVENT, MiniGameApi.GameState.InProcess)) {
            // Entering InProcess resets the counters to their starting values of 0 and 0.5 and
            // zeroes both progress displays.
            clueCount = 0;
            clueProgress = 0.5f;
            setProgress("counter_label", 0.0f);
            setProgress("counter_prog", 0.0f);
        }
        if (notice.is(InterrogationApi.MINI_GAME_COMPLETED_EVENT)) {
            // Completion clears the shown node and resets the counters, but leaves the progress
            // displays as they were.
            interrogationScreens.a((DialogNode) null);
            clueCount = 0;
            clueProgress = 0.5f;
        }
    }

    /**
     * clueProgress starts at 0 and only takes its 0.5 baseline from the InProcess reset.
     * totalClues is the denominator for the counter and for its initial 0/3 text.
     */
    private int clueCount = 0;
    private int totalClues = 3;
    private float clueProgress = 0;

    @Override
    protected final void setupScene() {
        ready = true;
        // getRequest must return an InterrogationActivity here. The field-value dispatch runs only
        // on desktop, because the outer check already excludes WebGL.
        InterrogationActivity interrogationContext = (InterrogationActivity) getRequest();
        if (Gdx.app.getType() != Application.ApplicationType.WebGL) {
            if (GdxPlatform.isDesktop()) {
                LangHelper.dispatchBiAccept(ChapterApi2.FIELD_VALUE_MATCHER, interrogationContext, ClassHelper.nameOf(interrogationContext.getClass()));
            }
        }

        com.badlogic.gdx.scenes.scene2d.b background = findActor("background");
        com.badlogic.gdx.scenes.scene2d.m.m(background);
        // The background keeps false when the scene resource exists, and is set back to true only
        // in the else branch below.
        background.b(false);
        background.k_2.a(background, blurLayer);

        InterrogationDialog dialog = this.interrogationScreens;
        // String.valueOf turns a null goal into the text null, which never matches. Only a Provoke
        // goal, in any letter case and with surrounding spaces trimmed, sets forward to false.
        boolean skipEnabled = "Provoke".equalsIgnoreCase(String.valueOf(interrogationContext.goal).trim());
        dialog.heartbeatArea.forward = !skipEnabled;

        blurLayer.l();
        String sceneResource = getResourceName();
        // if the scene resource exists, load it into the choice panel and into the blur layer
        if (SceneLoader.sceneExists(sceneResource)) {
            ClueQuizPopup clueQuizPopup = dialog.chooseCluesPanel;
            ActorBuilders.ofIn(clueQuizPopup.backgroundBlur, SceneLoader.loadScene(sceneResource)).align(CreateHelper.Align.CENTER).scaleToFit().done();
            clueQuizPopup.backgroundBlur.k_2.a(clueQuizPopup.backgroundBlur, clueQuizPopup.darkLayer);
            com.badlogic.gdx.scenes.scene2d.m.b(false, clueQuizPopup.backgroundBlur);

            // in main blur layer
            ActorBuilders.ofIn(blurLayer, SceneLoader.loadScene(sceneResource)).align(CreateHelper.Align.CENTER).scaleToFit().done();
        } else {
            background.b(true);
        }

        blurLayer.k_2.a(blurLayer, vignette);

        dialog.answerActor.a(ActorPropertyChange.f(dialog.messageView));

        setTextValue("counter_label", "0/" + totalClues);
        setTextValue("ui_message_label", "");

        com.badlogic.gdx.scenes.scene2d.m.a(getStage(), null, "LABEL", PairMatcher.ALWAYS, com.badlogic.gdx.scenes.scene2d.m.A);
    }
}
