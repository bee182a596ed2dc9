/*
 * Wraps a skeleton built from skeleton data in a scene actor. rebuild measures every mesh and
 * polygon attachment in every skin to size the actor, tracks an optional "_frame_" mesh used to
 * place the actor relative to k_2, and gathers slots whose names contain ".click" or ".area" into
 * region arrays. Each act call runs updateAnimations, which first advances the track entries of
 * animationState and then applies their timelines to the skeleton; each draw offsets the skeleton
 * by minX/minY so the measured bounds start at the actor's position. An AnimationProgressListener
 * appended to every animation records the last applied time, which getWeight maps to 0..1 and
 * setScale drives directly. accept wires a SpineCommandProcessor to the click regions and to the
 * animation listeners.
 */
package com.telrilin.projectx.particles.actor;

import cm.common.gdx.app.Setup;
import cm.common.util.Callbacks;
import cm.common.util.functional.Consumer;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.WeightedScalable;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.MathUtils;
import cm.common.util.array.ArrayFilter;
import cm.common.util.array.PairMatcher;
import cm.common.util.functional.LangHelper;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a.ah;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.utils.SpineCommandProcessor;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationStateEx;
import com.esotericsoftware.spine.h;
import com.esotericsoftware.spine.j;
import com.esotericsoftware.spine.l;
import com.esotericsoftware.spine.n;
import com.esotericsoftware.spine.p;
import com.esotericsoftware.spine.q;

import java.util.List;

/**
 * Setup, WeightedScalable and Consumer are served by setup (reapplies frame placements),
 * getWeight/setScale (progress of currentAnimationName) and accept (takes a
 * SpineCommandProcessor).
 */
public final class SpineActor extends com.badlogic.gdx.scenes.scene2d.c implements Setup, WeightedScalable, Consumer {
    /**
     * Replaced by a new instance on every rebuild, so references to an older skeleton or its slots
     * do not follow later rebuilds.
     */
    public j skeleton;
    public l skeletonData;
    /**
     * Smallest vertex x and y found by rebuild across all skins; they stay 0 until the first
     * rebuild and are subtracted in draw and getSlotBounds so bounds line up with the actor
     * origin.
     */
    public float minX = 0f;
    public float minY = 0f;
    /**
     * getWeight, setScale and replayAnimation look the animation up by this name, so it must name
     * an existing animation; rebuild resets it to the first animation and only setAnimation
     * changes it afterwards.
     */
    public String currentAnimationName;
    /**
     * Matches spine actors by actor name or skeleton name
     */
    public static final PairMatcher<com.badlogic.gdx.scenes.scene2d.b, String> NAME_OR_SKELETON_MATCHER = new PairMatcher<com.badlogic.gdx.scenes.scene2d.b, String>() {
        @Override
        public boolean test(com.badlogic.gdx.scenes.scene2d.b actor, String name) {
            // A null name matches any SpineActor; otherwise either the actor name o_2 or the
            // skeleton data name must match through StringUtils.matches.
            return actor instanceof SpineActor &&
                    (name == null ||
                            StringUtils.matches(((SpineActor) actor).o_2, name) ||
                            StringUtils.matches(((SpineActor) actor).skeletonData.a, name));
        }
    };

    public static final PairMatcher<com.badlogic.gdx.scenes.scene2d.b, String> SKELETON_NAME_MATCHER = new PairMatcher<com.badlogic.gdx.scenes.scene2d.b, String>() {
        @Override
        public boolean test(com.badlogic.gdx.scenes.scene2d.b actor, String skeletonName) {
            // Same as the matcher above but checks only the skeleton data name; a null name
            // accepts every SpineActor.
            return actor instanceof SpineActor && (skeletonName == null || StringUtils.matches(((SpineActor) actor).skeletonData.a, skeletonName));
        }
    };

    public static final ArrayFilter<com.badlogic.gdx.scenes.scene2d.b> SPINE_ACTOR_FILTER = new ArrayFilter<com.badlogic.gdx.scenes.scene2d.b>() {
        @Override
        public boolean test(com.badlogic.gdx.scenes.scene2d.b element, int index) {
            return element instanceof SpineActor;
        }
    };

    private static final ArrayFilter<q> AREA_EVENT_FILTER = new ArrayFilter<q>() {
        @Override
        public boolean test(q slot, int index) {
            // Substring test on the slot name, so a slot named "door.area.left" qualifies as well
            // as one ending in ".area".
            return slot.a.b.contains(".area");
        }
    };
    private static final ArrayFilter<q> CLICK_EVENT_FILTER = new ArrayFilter<q>() {
        @Override
        public boolean test(q slot, int index) {
            // Substring test as for areas; rebuild uses it to pick the slots that become
            // clickRegions.
            return slot.a.b.contains(".click");
        }
    };
    private static final PairMatcher<q, String> EVENT_NAME_FILTER = new PairMatcher<q, String>() {
        @Override
        public boolean test(q slot, String eventName) {
            String slotName = slot.a.b;

            // Plain substring match, so an event name of "btn" also matches a slot named
            // "big_btn.click".
            return slotName.contains(eventName);
        }
    };

