/*
 * Shared base of the cutscene screens. It holds the CutsceneApi controller, chapter access, a
 * title label, the root dialogue group and the list of Spine models. consumeModel finds the
 * scene's Spine actor and chooses which animation plays first. The static listeners and
 * dispatchers turn Spine events, animation starts and animation ends into pooled ActorEvents,
 * which fireEvent hands to each actor they reach; both dispatchers return false from test.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.array.PairMatcher;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;
import com.badlogic.gdx.scenes.scene2d.ActorEvent;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.Pools;
import com.telrilin.projectx.api.CutsceneApi;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.dialogue.TapDialogue;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.esotericsoftware.spine.AnimationStateEx;

import java.util.ArrayList;
import java.util.List;

/** care that common logic to show animations */
public class CutsceneScreenBase extends AbstractChapterScreen {
    protected CutsceneApi sceneApi = getInstance(CutsceneApi.class);
    protected ChapterApi2 chapterApi = getInstance(ChapterApi2.class);
    com.badlogic.gdx.scenes.scene2d.ui.f title = ActorBuilders.labelFrom(this, Font.roboto_condensed_xl).a((CreateHelper.Align.CENTER)).h();
    TapDialogue rootGroup = ActorBuilders.ofIn(this, new TapDialogue()).a(TapDialogue.createDismissListener((TapDialogue) null)).h();

    /**
     * Filled by subclasses; consumeModel and the static helpers act on all entries.
     */
    protected ArrayList<SpineActor> models = new ArrayList<SpineActor>();

    @Override
    protected Consumer getController() {
        return sceneApi;
    }

    /**
     * ae.d is kept when already set and filled from the actor only when null, while ae.e is
     * overwritten on every call, so one event passed to several actors points at each in turn.
     */
    protected static void fireEvent(b actor, ActorEvent ae) {
        if (ae.d == null) {
            ae.d = actor.j_2;
        }
        ae.e = actor;
        actor.a(ae, false);
    }
    
    /**
     * Example: with an empty animation and the property animation set to walk, walk is used. If
     * every model has walk, next plays it when it has walk itself, otherwise all models play it.
     * If not all models have walk, all play start, and if that fails next replays its animation.
     */
    public static SpineActor consumeModel(String animation, ParticleGroup cutscene,  List<SpineActor> models) {
    	// With no scene, or no Spine actor in it, the result is null and nothing plays.
    	SpineActor next = cutscene == null ? null : (SpineActor) m.a(cutscene, SpineActor.SPINE_ACTOR_FILTER);
    	SpineActor model = null;
    	new StringBuilder("CutsceneScreenHelper.consumeModel() ").append(m.j(next));
        if (next != null) {
            // what param has a priority over property
            animation = CommonUtils.firstNonNull(StringUtils.isEmpty(animation) ? null : animation, AppCore.getProperty("animation"));
                if (SpineActor.hasAnimationInAll(animation, models)) {
                    // whether the model itself has this animation
                    boolean hasAnimation = animation != null && next.getAnimation(animation) != null;
                    if (hasAnimation) {
                        next.setAnimation(animation, false);
                    } else {
                        SpineActor.playAnimationInAll(animation, models);
                    }
                } else {
                    // playAnimationInAll returning false for start is what sends next back to
                    // replaying.
                    if (!SpineActor.playAnimationInAll("start", models)) {
                        next.replayAnimation();
                    }
                }
            next.j();
            model = next;
        }
        return model;
    }

    @Deprecated
    public static final AnimationStateEx.a screenEventListener = new AnimationStateEx.a() {
        @Override
        public void a(SpineActor actor, com.esotericsoftware.spine.d event) {
            // Dispatches over the stage of whichever screen is current when the event fires, not a
            // stage stored with the listener.
            m.b(AppCore.getService(ScreenManager.class).getCurrentScreen().getStage(), event, animationEventDispatcher);
        }
    };

    protected static PairMatcher<b, com.esotericsoftware.spine.d> animationEventDispatcher = new PairMatcher<b, com.esotericsoftware.spine.d>() {
        @Override
        public boolean test(b actor, com.esotericsoftware.spine.d event) {
            // The pooled event is freed right after fireEvent, so it is only valid during
            // dispatch.
            ActorEvent ae = Pools.obtain(ActorEvent.class);
            ae.a_4 = actor;
            ae.b = ActorEvent.EventType.AnimationEvent;
            ae.a(ActorEvent.PropertyKey.AnimationEvent, event);
            fireEvent(actor, ae);
            Pools.free(ae);
            return false;
        }
    };

    public static PairMatcher<b, ActorEvent> actorEventDispatcher = new PairMatcher<b, ActorEvent>() {
        @Override
        public boolean test(b actor, ActorEvent ae) {
            fireEvent(actor, ae);
            return false;
        }
    };

    @Deprecated
    public static final AnimationEventListener legacyListener = new AnimationEventListener();

    @Deprecated
    protected static final class AnimationEventListener extends AnimationStateEx.a {

        public AnimationEventListener() {}

        @Override
        public void a(SpineActor actor, AnimationStateEx.d entry) {
            super.a(actor, entry);
            // entry.a.a is passed as the animation name for both start and end events.
            postAnimationEvent(actor, ActorEvent.EventType.AnimationStartEvent, entry.a.a);
        }

        @Override
        public void b(SpineActor actor, AnimationStateEx.d entry) {
            super.b(actor, entry);
            postAnimationEvent(actor, ActorEvent.EventType.AnimationEndEvent, entry.a.a);
        }

        private static void postAnimationEvent(b actor, ActorEvent.EventType eventType, String animationName) {
            ActorEvent actorEvent = Pools.obtain(ActorEvent.class);
            actorEvent.a_4 = actor;
            actorEvent.b = eventType;
            actorEvent.a(ActorEvent.PropertyKey.AnimationName, animationName);
            
            // Dispatch starts from the actor's m.c result cast to g, not from the screen stage as
            // in screenEventListener.
            g root = (g) m.c(actor);
            m.b(root, actorEvent, CutsceneScreenBase.actorEventDispatcher);
            Pools.free(actorEvent);
        }

    }
}
