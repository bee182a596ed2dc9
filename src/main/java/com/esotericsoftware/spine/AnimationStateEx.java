// The game's extension of Spine's AnimationState (AnimationStateEx), kept beside the game's code because
// its listeners are handed the game's SpineActor. It plays animations on tracks of a skeleton actor and
// tells listeners when an entry starts, is interrupted, ends, completes a loop or the animation, and when
// a keyed event fires. The actor advances the tracks and applies them itself, through these members: a
// data, b tracks, c the events fired while applying, e the queue of notices (a() hands them out, b(entry)
// queues an end), f whether the tracks changed since the last apply, g the time scale.
// a(index, entry, interrupt) makes an entry current, a(entry) drops the entries queued after it,
// a(entry, delta) advances the entries that an entry mixes out, a(entry, skeleton) applies them and gives
// the mix, b(entry, time) queues the events and completion of an applied entry, a() reworks which
// timelines set their property first. a(animation, loop) plays an animation on track 0; a(animation,
// loop, delay) queues it there. a(listener)/b(listener) add and remove listeners.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.particles.actor.SpineActor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnimationStateEx {
    public final com.esotericsoftware.spine.a_2 a;
    public final a_2<d> b = new a_2<>();
    public final a_2<com.esotericsoftware.spine.d> c = new a_2<>();
    public final Queue e = new Queue();
    public boolean f;
    public float g = 1;
    private final List<b> listeners = new ArrayList<>();
    private final SpineActor actor;

    public AnimationStateEx(com.esotericsoftware.spine.a_2 data, SpineActor actor) {
        a = data;
        this.actor = actor;
    }

    public void a(b listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void b(b listener) {
        listeners.remove(listener);
    }

    /** Plays an animation on track 0, replacing what plays there. */
    public d a(Animation animation, boolean loop) {
        boolean interrupt = true;
        d current = track(0);
        if (current != null) {
            if (current.q == -1) {
                // never applied: nothing to mix out of
                b.a(0, current.c);
                e.add(Notice.INTERRUPT, current, null);
                e.b(current);
                a(current);
                current = current.c;
                interrupt = false;
            } else {
                a(current);
            }
        }
        d entry = new TrackEntry(0, animation, loop);
        a(0, entry, interrupt);
        e.a();
        return entry;
    }

    /** Queues an animation on track 0 after the last one there; a delay of 0 or less starts it when that one completes. */
    public d a(Animation animation, boolean loop, float delay) {
        d last = track(0);
        while (last != null && last.b != null) last = last.b;
        d entry = new TrackEntry(0, animation, loop);
        if (last == null) {
            a(0, entry, true);
            e.a();
        } else {
            last.b = entry;
            if (delay <= 0) {
                float duration = last.animationEnd - last.animationStart;
                delay = duration == 0 ? 0 : delay + duration * (1 + (int) (last.o / duration));
            }
        }
        entry.n = delay;
        return entry;
    }

    private d track(int index) {
        while (b.b <= index) b.a((d) null);
        return b.a(index);
    }

    public void a(int index, d current, boolean interrupt) {
        d from = track(index);
        b.a(index, current);
        if (from != null) {
            if (interrupt) e.add(Notice.INTERRUPT, from, null);
            current.c = from;
            current.u = 0;
            from.y.b = 0;
        }
        e.add(Notice.START, current, null);
    }

    public void a(d entry) {
        for (d next = entry.b; next != null; next = next.b) e.add(Notice.DISPOSE, next, null);
        entry.b = null;
    }

    public void a(d entry, float delta) {
        d from = entry.c;
        if (from == null) return;
        a(from, delta);
        if (entry.u >= entry.mixDuration && from.c == null && entry.u > 0) {
            entry.c = null;
            e.b(from);
            return;
        }
        from.l = from.m;
        from.p = from.q;
        from.o += delta * from.s;
        entry.u += delta * from.s;
    }

    public float a(d entry, j skeleton) {
        d from = entry.c;
        if (from.c != null) a(from, skeleton);
        float mix = entry.mixDuration == 0 ? 1 : Math.min(1, entry.u / entry.mixDuration);
        float time = from.b();
        int count = from.a.b.b;
        boolean firstFrame = from.y.b == 0;
        if (firstFrame) from.y.b(count << 1);
        float alpha = from.t * (1 - mix);
        for (int i = 0; i < count; i++) {
            Animation.n timeline = from.a.b.a(i);
            boolean setupPose = from.x.a[i];
            if (timeline instanceof Animation.k) {
                a(timeline, skeleton, time, alpha, setupPose, from.y.a, i << 1, firstFrame);
            } else {
                timeline.a(skeleton, from.l, time, null, alpha, setupPose, true);
            }
        }
        if (entry.mixDuration > 0) b(from, time);
        c.d();
        from.m = time;
        from.q = from.o;
        return mix;
    }

    /** Applies a rotate timeline while mixing, turning the bone by the short way round (rotations keeps the turn per timeline). */
    public static void a(Animation.n timeline, j skeleton, float time, float alpha, boolean setupPose, float[] rotations, int i,
            boolean firstFrame) {
        Animation.k rotate = (Animation.k) timeline;
        if (alpha == 1 || Float.isNaN(rotate.angle(time))) {
            timeline.a(skeleton, 0, time, null, alpha, setupPose, false);
            return;
        }
        com.esotericsoftware.spine.b bone = skeleton.b.a(rotate.boneIndex);
        float from = setupPose ? bone.a_4.g : bone.g;
        float diff = Animation.k.wrap(bone.a_4.g + rotate.angle(time) - from);
        if (!firstFrame && Math.signum(diff) != Math.signum(rotations[i + 1]) && Math.abs(rotations[i + 1]) > 90) {
            diff += diff > 0 ? -360 : 360; // keep turning the way it went
        }
        rotations[i] = diff;
        rotations[i + 1] = diff;
        bone.g = from + diff * alpha;
    }

    /** Queues the events fired for an entry, and its completion when it finished a loop or the animation. */
    public void b(d entry, float time) {
        float duration = entry.animationEnd - entry.animationStart;
        float lastWrapped = entry.p % duration;
        int i = 0, n = c.b;
        for (; i < n; i++) {
            com.esotericsoftware.spine.d event = c.a(i);
            if (event.e < lastWrapped) break;
            if (event.e <= entry.animationEnd) e.add(Notice.EVENT, entry, event);
        }
        if (entry.loop ? lastWrapped > entry.o % duration : time >= entry.animationEnd && entry.l < entry.animationEnd) {
            e.add(Notice.COMPLETE, entry, null);
        }
        for (; i < n; i++) {
            com.esotericsoftware.spine.d event = c.a(i);
            if (event.e >= entry.animationStart) e.add(Notice.EVENT, entry, event);
        }
        c.d();
    }

    /** Marks, for each entry from the lowest track up, which of its timelines is the first to set its property. */
    public void a() {
        f = false;
        Set<Integer> properties = new HashSet<>();
        for (d entry : b) {
            if (entry != null) markFirst(entry, properties);
        }
    }

    private static void markFirst(d entry, Set<Integer> properties) {
        if (entry.c != null) markFirst(entry.c, properties);
        int count = entry.a.b.b;
        if (entry.x.a.length < count) entry.x.a = new boolean[count];
        for (int i = 0; i < count; i++) entry.x.a[i] = properties.add(entry.a.b.a(i).a());
    }

    enum Notice { START, INTERRUPT, END, DISPOSE, COMPLETE, EVENT }

    /** Notices wait here while the tracks change, and go to the listeners in order on a(). */
    public final class Queue {
        private final List<Object[]> notices = new ArrayList<>();
        private boolean draining;

        void add(Notice notice, d entry, com.esotericsoftware.spine.d event) {
            notices.add(new Object[] {notice, entry, event});
            if (notice == Notice.START || notice == Notice.END) f = true;
        }

        public void b(d entry) {
            add(Notice.END, entry, null);
        }

        public void a() {
            if (draining) return;
            draining = true;
            for (int i = 0; i < notices.size(); i++) {
                Object[] notice = notices.get(i);
                d entry = (d) notice[1];
                for (b listener : new ArrayList<>(listeners)) {
                    switch ((Notice) notice[0]) {
                        case START: listener.a(actor, entry); break;
                        case INTERRUPT: listener.c(actor, entry); break;
                        case END: listener.b(actor, entry); break;
                        case COMPLETE: listener.d(actor, entry); break;
                        case EVENT: listener.a(actor, (com.esotericsoftware.spine.d) notice[2]); break;
                        default:
                    }
                }
            }
            notices.clear();
            draining = false;
        }
    }

    /** Listener of an animation state: a start, c interrupt, b end, d complete, a(actor, event) a keyed event. */
    public interface b {
        void a(SpineActor actor, d entry);

        void b(SpineActor actor, d entry);

        void c(SpineActor actor, d entry);

        void d(SpineActor actor, d entry);

        void a(SpineActor actor, com.esotericsoftware.spine.d event);
    }

    /** A listener that ignores every notice but those it overrides. */
    public abstract static class a implements b {
        @Override public void a(SpineActor actor, d entry) {}
        @Override public void b(SpineActor actor, d entry) {}
        @Override public void c(SpineActor actor, d entry) {}
        @Override public void d(SpineActor actor, d entry) {}
        @Override public void a(SpineActor actor, com.esotericsoftware.spine.d event) {}
    }

    /** The listener under its plain names. */
    public interface Listener extends b {
        void start(SpineActor actor, TrackEntry entry);

        void interrupt(SpineActor actor, TrackEntry entry);

        void end(SpineActor actor, TrackEntry entry);

        void complete(SpineActor actor, TrackEntry entry);

        void event(SpineActor actor, Event event);

        @Override default void a(SpineActor actor, d entry) { start(actor, (TrackEntry) entry); }
        @Override default void b(SpineActor actor, d entry) { end(actor, (TrackEntry) entry); }
        @Override default void c(SpineActor actor, d entry) { interrupt(actor, (TrackEntry) entry); }
        @Override default void d(SpineActor actor, d entry) { complete(actor, (TrackEntry) entry); }
        @Override default void a(SpineActor actor, com.esotericsoftware.spine.d event) { event(actor, (Event) event); }
    }

    /**
     * An animation playing on a track: a the animation, b the entry queued after it, c the entry it mixes
     * out of; l/m the animation time last applied and to be the next "last", n the delay before it starts,
     * o/p/q the track time now, last applied and to be the next "last", r the track time it ends at, s its
     * time scale, t its alpha, u the time mixed so far; x which timelines set their property first, y the
     * turns kept for rotate timelines while mixing. b() is the animation time (looped, or held at the end).
     */
    public static class d {
        public final int trackIndex;
        public final Animation a;
        public final boolean loop;
        public d b, c;
        public float l = -1, m = -1, n, o, p = -1, q = -1, r = Float.MAX_VALUE, s = 1, t = 1, u, mixDuration;
        public float animationStart, animationEnd;
        public final Flags x = new Flags();
        public final Turns y = new Turns();

        d(int trackIndex, Animation animation, boolean loop) {
            this.trackIndex = trackIndex;
            a = animation;
            this.loop = loop;
            animationEnd = animation.c;
        }

        public float b() {
            if (!loop) return Math.min(o + animationStart, animationEnd);
            float duration = animationEnd - animationStart;
            return duration == 0 ? animationStart : o % duration + animationStart;
        }

        @Override public String toString() { return a.a; }
    }

    /** A track entry under its plain name; every entry is one. */
    public static class TrackEntry extends d {
        TrackEntry(int trackIndex, Animation animation, boolean loop) { super(trackIndex, animation, loop); }
    }

    /** Flags per timeline (a). */
    public static final class Flags {
        public boolean[] a = new boolean[0];
    }

    /** Floats per timeline: a the values, b how many are in use; b(size) sets that count. */
    public static final class Turns {
        public float[] a = new float[0];
        public int b;

        public float[] b(int size) {
            if (a.length < size) a = new float[size];
            b = size;
            return a;
        }
    }
}