    /**
     * One renderer is shared by default; draw writes its b and a_4 fields each time before
     * rendering, so those fields reflect whichever actor drew last.
     */
    static n sharedRenderer = new n();
    /**
     * Both region arrays are rebuilt from the current skeleton's slots on every rebuild; accept
     * hands clickRegions to e.a together with the processor's listeners.
     */
    public h[] clickRegions;
    public h[] areaRegions;
    private AnimationStateEx animationState;
    /**
     * Hold the "_frame_" mesh's d/e values during measurement, then rebuild turns them into
     * offsets from the actor's centre used with placeRelative.
     */
    private float frameX;
    private float frameY;
    /**
     * Stays false during the constructor's first rebuild and becomes true once setSkeletonData
     * finishes; draw copies it into renderer.b.
     */
    private boolean initialized;
    private boolean hasFrame = false;
    public boolean paused = false;
    /**
     * Parking list for track entries moved out of the active tracks by moveEvents; holes are left
     * as null and reused on later moves.
     */
    private com.badlogic.gdx.utils.a_2<AnimationStateEx.d> pendingForwardEvents = new com.badlogic.gdx.utils.a_2<AnimationStateEx.d>(true, 2);
    /**
     * Slots hidden through setSlotHidden; isSlotVisible and toString consult it.
     */
    private com.badlogic.gdx.utils.a_2<q> hiddenSlots = new com.badlogic.gdx.utils.a_2<q>(true, 2);
    private n renderer = sharedRenderer;

    private SpineCommandProcessor commandProcessor;

    @Override
    public void accept(Object anyObject) {
        // Any argument other than a SpineCommandProcessor fails this cast with a
        // ClassCastException.
        SpineCommandProcessor spineCommandProcessor = (SpineCommandProcessor) anyObject;
        commandProcessor = spineCommandProcessor;
        addListener(spineCommandProcessor);
        // Uses the clickRegions of the latest rebuild, so accept must run after the skeleton data
        // is set.
        e.a(spineCommandProcessor.clickListener, clickRegions);
        e.a(spineCommandProcessor.touchListener, clickRegions);
        // An owner already set on the processor is kept; otherwise it is filled from j_2.e, and
        // left null when j_2 is null.
        if (spineCommandProcessor.owner == null) {
            if (j_2 != null) {
                spineCommandProcessor.owner = j_2.e;
            }
        }

        //prevents stealing touches from its children and passing to parents
        a(Touchable.childrenOnly);
        // Fires only when the skeleton data declares an event named exactly "autoStart", once per
        // accept call.
        if (hasEvent("autoStart")) {
            spineCommandProcessor.fireEvent("autoStart", this, "SPINE ACTOR AUTO START EVENT");
        }
    }

    /**
     * rebuild reads the first entries of skeletonData.b and skeletonData.g, so the data passed
     * here is expected to contain both.
     */
    public SpineActor(l skeletonData) {
        setSkeletonData(skeletonData);
    }

    public void setSkeletonData(l skeletonData) {
        // initialized is set only after rebuild returns, so an exception from rebuild leaves it
        // unchanged.
        this.skeletonData = skeletonData;
        rebuild();
        initialized = true;
    }

    @Override
    protected void a(g parentTransform) {
        super.a(parentTransform);
        // Re-centres on k_2 with the frame offsets only when a "_frame_" mesh was found and m()
        // holds, then reapplies k_2's placements.
        if (hasFrame && m()) {
            ActorBuilders.placeRelative(this, k_2, CreateHelper.Align.CENTER, frameX, frameY);
            refreshFrame();
        }
    }

    @Override
    public void setup() {
        refreshFrame();
    }

    private void refreshFrame() {
        // Without a frame there is nothing to place, so this is a no-op.
        if (hasFrame) {
            ActorBuilders.applyPlacements(k_2);
        }
    }

