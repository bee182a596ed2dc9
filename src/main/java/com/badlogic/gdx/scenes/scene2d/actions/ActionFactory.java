/*
 * Builds scene2d actions from per-class pools. obtain takes a pooled instance and records its pool
 * on it. Every other method calls obtain, then fills that action's fields from its arguments or
 * from fixed defaults. Composite builders (proxy, delay with an action, sequence, parallel,
 * repeat) take actions that are already built, so a tree is built inside out with nested calls. No
 * builder here calls act, so the returned action does nothing until something drives it.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * Collection of funcs to create Actions.
 */
public class ActionFactory {
    /**
     * Returns scene2d action instance.
     * Scene2d pooling system in use.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Action> T obtain(Class<T> type) {
        // Pools.get hands back one shared pool per action class, so every call for the same class
        // draws from the same pool.
        Pool<T> pool = Pools.get(type);
        T result = pool.obtain();
        // Storing the pool on the action is what lets it go back to that same pool later.
        // SequenceAction and TemporalAction clear this field while they act and restore it
        // afterwards.
        result.pool = pool;
        return result;
    }

    public static ProxyAction proxy(Action action) {
        // The wrapped action is not attached here. ProxyAction adds it to its own target on its
        // first act, then finishes.
        ProxyAction proxy = obtain(ProxyAction.class);
        proxy.action = action;
        return proxy;
    }

    public static ScaleByAction scaleBy(float amountX, float amountY, float duration, Interpolation interpolation) {
        ScaleByAction action = obtain(ScaleByAction.class);
        action.amountX = amountX;
        action.amountY = amountY;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    public static ScaleToAction scaleTo(float x, float y, float duration, Interpolation interpolation) {
        ScaleToAction action = obtain(ScaleToAction.class);
        action.targetX = x;
        action.targetY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /**
     * Sets the origin position.
     */
    public static OriginToAction originTo(float x, float y, float duration, Interpolation interpolation) {
        OriginToAction action = obtain(OriginToAction.class);
        // Only the target is stored. OriginToAction reads the starting origin in begin, on its
        // first act, so the tween starts from the origin at that moment rather than from when this
        // method ran.
        action.targetX = x;
        action.targetY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /**
     * Moves the origin position.
     */
    public static OriginByAction originBy(float amountX, float amountY, Interpolation interpolation) {
        OriginByAction action = obtain(OriginByAction.class);
        action.amountX = amountX;
        action.amountY = amountY;
        // The duration is fixed at 0.2 seconds, because this builder takes no duration argument,
        // unlike originTo.
        action.duration = 0.2f;
        action.interpolation = interpolation;
        return action;
    }

    public static MoveToAction moveTo(float x, float y, float duration, Interpolation interpolation) {
        MoveToAction action = obtain(MoveToAction.class);
        // Only the target is stored. MoveToAction records the start position in its begin.
        action.targetX = x;
        action.targetY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /**
     * 0.3 seconds
     */
    public static MoveByAction moveBy(float amountX, float amountY) {
        // Delegates with a 0.3 second duration and a null interpolation.
        return moveBy(amountX, amountY, 0.3f, null);
    }

    public static MoveByAction moveBy(float amountX, float amountY, float duration, Interpolation interpolation) {
        MoveByAction action = obtain(MoveByAction.class);
        // MoveByAction.updateRelative adds these amounts to x and y, scaled by each step's
        // percentDelta. For example, amountX 100 and a step delta of 0.25 shift x by 25.
        action.amountX = amountX;
        action.amountY = amountY;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    public static RotateToAction rotateTo(float rotation, float duration, Interpolation interpolation) {
        RotateToAction action = obtain(RotateToAction.class);
        action.rotation = rotation;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    public static RotateByAction rotateBy(float amount, float duration, Interpolation interpolation) {
        RotateByAction action = obtain(RotateByAction.class);
        action.amount = amount;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    public static ColorAction color(Color color, float duration, Interpolation interpolation) {
        ColorAction action = obtain(ColorAction.class);
        // The argument is copied into the action's own Color with set, so later changes to the
        // caller's Color do not reach the action.
        action.color.set(color);
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    public static AlphaAction alpha(float alpha, float duration, Interpolation interpolation) {
        AlphaAction action = obtain(AlphaAction.class);
        action.alpha = alpha;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /**
     * Fades out by changing the color's alpha to 0.
     */
    public static AlphaAction fadeOut(float duration, Interpolation interpolation) {
        AlphaAction action = obtain(AlphaAction.class);
        // fadeOut and fadeIn are alpha with the target fixed at 0 and 1.
        action.alpha = 0f;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /**
     * Fades in by changing the color's alpha to 1.
     */
    public static AlphaAction fadeIn(float duration, Interpolation interpolation) {
        AlphaAction action = obtain(AlphaAction.class);
        action.alpha = 1f;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    public static SetVisibleAction setVisible(boolean visible) {
        SetVisibleAction action = obtain(SetVisibleAction.class);
        // SetVisibleAction applies this on its first act and returns true at once.
        action.visible = visible;
        return action;
    }

    public static SetTouchableAction setTouchable(Touchable touchable) {
        SetTouchableAction action = obtain(SetTouchableAction.class);
        // SetTouchableAction applies this on its first act and returns true at once.
        action.touchable = touchable;
        return action;
    }

    public static RemoveActorAction removeActor() {
        // There are no fields to set, so the pooled instance is returned as it is.
        return obtain(RemoveActorAction.class);
    }

    public static DelayAction delay(float duration) {
        DelayAction action = obtain(DelayAction.class);
        // Only the wait time is set, and no action is wrapped.
        action.delay = duration;
        return action;
    }

    public static DelayAction delay(float duration, Action delayedAction) {
        DelayAction action = obtain(DelayAction.class);
        action.delay = duration;
        // The wrapped action is attached through setAction rather than by a direct field write.
        action.setAction(delayedAction);
        return action;
    }

    public static SequenceAction sequence(Action action1, Action action2) {
        SequenceAction action = obtain(SequenceAction.class);
        // Children are added in argument order, and SequenceAction.act runs them one at a time in
        // that order. The fixed-arity overloads avoid the array that a varargs call creates.
        action.addAction(action1);
        action.addAction(action2);
        return action;
    }

    public static SequenceAction sequence(Action action1, Action action2, Action action3) {
        SequenceAction action = obtain(SequenceAction.class);
        action.addAction(action1);
        action.addAction(action2);
        action.addAction(action3);
        return action;
    }

    public static SequenceAction sequence(Action action1, Action action2, Action action3, Action action4) {
        SequenceAction action = obtain(SequenceAction.class);
        action.addAction(action1);
        action.addAction(action2);
        action.addAction(action3);
        action.addAction(action4);
        return action;
    }

    public static SequenceAction sequence(Action action1, Action action2, Action action3, Action action4, Action action5) {
        SequenceAction action = obtain(SequenceAction.class);
        action.addAction(action1);
        action.addAction(action2);
        action.addAction(action3);
        action.addAction(action4);
        action.addAction(action5);
        return action;
    }

    public static SequenceAction sequence(Action... actions) {
        SequenceAction action = obtain(SequenceAction.class);
        // Children run in array order. An empty array gives a sequence whose act returns true at
        // once, because index 0 already equals actions.size.
        for (Action item : actions) {
            action.addAction(item);
        }
        return action;
    }

    public static ParallelAction parallel(Action action1, Action action2) {
        ParallelAction action = obtain(ParallelAction.class);
        // Children are added in argument order, the same way as in sequence.
        action.addAction(action1);
        action.addAction(action2);
        return action;
    }

    public static ParallelAction parallel(Action action1, Action action2, Action action3) {
        ParallelAction action = obtain(ParallelAction.class);
        action.addAction(action1);
        action.addAction(action2);
        action.addAction(action3);
        return action;
    }

    public static ParallelAction parallel(Action action1, Action action2, Action action3, Action action4) {
        ParallelAction action = obtain(ParallelAction.class);
        action.addAction(action1);
        action.addAction(action2);
        action.addAction(action3);
        action.addAction(action4);
        return action;
    }

    public static ParallelAction parallel(Action action1, Action action2, Action action3, Action action4, Action action5) {
        ParallelAction action = obtain(ParallelAction.class);
        action.addAction(action1);
        action.addAction(action2);
        action.addAction(action3);
        action.addAction(action4);
        action.addAction(action5);
        return action;
    }

    public static RepeatAction repeat(int count, Action repeatedAction) {
        RepeatAction action = obtain(RepeatAction.class);
        // The count is stored unchanged, whereas repeatForever stores -1 instead.
        action.times = count;
        action.setAction(repeatedAction);
        return action;
    }

    public static RepeatAction repeatForever(Action repeatedAction) {
        RepeatAction action = obtain(RepeatAction.class);
        // Stores -1 in place of a caller count. Actions.loop and cycleTexts build on this method.
        action.times = -1;
        action.setAction(repeatedAction);
        return action;
    }

    public static RunnableAction runnable(Runnable runnable) {
        RunnableAction action = obtain(RunnableAction.class);
        // The runnable is stored as given, even when null. Actions.run replaces null with a no-op
        // runnable instead.
        action.runnable = runnable;
        return action;
    }
}
