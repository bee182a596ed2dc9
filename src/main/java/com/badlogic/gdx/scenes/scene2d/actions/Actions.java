/*
 * Extends the base factory with project builders: a wall-clock delay, named sequences,
 * runnable-based steps that send text, play a sound or detach an actor from its container,
 * queue-stepping and flag-waiting actions, and helpers that bind an actor at once through
 * setActor. The composite helpers loop, blink and cycleTexts build their steps here and wrap them
 * in a LabeledSequenceAction. loop and cycleTexts then pass that sequence to repeatForever.
 * Runnable-based steps do their work only when the action acts, not when the builder is called.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import cm.common.gdx.api.assets2.AssetDescriptor;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.TextSink;
import cm.common.util.Callbacks;
import cm.common.util.array.ArrayFilter;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Scene2dUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;

public final class Actions extends ActionFactory {
    public static RealTimeDelayAction realTimeDelay(float delay) {
        RealTimeDelayAction action = obtain(RealTimeDelayAction.class);
        action.delay = delay;
        return action;
    }

    public static Action toFront() {
        ToFrontAction action = obtain(ToFrontAction.class);
        // finished is set explicitly because ToFrontAction.reset sets it to true when an instance
        // returns to the pool. With false, act keeps raising the actor on every call.
        action.finished = false;
        return action;
    }

    public static Action delayThen(float delay, final Runnable runnable) {
        // A labeled sequence of a delay followed by the runnable step, which runs only after the
        // delay reports done.
        return labeledSequence(delay(delay), run(runnable));
    }

    public static SetTouchableAction touchable(Touchable touchable) {
        // Same as ActionFactory.setTouchable, under another name.
        SetTouchableAction action = obtain(SetTouchableAction.class);
        action.touchable = touchable;
        return action;
    }

    public static RemoveMatchingAction removeMatching(ArrayFilter filter) {
        RemoveMatchingAction action = obtain(RemoveMatchingAction.class);
        action.filter = filter;
        return action;
    }

    public static RemoveAllMatchingAction removeAllMatching(ArrayFilter filter) {
        RemoveAllMatchingAction action = obtain(RemoveAllMatchingAction.class);
        action.filter = filter;
        return action;
    }

    public static RunnableAction run(Runnable runnable) {
        RunnableAction action = obtain(RunnableAction.class);
        // Null is replaced with CommonUtils.NO_OP so the stored runnable is never null, unlike in
        // ActionFactory.runnable.
        action.runnable = runnable == null ? CommonUtils.NO_OP : runnable;
        return action;
    }

    public static ObjectReader readFrom(Object from) {
        ObjectReader action = obtain(ObjectReader.class);
        action.object = from;
        return action;
    }

    public static ObjectWriter writeTo(Object to) {
        ObjectWriter action = obtain(ObjectWriter.class);
        action.object = to;
        return action;
    }

    public static Action loop(Action action1, Action action2) {
        // Wraps the two steps in one labeled sequence and hands it to repeatForever.
        return repeatForever(labeledSequence(action1, action2));
    }

    public static Action loop(Action a1, Action a2, Action a3, Action a4) {
        return repeatForever(labeledSequence(a1, a2, a3, a4));
    }

    public static LabeledSequenceAction blink() {
        // Twelve slots hold three show/hide cycles of four steps each: show, wait 0.2 s, hide,
        // wait 0.2 s.
        Action[] steps = new Action[12];
        // i takes the values 0, 4 and 8 and fills slots i to i+3. The total run is 3 × 0.4 = 1.2
        // seconds, and the actor ends hidden.
        for (int i = 0; i < 12; i += 4) {
            steps[i] = setVisible(true);
            steps[i + 1] = delay(0.2f);
            steps[i + 2] = setVisible(false);
            steps[i + 3] = delay(0.2f);
        }
        return labeledSequence(steps);
    }

    public static LabeledSequenceAction labeledSequence(Action action1, Action action2) {
        LabeledSequenceAction action = obtain(LabeledSequenceAction.class);
        action.addAction(action1);
        action.addAction(action2);
        return action;
    }

    public static LabeledSequenceAction labeledSequence(Action action1, Action action2, Action action3) {
        LabeledSequenceAction action = obtain(LabeledSequenceAction.class);
        action.addAction(action1);
        action.addAction(action2);
        action.addAction(action3);
        return action;
    }

    public static LabeledSequenceAction labeledSequence(Action action1, Action action2, Action action3, Action action4) {
        LabeledSequenceAction action = obtain(LabeledSequenceAction.class);
        action.addAction(action1);
        action.addAction(action2);
        action.addAction(action3);
        action.addAction(action4);
        return action;
    }

    public static LabeledSequenceAction labeledSequence(Action action1, Action action2, Action action3, Action action4, Action action5) {
        LabeledSequenceAction action = obtain(LabeledSequenceAction.class);
        action.addAction(action1);
        action.addAction(action2);
        action.addAction(action3);
        action.addAction(action4);
        action.addAction(action5);
        return action;
    }

    public static LabeledSequenceAction labeledSequence(Action... actions) {
        LabeledSequenceAction action = obtain(LabeledSequenceAction.class);
        for (Action item : actions) {
            action.addAction(item);
        }
        return action;
    }

    public static Action setVisibleOn(boolean visible, Actor actor) {
        SetVisibleAction action = setVisible(visible);
        // The actor is bound here with setActor, instead of being left for the caller to attach.
        action.setActor(actor);
        return action;
    }

    public static Action cycleTexts(final Object target, String... texts) {
        // There are two slots per text: the send step and a 3-second delay. For example, texts A
        // and B give send A, wait 3, send B, wait 3, which makes a 6-second cycle.
        Action[] groups = new Action[texts.length * 2];
        int i = 0;
        for (String text : texts) {
            groups[i++] = sendText(target, text);
            groups[i++] = delay(3);
        }
        return repeatForever(labeledSequence(groups));
    }

    public static Action sendText(final Object target, final String text) {
        return run(new Runnable() {
            @Override
            public void run() {
                // The text is dispatched when the action acts, not when sendText is called.
                TextSink.Dispatch.send(target, text);
            }
        });
    }

    public static Action playSound(final AssetDescriptor asset) {
        return run(new Runnable() {
            @Override
            public void run() {
                // The AudioApi service is looked up each time the runnable runs, not when the
                // action is built.
                AudioApi api = AppCore.getService(AudioApi.class);
                api.playSound(asset.getName());
            }
        });
    }

    /**
     * Tweens the number shown by a label from start to end.
     *
     * @param start    the start number
     * @param end      the final number
     * @param duration the duration of action
     * @param text     the text set on the label after the number
     */
    public static Action numberTween(Actor actor, long start, long end, float duration, String text) {
        // The actor must be a Label, because NumberTweenAction.update casts its target to Label.
        Action action = NumberTweenAction.create(start, end, duration, text);
        action.setActor(actor);
        return action;
    }

    public static QueueStepAction queueKeepFirst(ActionQueue queue) {
        QueueStepAction action = obtain(QueueStepAction.class);
        action.setQueue(queue);
        // With keepFirst true, act only calls queue.advance and never removes a queue entry.
        action.keepFirst = true;
        return action;
    }

    public static QueueStepAction queueStep(ActionQueue queue) {
        QueueStepAction action = obtain(QueueStepAction.class);
        action.setQueue(queue);
        // With keepFirst false, act removes entry 0 of the queue's actions after advance returns
        // true, whenever ArrayOps.first reports false.
        action.keepFirst = false;
        return action;
    }

    /**
     * Finishes once the given flag is true.
     */
    public static FlagWaitAction waitUntil(Callbacks.BooleanHolder conditionFlag) {
        FlagWaitAction action = obtain(FlagWaitAction.class);
        action.flag = conditionFlag;
        // expected is true, so act returns true on the first call where the holder's value is true
        // and returns false on every call before that.
        action.expected = true;
        return action;
    }

    public static OriginToAction originTo(Actor actor, float x, float y, float duration, Interpolation interpolation) {
        // Delegates to the base builder, then binds the actor.
        OriginToAction action = ActionFactory.originTo(x, y, duration, interpolation);
        action.setActor(actor);
        return action;
    }

    public static Action removeFromParent(final Actor actor) {
        return run(new Runnable() {
            @Override
            public void run() {
                // The container is looked up when the runnable runs. If none is found, the step
                // changes nothing.
                Container cont = Scene2dUtils.findContainer(actor);
                if (cont != null) {
                    cont.removeActor(actor, true);
                }
            }
        });
    }
}