    /**
     * Returns float x,y,w,h array of slot bounds
     */
    public float[] getSlotBounds(String slotName) {
        // Width and height are divided by x_2 and this.y and x/y are shifted by minX/minY,
        // matching the units rebuild uses; e.g. vertices spanning x 10..50 with x_2 = 2 and minX =
        // 5 give x 5 and width 20. Attachment types other than mesh or polygon yield 0,0,1,1.
        skeleton.a();
        q slot = skeleton.b(slotName);
        com.esotericsoftware.spine.attachments.b attachment = slot.d;
        boolean meshAtt = attachment instanceof com.esotericsoftware.spine.attachments.g;
        boolean polyAtt = attachment instanceof com.esotericsoftware.spine.attachments.e;
        if (meshAtt || polyAtt) {
            float vertices[] = new float[0];
            if (meshAtt) {
                com.esotericsoftware.spine.attachments.g meshAttachment = (com.esotericsoftware.spine.attachments.g) attachment;
                meshAttachment.a(slot, false);
                vertices = meshAttachment.k;
            } else if (polyAtt) {
                com.esotericsoftware.spine.attachments.e polygonAttachment = (com.esotericsoftware.spine.attachments.e) attachment;
                polygonAttachment.a(slot, false);
                vertices = polygonAttachment.e;
            }
            float[] bounds = new float[4];
            // Start at the extremes so the first vertex sets both ends; with no vertices they stay
            // there and the width subtraction overflows to negative infinity.
            bounds[0] = bounds[1] = Float.MAX_VALUE;
            bounds[2] = bounds[3] = -Float.MAX_VALUE;
            // Vertex data is read in groups of five floats, taking the first two of each group as
            // x and y.
            for (int i = 0, l = vertices.length; i < l; i += 5) {
                float x = vertices[i];
                bounds[0] = Math.min(bounds[0], x);
                bounds[2] = Math.max(bounds[2], x);
                float y = vertices[i + 1];
                bounds[1] = Math.min(bounds[1], y);
                bounds[3] = Math.max(bounds[3], y);
            }
            bounds[2] = (bounds[2] - bounds[0]) / x_2;
            bounds[3] = (bounds[3] - bounds[1]) / this.y;
            bounds[0] -= minX;
            bounds[1] -= minY;
            return bounds;
        } else {
            return new float[]{0, 0, 1, 1};
        }
    }

    private void rebuild() {
        // x_2 and y are written into the first entry of skeletonData.b before the new skeleton is
        // created from the data.
        cm.common.gdx.text.ArrayOps.first(skeletonData.b).h = x_2;
        cm.common.gdx.text.ArrayOps.first(skeletonData.b).i = y;
        // A fresh skeleton and animation state discard the previous pose, running tracks and any
        // listeners registered on the old state.
        skeleton = new j(skeletonData);
        animationState = new AnimationStateEx(new com.esotericsoftware.spine.a_2(skeletonData), this);

        // calculate width & height
        skeleton.a();
        minX = minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        hasFrame = false;
        com.badlogic.gdx.utils.a_2<com.esotericsoftware.spine.attachments.b> attachments = new com.badlogic.gdx.utils.a_2<com.esotericsoftware.spine.attachments.b>(com.esotericsoftware.spine.attachments.b.class);
        // Every slot is measured against every skin, so attachments not currently shown still
        // widen the actor's bounds.
        for (int slotIndex = 0, n = skeleton.c.b; slotIndex < n; slotIndex++) {
            q slot = skeleton.c.a(slotIndex);
            // Cleared once per slot, so entries from earlier skins stay in the list and are
            // measured again for later skins; min/max make the repeats harmless.
            attachments.d();
            for (p skin : skeletonData.d) {
                if (skin != null) {// skin entries may be null
                    // Entries from this skin are appended, which is why lb is read after the call.
                    skin.b(slotIndex, attachments);
                    int lb = attachments.b;
                    for (int i = 0; i < lb; ++i) {
                        com.esotericsoftware.spine.attachments.b attachment = attachments.a(i);
                        boolean meshAtt = attachment instanceof com.esotericsoftware.spine.attachments.g;
                        boolean polyAtt = attachment instanceof com.esotericsoftware.spine.attachments.e;
                        if (meshAtt || polyAtt) {
                            float vertices[] = new float[0];
                            if (meshAtt) {
                                com.esotericsoftware.spine.attachments.g meshAttachment = (com.esotericsoftware.spine.attachments.g) attachment;
                                // Only an attachment named exactly "_frame_" counts; its i/j are
                                // set from m.c(2560) and m.d(1536) while it is measured and its
                                // d/e read as the frame position, then both are reset to 1 once
                                // its vertices are taken.
                                boolean frame = attachment.a.equals("_frame_");
                                if (frame) {
                                    hasFrame = true;
                                    meshAttachment.i = m.c(2560);
                                    meshAttachment.j = m.d(1536);
                                    meshAttachment.a();
                                    frameX = meshAttachment.d;
                                    frameY = meshAttachment.e;
                                }
                                meshAttachment.a(slot, false);
                                vertices = meshAttachment.k;
                                if (frame) {
                                    meshAttachment.i = 1f;
                                    meshAttachment.j = 1f;
                                }
                            }
                            if (polyAtt) {
                                com.esotericsoftware.spine.attachments.e polygonAttachment = (com.esotericsoftware.spine.attachments.e) attachment;
                                polygonAttachment.a(slot, false);
                                vertices = polygonAttachment.e;
                            }
                            // Same five-float grouping as getSlotBounds; mesh and polygon results
                            // both feed the shared min/max.
                            for (int vi = 0, vlength = vertices.length; vi < vlength; vi += 5) {
                                float x = vertices[vi];
                                minX = Math.min(minX, x);
                                maxX = Math.max(maxX, x);
                                float y = vertices[vi + 1];
                                minY = Math.min(minY, y);
                                maxY = Math.max(maxY, y);
                            }
                        }
                    }
                }
            }
        }
        // The measured span is divided by x_2 before being passed on; e.g. x from -100 to 300 with
        // x_2 = 2 gives 200.
        e((maxX - minX) / x_2);
        f((maxY - minY) / y);
        if (hasFrame) {
            // Turns the frame position into an offset from the actor centre; e.g. t = 200, frameX
            // = 150 and minX = -100 give 100 - 250 = -150.
            frameX = t * 0.5f - (frameX - minX);
            frameY = u_2 * 0.5f - (frameY - minY);
            if (m()) {
                ActorBuilders.placeRelative(this, k_2, CreateHelper.Align.CENTER, frameX, frameY);
            }
        }
        // for getWeight and setScale
        currentAnimationName = cm.common.gdx.text.ArrayOps.first(skeletonData.g).a;
        // assigns special sound event listener
        animationState.a(sound$eventListener);
        // assigns mandatory animation listener for getWeight() and setScale(..) calculation
        for (Animation animation : skeletonData.g) {
            // The animations belong to skeletonData, which outlives each rebuild, so without this
            // check every rebuild would append another progress listener to the same timelines.
            if (!ArrayOps.containsMatching(animation.b, AnimationProgressListener.class, ArrayOps.CLASS_MATCHER)) {
                animation.b.a(new AnimationProgressListener(animation));
            }
        }
        // assign click listeners
        m.d(clickRegions);
        m.d(areaRegions);
        // Regions are drawn from the new skeleton's slots, so regions from an earlier rebuild no
        // longer match this skeleton.
        clickRegions = LangHelper.newFilteredArray(h.class, CLICK_EVENT_FILTER, skeleton.c);
        m.a(this, clickRegions);
        LangHelper.pushToEach(clickRegions, this);

        areaRegions = LangHelper.newFilteredArray(h.class, AREA_EVENT_FILTER, skeleton.c);
        // Only the area regions go through m.f; both kinds then get m.a and have this actor pushed
        // to each.
        m.f(areaRegions);
        m.a(this, areaRegions);
        LangHelper.pushToEach(areaRegions, this);
    }

