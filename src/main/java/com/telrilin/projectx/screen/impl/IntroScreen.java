/*
 * Plays an intro made of an optional animation scene from intro_res_id, Spine actors driven by a
 * SpineCommandProcessor, and the uppercase intro_text typed out by a typewriter that IntroTextTask
 * sets up. The intro ends with one closing sequence, kept in skipAction and repeated in the tap
 * listener: dismiss the panel, reset the processor, open next_screen with next_screen_params if
 * set, clear params, and drop introActor. The processor's onFinish reaches that sequence, as does
 * the typewriter's finish through fadeOutAction, and so does a tap or back press once typing is
 * over.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.BaseScreen;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.util.ListCallbacks;
import cm.common.util.functional.LangHelper;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.CutsceneApi;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.dialogue.TapDialogue;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.activity.HopaNode;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.components.TypewriterTextAction;
import com.telrilin.projectx.utils.SpineCommandProcessor;

import java.util.ArrayList;

public class IntroScreen extends BaseScreen {
    String title;
    private ParticleGroup introActor;

    private com.badlogic.gdx.scenes.scene2d.utils.e tapListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public void a(InputEvent event) {
            // Taps are ignored until IntroTextTask has created the typewriter, and for as long as
            // an intro animation actor is present.
            if (typewriter == null || introActor != null) return;
            // a tap before typing starts or after it ends closes the intro
            boolean isFinished = typewriter.g == 0 || typewriter.g >= typewriter.f;
            typewriter.g();
            if (isFinished) {
                com.badlogic.gdx.scenes.scene2d.m.b(getStage(), panel);

                // next_screen and its params are read before params.clear(), which would otherwise
                // lose them. Without a next_screen the intro simply closes.
                Class nextScreen = (Class) params.get("next_screen");
                commandProcessor.reset();

                if (nextScreen != null) {
                    AppCore.getService(ScreenManager.class).openScreenArgs(nextScreen, (Object[]) params.get("next_screen_params"));
                }
                params.clear();
                com.badlogic.gdx.scenes.scene2d.m.a(introActor);
                introActor = null;
            }
        }
    };

    Runnable skipAction = new Runnable() {
        @Override
        public void run() {
            com.badlogic.gdx.scenes.scene2d.m.b(getStage(), panel);

            Class nextScreen = (Class) params.get("next_screen");
            commandProcessor.reset();

            if (nextScreen != null) {
                AppCore.getService(ScreenManager.class).openScreenArgs(nextScreen, (Object[]) params.get("next_screen_params"));
            }
            params.clear();
            com.badlogic.gdx.scenes.scene2d.m.a(introActor);
            introActor = null;
        }
    };

    Runnable fadeOutAction = new Runnable() {
        @Override
        public void run() {
            // Runs skipAction through a stage action built with 3.5f. IntroTextTask sets this
            // runnable as the typewriter's onFinish.
            getStage().a(com.badlogic.gdx.scenes.scene2d.a.b.a(3.5f, com.badlogic.gdx.scenes.scene2d.a.b.b(skipAction)));
        }
    };

    private com.badlogic.gdx.scenes.scene2d.ui.d backdrop = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.ui.d()).rgba(255).listener(tapListener).fillParent().done();
    com.badlogic.gdx.scenes.scene2d.ui.f introLabel = ActorBuilders.labelFrom(this, Font.a_old_typer_nr_l)
            .alignTo(backdrop, CreateHelper.Align.CENTER)
            .contentAlign(CreateHelper.CAlign.TOP)
            .wrap().done();

    TypewriterTextAction typewriter = null;

    TapDialogue panel = ActorBuilders.ofIn(this, new TapDialogue())
            .listener(TapDialogue.createDismissListener((TapDialogue) null)).done();

    SpineCommandProcessor commandProcessor = new SpineCommandProcessor();
    protected ArrayList<SpineActor> actors = new ArrayList<SpineActor>();

    ChapterApi2 chapterApi = getInstance(ChapterApi2.class);
    CutsceneApi coreApi = getInstance(CutsceneApi.class);

    public IntroScreen() {
        ready = true;
    }

    @Override
    public void registerNotices() {
        super.registerNotices();

        // The processor is wired up before the actors receive it below, and its onFinish ends the
        // intro the same way a skip does.
        commandProcessor.onFinish = skipAction;
        commandProcessor.stage = getStage();
        commandProcessor.dialogue = panel;

        title = chapterApi.contextId;
        String introAnimationResId = (String) params.get("intro_res_id");

        // Any previous intro actor is handed to m.d and cleared before a new one may be loaded.
        com.badlogic.gdx.scenes.scene2d.m.d(introActor);
        introActor = null;

        if (introAnimationResId != null) {
            introActor = ActorBuilders.ofIn(this, SceneLoader.loadScene(introAnimationResId))
                    .copyBounds().fitContent()
                    .reference(introLabel)
                    .align(CreateHelper.Align.CENTER).done();
        }
        com.badlogic.gdx.scenes.scene2d.m.a(getStage(), null, SpineActor.NAME_OR_SKELETON_MATCHER, ListCallbacks.collectInto(actors));

        LangHelper.sendToAll(actors, commandProcessor);
        SpineActor.addListenerToAll(CutsceneScreenBase.screenEventListener, actors);
        SpineActor.addListenerToAll(CutsceneScreenBase.legacyListener, actors);

        CutsceneScreenBase.consumeModel("start", introActor, actors);

        // intro_text must be present, because toUpperCase is called on it directly.
        String introText = ((String) params.get("intro_text")).toUpperCase();
        introLabel.c("");
        // Empty text with an animation posts nothing, so typewriter stays null and taps do
        // nothing. Empty text without an animation still posts a task with the empty text.
        if (StringUtils.isEmpty(introText) && introAnimationResId != null) {
            // no text to type while an intro animation is shown
        } else {
            AppCore.postIdle(new IntroTextTask(this, introText));
        }

        com.badlogic.gdx.scenes.scene2d.m.b(false, panel);
    }

    @Override
    public void onNotice(Notice n) {
        super.onNotice(n);

        if (n.is("finish_activity")) {
            commandProcessor.reset();
        }
        if (n.is("EVENT_UI_COMMAND")) {
            // Argument 1 is the command and argument 0 is the actor it targets.
            commandProcessor.execute(n.getString(1), (com.badlogic.gdx.scenes.scene2d.b) n.getObject(0), "UI EVENT ON COMPLETE");
        }

        if (n.is("EVENT_ON_HIDE_DIALOG")) {
            commandProcessor.onDialogHidden((HopaNode) n.getObject(0));
        }
    }

    @Override
    public void onBack() {
        // The tap handler never reads its event, so passing null reuses its guards and closing
        // steps.
        tapListener.a((InputEvent) null);
    }

    @Override
    public String getTitle() {
        return title;
    }
}
