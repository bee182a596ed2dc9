/*
 * Plays one cutscene activity. accept takes a CutsceneContext and points the SpineCommandProcessor
 * at the end callback, stage and root group, then setupCutscene finds the matching
 * CutsceneActivity in the chapter data, loads its scene, adds listeners to the models and starts
 * the first animation through consumeModel. Notices drive the rest: UI commands and hidden dialogs
 * go to the processor, and finish_activity stops it. When the start animation ends, or the
 * processor calls onFinish, onAnimationEnd checks inventory items through PopupManager, and only
 * that callback finishes the activity and pops the screen.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.functional.LangHelper;
import cm.common.util.misc.CommonUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ActorEvent;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.Pools;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.dialogue.TapDialogue;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.activity.CutsceneActivity;
import com.telrilin.projectx.protocol.activity.CutsceneContext;
import com.telrilin.projectx.protocol.activity.HopaNode;
import com.telrilin.projectx.utils.SpineCommandProcessor;
import com.esotericsoftware.spine.AnimationStateEx;

/**
 * Shows the cutscene resource of the current activity and plays its start animation. Spine events are passed to the
 * SpineCommandProcessor; when the animation ends the activity is finished.
 */
public class CutsceneScreen extends CutsceneScreenBase {

    /**
     * Null until setupCutscene loads a scene, and replaced on each setup; consumeModel returns
     * null when it gets a null scene.
     */
    private ParticleGroup cutscene = null;
    com.badlogic.gdx.scenes.scene2d.ui.d background = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.ui.d()).a(Color.BLACK).e().a(TapDialogue.createDismissListener(rootGroup)).h();
    
    /**
     * One processor per screen instance; accept must fill onFinish, stage and root before
     * setupCutscene sends the processor to the models.
     */
    SpineCommandProcessor commandProcessor = new SpineCommandProcessor();

    /**
     * Run when an activity finishes: the "cutsceneRes" and "animation" overrides serve one cutscene,
     * so the next one plays its own resource and start animation.
     */
    public static void reset() {
        AppCore.getProperties().remove("cutsceneRes");
        AppCore.getProperties().remove("animation");
    }
    
    @Override
    public void accept(Object o) {
        super.accept((CutsceneContext) o);
    	
        // Gives the processor the same end path as the single-animation listener; onAnimationEnd
        // sets this back to null.
        commandProcessor.onFinish = onAnimationEnd;
        commandProcessor.stage = getStage();
        commandProcessor.root = rootGroup;
        
        // Runs after super.accept because setup reads data, and after the wiring above because the
        // models get this processor.
        setupCutscene();
    }

    @Override
    public void onNotice(Notice notice) {
        super.onNotice(notice);
        // Stopping the processor here means it issues no more commands once the activity is done.
        if (notice.is("finish_activity")) {
            commandProcessor.stop();
            rootGroup.j();
            m.c(models);
        }
        if (notice.is("EVENT_UI_COMMAND")) {
            // The command text comes from notice argument 1, and argument 0 is cast to b and
            // passed along with it.
            commandProcessor.execute(notice.getString(1), (b) notice.getArg(0), "UI EVENT ON COMPLETE");
        }
        if (notice.is("EVENT_ON_HIDE_DIALOG")) {
        	commandProcessor.onDialogHidden((HopaNode) notice.getArg(0));
        }
    }

    @Override
    public void onDispose() {
        super.onDispose();
        commandProcessor.stop();
        m.e(cutscene);
    }

    private void setupCutscene() {
        m.a(false, rootGroup, title);

        // clean old and setup new particle group
        m.e(cutscene);
        CutsceneContext cctx = (CutsceneContext) data;
        CutsceneActivity activity = null;
        // A linear search by id; if no activity matches, activity stays null and the reads of
        // activity fields below throw.
        for (CutsceneActivity act : chapterApi.chapter.data.cutscenes) {
            if (act.id.equals(cctx.activityId)) {
                activity = act;
                break;
            }
        }
        // A set cutsceneRes property wins over the activity's own resourceId until reset removes
        // it.
        String resource = CommonUtils.firstNonNull(AppCore.getProperty("cutsceneRes"), activity.resourceId);
        try {
            // Narrow screens get the scene at 0.8 scale, all others at 1.
            float scale = ScreenSize.narrow ? 0.8f : 1;
            cutscene = loadScene(resource).g().a().a(scale).a(CreateHelper.Align.CENTER).h();
            cutscene.x();
        } catch (Exception e) {
            // Any exception while loading is reported through CommonUtils.fail with the resource
            // name, so the message names the missing resource instead of carrying the original
            // exception.
            CommonUtils.fail("Cutscene resource not found: " + resource);
        }

        // setup models

        // clean
        m.a(getStage(), null, SpineActor.NAME_OR_SKELETON_MATCHER, ArrayOps.clearFromEnd(models));

        // add listeners
        LangHelper.sendToAll(models, commandProcessor);
        // Every model gets both shared static listeners, which turn Spine events into ActorEvents
        // sent over the stage.
        SpineActor.addListenerToAll(screenEventListener, models);
        SpineActor.addListenerToAll(legacyListener, models);
        // setup initial animation
        SpineActor model = consumeModel(activity.startAnimation, cutscene, models);
        // The end listener is added only when the model has exactly one animation; a model with,
        // say, start and idle gets none, and its end is left to the processor's onFinish.
        if (model != null && model.getAnimationNames().length == 1) {
        	model.addListener(animationListener);
        }
        
        m.b(stage, m.a(clickListener));
    }

    /**
     * Turns a stage input event into a pooled Click ActorEvent, sent through actorEventDispatcher
     * and freed straight after, so handlers must not keep the event.
     */
    @Deprecated
    com.badlogic.gdx.scenes.scene2d.utils.f clickListener = new com.badlogic.gdx.scenes.scene2d.utils.f() {
        @Override
        public void a(InputEvent event, float x, float y) {
            ActorEvent ae = Pools.obtain(ActorEvent.class);
            ae.b = ActorEvent.EventType.Click;
            ae.a_4 = event.f;
            m.b(stage, ae, CutsceneScreenBase.actorEventDispatcher);
            Pools.free(ae);
        }
    };

    private AnimationStateEx.a animationListener = new AnimationStateEx.a() {
        @Override
        public void d(SpineActor actor, AnimationStateEx.d trackEntry) {
            // The listener removes itself, so a later end on the same actor does not start the end
            // path again.
            actor.removeListener(this);
            // The actor is kept in models; onAnimationEnd runs whether or not it was already there.
            ArrayOps.addIfAbsent(models, actor);
            onAnimationEnd.run();
        }
    };

    private Runnable onAnimationEnd = new Runnable() {
        @Override
        public void run() {
            // Clearing onFinish and every model's end listener stops both paths from running this
            // a second time.
            commandProcessor.onFinish = null;
            for (SpineActor model : models) {
                model.removeListener(animationListener);
            }
            // Without data no collecting items are passed. The activity finishes and the screen
            // pops only from the PopupManager callback.
            AppCore.getService(PopupManager.class).checkInventoryItems(data != null? ((CutsceneContext) data).collectingItems : null, new Runnable() {
                @Override
                public void run() {
                    finishActivity();
                    manager.popScreen();
                }
            });
        }
    };
}