    public String[] getAnimationNames() {
        // A new array each call, in the order of skeletonData.g; playAnimationInAll and
        // hasAnimationInAll search it by name.
        String[] names = new String[skeletonData.g.b];
        int i = 0;
        for (Animation animation : skeletonData.g) {
            names[i++] = animation.a;
        }
        return names;
    }

    public Animation getAnimation(String name) {
        return skeletonData.b(name);
    }

    public void setAnimation(String name, boolean loop) {
        // Unknown names are ignored without error; a known one unpauses the actor and becomes
        // currentAnimationName, so progress and weight follow it.
        Animation animation = animationState.a.a.b(name);
        if (animation != null) {
            paused = false;
            animationState.a(animation, loop);
            currentAnimationName = name;
        }
    }

    public void queueAnimation(String name, boolean loop) {
        // Unlike setAnimation, currentAnimationName is left alone, so progress and weight keep
        // tracking the animation chosen last by setAnimation; the entry is queued with a delay of
        // 0.
        Animation animation = animationState.a.a.b(name);
        if (animation != null) {
            paused = false;
            animationState.a(animation, loop, 0f);
        }
    }

    public void replayAnimation() {
        AnimationStateEx state = animationState;
        String name = currentAnimationName;
        Animation animation = state.a.a.b(name);
        // Throws when currentAnimationName does not resolve; the replay is always non-looping and,
        // unlike setAnimation, does not clear paused.
        if (animation == null) throw new IllegalArgumentException("Animation not found: " + name);
        state.a(animation, false);
    }

    @Override
    public void h(float delta) {
        super.h(delta);
        // Every call recreates the skeleton and animation state after the superclass handles
        // delta, so the pose restarts and listeners added through addListener are not carried
        // over.
        rebuild();
    }

    // DRAW
    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        // The skeleton's alpha is scaled by parentAlpha only for this draw and restored at the end
        // so fading does not compound between frames; e.g. alpha 0.8 with parentAlpha 0.5 draws at
        // 0.4 and returns to 0.8.
        Color color = skeleton.k;
        float oldAlpha = color.a;
        skeleton.k.a *= parentAlpha;
        // The renderer may be shared, so its fields are set for this actor before every render.
        renderer.b = initialized;
        renderer.a_4 = this;
        skeleton.a(r_2 - minX, s_2 - minY); // align skeleton bounds with actor position
        skeleton.a();
        renderer.a((com.badlogic.gdx.graphics.g2d.m) batch, skeleton);
        super.a(batch, parentAlpha);
        color.a = oldAlpha;
    }

    /**
     * Moves the track entries of the named animation from the active tracks to the parked list, or back
     */
    public void moveEvents(String eventName, boolean forwardToBackward) {
        if (forwardToBackward) {
            // true moves matching entries from the active tracks into pendingForwardEvents; false
            // moves them back.
            moveEventsBetween(eventName, animationState.b, pendingForwardEvents);
        } else {
            moveEventsBetween(eventName, pendingForwardEvents, animationState.b);
        }
    }

    private static void moveEventsBetween(String eventName, com.badlogic.gdx.utils.a_2<AnimationStateEx.d> fromList,
            com.badlogic.gdx.utils.a_2<AnimationStateEx.d> toList) {
        // Walks backwards and nulls entries in place instead of removing them, so other entries
        // keep their track index; e.g. tracks [A, B, A] moving A become [null, B, null].
        for (int i = fromList.b - 1; i >= 0; i--) {
            AnimationStateEx.d forwardEvent = fromList.a(i);
            if (forwardEvent != null) {
                // Compares against forwardEvent.a.a, the name of the entry's animation, using
                // exact equality.
                String forwardName = forwardEvent.a.a;
                if (eventName.equals(forwardName)) {
                    fromList.a(i, null);
                    // The first null hole in the destination is reused; only when there is none
                    // does the list grow.
                    int index = ArrayOps.indexOf(toList, (Object) null); // insert in empty place
                    if (index >= 0) {
                        toList.a(index, forwardEvent);
                    } else {
                        toList.a(forwardEvent);
                    }
                }
            }
        }
    }

    // ACT
    @Override
    public void a(float delta) {
        // The skeleton is advanced and posed before super.a runs for this frame.
        updateAnimations(delta);
        super.a(delta);
    }

    public static void addListenerToAll(AnimationStateEx.b listener, List<SpineActor> actors) {
        // Each actor registers the same listener object.
        for (SpineActor actor : actors) {
            actor.addListener(listener);
        }
    }

    public void addListener(AnimationStateEx.b actorEventListener) {
        // Performs the same b call removeListener makes before registering with a. Listeners live
        // on the current animationState only, so a later rebuild drops them.
        animationState.b(actorEventListener);
        animationState.a(actorEventListener);
    }

    /** Shows or hides the actor; showing replays the current animation from its start. */
    public void setShown(boolean shown) {
        b(shown);
        // Hiding does not touch the animation; showing restarts it only when a current animation
        // name exists.
        if (shown && currentAnimationName != null) replayAnimation();
    }

    public void removeListener(AnimationStateEx.b actorEventListener) {
        animationState.b(actorEventListener);
    }

    public void updateAnimations(float delta) {
        // While paused neither advancing nor applying happens; any exception inside is printed and
        // swallowed, so a failure can leave the frame partly updated while the actor keeps
        // running.
        if (!paused) {
            try {
                // advance the tracks
                AnimationStateEx state = animationState;
                // Global speed state.g scales delta, and each entry scales it again by its own s;
                // e.g. delta 0.016, g 1 and s 2 give 0.032.
                float scaledDelta = delta * state.g;
                int trackCount = state.b.b;
                for (int i = 0; i < trackCount; i++) {
                    AnimationStateEx.d current = state.b.a(i);
                    if (current != null) {
                        // l and p receive the m and q stored at the end of the previous apply
                        // pass; the apply loop uses l as the timelines' last time.
                        current.l = current.m;
                        current.p = current.q;
                        float currentDelta = current.s * scaledDelta;
                        // A positive n is a remaining delay: while it stays above zero the entry
                        // is skipped, and the overshoot becomes this frame's delta; e.g. n 0.01
                        // and delta 0.016 leave currentDelta 0.006.
                        if (current.n > 0f) {
                            current.n -= currentDelta;
                            if (current.n > 0f) {
                                continue;
                            }
                            currentDelta = -current.n;
                            current.n = 0f;
                        }
                        AnimationStateEx.d next = current.b;
                        if (next != null) {
                            // The next entry starts once p has reached next.n; its o begins at the
                            // surplus plus its own scaled delta, and every entry along the c chain
                            // gets currentDelta added to u.
                            float nextTime = current.p - next.n;
                            if (nextTime >= 0f) {
                                next.n = 0f;
                                next.o = nextTime + next.s * scaledDelta;
                                current.o += currentDelta;
                                state.a(i, next, true);
                                for (; next.c != null; next = next.c) {
                                    next.u += currentDelta;
                                }
                                continue;
                            }
                        } else if (current.p >= current.r && current.c == null) {
                            state.b.a(i, null);
                            state.e.b(current);
                            state.a(current);
                            continue;
                        }
                        // Ordinary entries are advanced through state.a and their o grows by the
                        // entry's delta.
                        state.a(current, scaledDelta);
                        current.o += currentDelta;
                    }
                }
                state.e.a();

                // apply the tracks to the skeleton
                AnimationStateEx applyState = animationState;
                j target = skeleton;
                if (target == null) {
                    throw new IllegalArgumentException("skeleton cannot be null.");
                }
                // When f is set, applyState.a() runs before any timeline is applied.
                if (applyState.f) {
                    applyState.a();
                }
                com.badlogic.gdx.utils.a_2<com.esotericsoftware.spine.d> events = applyState.c;
                int count = applyState.b.b;
                for (int i = 0; i < count; i++) {
                    AnimationStateEx.d current = applyState.b.a(i);
                    // Entries still counting down a delay are not applied.
                    if (current != null && !(current.n > 0f)) {
                        // The entry's own alpha t is reduced by the mix factor while c is set;
                        // without a mix, an entry whose o has reached r is applied at alpha 0.
                        float alpha = current.t;
                        if (current.c != null) {
                            alpha *= applyState.a(current, target);
                        } else if (current.o >= current.r) {
                            alpha = 0f;
                        }
                        float lastTime = current.l;
                        float time = current.b();
                        int timelineCount = current.a.b.b;
                        Object[] timelines = current.a.b.a;
                        // At full alpha every timeline is applied directly with alpha 1 and the
                        // setup flag true.
                        if (alpha == 1f) {
                            for (int ti = 0; ti < timelineCount; ti++) {
                                ((Animation.n) timelines[ti]).a(target, lastTime, time, events, 1f, true, false);
                            }
                        } else {
                            // On the first blended frame y is sized to two floats per timeline;
                            // e.g. 3 timelines reserve 6, and each Animation.k timeline uses the
                            // pair at offset ti << 1.
                            boolean firstFrame = current.y.b == 0;
                            if (firstFrame) {
                                current.y.b(timelineCount << 1);
                            }
                            float[] rotations = current.y.a;
                            boolean[] setupPose = current.x.a;
                            for (int ti = 0; ti < timelineCount; ti++) {
                                Animation.n timeline = (Animation.n) timelines[ti];
                                if (timeline instanceof Animation.k) {
                                    AnimationStateEx.a(timeline, target, time, alpha, setupPose[ti], rotations, ti << 1, firstFrame);
                                } else {
                                    timeline.a(target, lastTime, time, events, alpha, setupPose[ti], false);
                                }
                            }
                        }
                        // Events collected for this entry are passed on through applyState.b and
                        // cleared, so the next entry starts with an empty list; m and q are saved
                        // for the next advance.
                        applyState.b(current, time);
                        events.d();
                        current.m = time;
                        current.q = current.o;
                    }
                }
                applyState.e.a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SpineActor setFlipX(boolean flipX) {
        // Sets h to -1 or 1 on skeleton.b() and on every bone whose name ends with "_nf"; other
        // bones keep their h. Returns this for chaining.
        skeleton.b().h = (flipX ? -1 : 1);
        com.badlogic.gdx.utils.a_2 bones = skeleton.b;
        for (int i = 0, count = bones.b; i < count; i++) {
            com.esotericsoftware.spine.b bone = (com.esotericsoftware.spine.b) bones.a(i);
            if (bone.a_4.b.endsWith("_nf")) {
                bone.h = (flipX ? -1 : 1);
            }
        }
        return this;
    }

    public boolean isFlipX() {
        // True whenever skeleton.b().h is negative.
        return skeleton.b().h < 0f;
    }

    @Override
    public String toString() {
        // Calls getWeight, so building this string needs currentAnimationName to resolve to an
        // animation.
        String result = "SPINE" + " (" + y() + ") Name: " + o_2 + " x: " + r_2 + " y: " + s_2
                + " w: " + t + " h: " + u_2 + " Skelet: " + skeletonData.a + " %=" + getWeight() + " Anim: [";
        for (Animation animation : skeletonData.g) {
            result = result + animation.a + " " + animation.c + " ";
        }
        com.badlogic.gdx.utils.a_2 events = skeletonData.f;
        result = result + " Clr: " + skeleton.k + "] Ev" + events.b + ":[";
        for (int index = 0, count = events.b; index < count; index++) {
            result = result + ((com.esotericsoftware.spine.e) events.a(index)).a + ",";
        }
        result = result + "] Slots:";
        com.badlogic.gdx.utils.a_2 slots = skeleton.c;
        for (int index = 0; index < slots.b; index++) {
            com.badlogic.gdx.utils.a_2<com.esotericsoftware.spine.attachments.b> att = new com.badlogic.gdx.utils.a_2<com.esotericsoftware.spine.attachments.b>();
            p defaultSkin = skeleton.j;
            // Slots are listed only when skeleton.j is set; "(I)" marks slots in hiddenSlots,
            // "(V)" the rest, and "+" or "-" whether the slot currently has an attachment.
            if (defaultSkin != null) {
                defaultSkin.b(index, att);
                q member = (q) slots.a(index);
                com.esotericsoftware.spine.attachments.b attachment = member.d;
                boolean hidden = !isSlotVisible(member);
                result = result + (hidden ? " (I)" : " (V)") + " " + member.a.b + ": " + (attachment == null ? "-"
                        : "+") + att;
            }
        }
        return result + " skW: " + skeletonData.k + " skH: " + skeletonData.l;
    }

    public String getDebugInfo() {
        return "SPINE" + " Name: " + o_2 + " Animations: " + cm.common.gdx.text.ArrayOps.arrayToString(getAnimationNames());
    }

    public boolean forEachEvent(String string, Callbacks.Callback<com.esotericsoftware.spine.e> callback) {
        // Runs the callback for every event in skeletonData.f whose name equals string exactly,
        // duplicates included, and returns whether any matched; a null string throws
        // NullPointerException.
        boolean used = false;
        com.badlogic.gdx.utils.a_2 events = skeletonData.f;
        for (int j = 0, l = events.b; j < l; j++) {
            com.esotericsoftware.spine.e event = (com.esotericsoftware.spine.e) events.a(j);
            if (string.equals(event.a)) {
                used = true;
                callback.call(event);
            }
        }
        return used;
    }

    public boolean hasEvent(String desiredEvent) {
        // Exact, case-sensitive name match that stops at the first hit.
        com.badlogic.gdx.utils.a_2 events = skeletonData.f;
        for (int j = 0, l = events.b; j < l; j++) {
            if (desiredEvent.equals(((com.esotericsoftware.spine.e) events.a(j)).a)) {
                return true;
            }
        }
        return false;
    }

    public boolean setSlotHidden(boolean visible, String slotName) {
        // Despite the method name, visible true removes matching slots from hiddenSlots and false
        // adds them; every slot with that name is affected and the result tells whether any
        // matched.
        boolean used = false;
        for (q slot : skeleton.d) {
            if (slotName.equals(slot.a.b)) {
                if (!visible) {
                    ArrayOps.addIfAbsent(hiddenSlots, slot);
                } else {
                    hiddenSlots.c(slot, false);
                }
                used |= true;
            }
        }
        return used;
    }

    public boolean isSlotVisible(q slot) {
        // A null slot reads as not visible.
        return slot == null ? false : !hiddenSlots.a(slot, true);
    }

    /**
     * Tracks the applied time of an animation and reports progress changes of the current one
     */
    private class AnimationProgressListener implements Animation.n {
        /**
         * Last time handed to this timeline; getWeight reads it, and setScale sets it indirectly.
         */
        float time;
        private Animation animation;

        public AnimationProgressListener(Animation animation) {
            this.animation = animation;
        }

        @Override
        public void a(j skeleton, float lastTime, float time, com.badlogic.gdx.utils.a_2<com.esotericsoftware.spine.d> events,
                float alpha, boolean setupPose, boolean mixingOut) {
            // Runs whenever this animation's timeline list is applied, including from setScale; a
            // Progress change fires only for the animation named by currentAnimationName.
            this.time = time;
            if (animation.a.equals(currentAnimationName)) {
                ActorPropertyChange.a(SpineActor.this, ActorPropertyChange.PropertyType.Progress, null, E);
            }
        }

        @Override
        public int a() {
            return 0;
        }
    }

    /**
     * Plays, loops or stops sounds named in the event strings of animation events
     */
    private static final AnimationStateEx.a sound$eventListener = new AnimationStateEx.a() {
        // Event strings hold ';'-separated actions of the form sound$name, sound$name@loop or
        // sound$name@stop; e.g. "sound$click;sound$wind@loop" plays click once and loops wind at
        // the current volume. Actions with another prefix and unknown states are ignored.
        @Override
        public void a(SpineActor sourceActor, com.esotericsoftware.spine.d event) {
            if (!StringUtils.isEmpty(event.d)) {
                String[] actions = event.d.split(";");
                for (String action : actions) {
                    TextBuilder builder = TextBuilder.getInstance();
                    String name = builder.beforeChar(action, '$');
                    if (!StringUtils.isEmpty(name) && "sound".equals(name)) {
                        // get sound name and playback parameter
                        String command = builder.afterChar(action, '$');
                        String sound = builder.beforeChar(command, '@');
                        String state = builder.afterChar(command, '@');
                        if (!StringUtils.isEmpty(sound)) {
                            AudioApi audioService = AppCore.getService(AudioApi.class);
                            if (StringUtils.isEmpty(state)) { // when state is not specified just play sound
                                float volume = audioService.getVolume().getVolume();
                                audioService.playSoundAtVolume(sound, volume);
                            } else if ("loop".equals(state)) {
                                float volume = audioService.getVolume().getVolume();
                                audioService.loopSound(sound, volume);
                            } else if ("stop".equals(state)) {
                                audioService.stopSound(sound);
                            }
                        }
                    }
                }
            }
        }
    };

    public static boolean playAnimationInAll(String animationName, List<SpineActor> actors) {
        // Empty names return false; every actor that has the animation plays it non-looping and
        // the result tells whether any did.
        boolean played = false;
        if (!StringUtils.isEmpty(animationName)) {
            for (SpineActor actor : actors) {
                if (cm.common.gdx.text.ArrayOps.containsString(animationName, actor.getAnimationNames())) {
                    actor.setAnimation(animationName, false);
                    played |= true;
                }
            }
        }
        return played;
    }

    public static boolean hasAnimationInAll(String animationName, List<SpineActor> actors) {
        // True as soon as one actor has an animation with exactly this name.
        if (StringUtils.isEmpty(animationName))
            return false;

        for (SpineActor actor : actors) {
            if (cm.common.gdx.text.ArrayOps.containsString(animationName, actor.getAnimationNames()))
                return true;
        }
        return false;
    }

    @Override
    public void setScale(float scale) {
        Animation animation = getAnimation(currentAnimationName);
        j tempSkeleton = skeleton;
        // Maps scale onto the current animation's duration c; e.g. scale 0.5 with duration 2 poses
        // the skeleton at time 1. No events are collected, and the progress listener records that
        // time, so getWeight then returns 0.5.
        float tempScale = scale * animation.c;
        if (tempSkeleton == null) {
            throw new IllegalArgumentException("skeleton cannot be null.");
        }
        com.badlogic.gdx.utils.a_2 timelines = animation.b;
        float lastTime = 0;
        boolean loop = false, applyOnly = false;
        for (int i = 0, count = timelines.b; i < count; i++) {
            ((Animation.n) timelines.a(i)).a(tempSkeleton, lastTime, tempScale, null, 1, loop, applyOnly);
        }
    }

    @Override
    public float getWeight() {
        Animation animation = getAnimation(currentAnimationName);
        // Relies on the AnimationProgressListener that rebuild appends to every animation, then
        // maps its time from 0..duration to 0..1; e.g. time 1.5 of 3 gives 0.5.
        AnimationProgressListener listener = (AnimationProgressListener) cm.common.gdx.text.ArrayOps.findFirst(animation.b, AnimationProgressListener.class, ArrayOps.CLASS_MATCHER);
        return MathUtils.mapRange(listener.time, 0, animation.c, 0, 1);
    }

    // INNER ACTOR CREATORS

    public static com.badlogic.gdx.scenes.scene2d.a_2 createSpineActor(String skeleton) {
        // Builds through newSpineActor with no parent.
        return newSpineActor((com.badlogic.gdx.scenes.scene2d.b) null, skeleton);
    }

    public static com.badlogic.gdx.scenes.scene2d.a_2 createSpineActorCopy(String skeleton) {
        // Built exactly as createSpineActor, with a null parent.
        return newSpineActor((com.badlogic.gdx.scenes.scene2d.b) null, skeleton);
    }

    public static com.badlogic.gdx.scenes.scene2d.a_2 createSpineActorIn(com.badlogic.gdx.scenes.scene2d.b parentActor, String skeletonName) {
        ah actor = newSpineActor(parentActor, skeletonName);
        // Only this creator sets f to true after building.
        actor.f = true;
        return actor;
    }

    @Deprecated
    public static ah newSpineActor(com.badlogic.gdx.scenes.scene2d.b parentActor, String skeletonName) {
        ah actor = com.badlogic.gdx.scenes.scene2d.a.b.a(ah.class);
        // g receives the skeleton name before b() runs, and the parent is passed to b last.
        actor.g = skeletonName;
        actor.b();
        actor.b(parentActor);
        return actor;
    }

    /** Brings the actor in front of its siblings, as the miss mark where it is shown. */
    public void d() {
        e(Integer.MAX_VALUE);
    }
}
