package com.telrilin.projectx.utils;

import cm.common.gdx.app.AppCore;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.esotericsoftware.spine.AnimationStateEx;
import com.esotericsoftware.spine.h;
import com.telrilin.projectx.api.CutsceneApi;
import com.telrilin.projectx.dialogue.TapDialogue;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.activity.HopaNode;

import java.util.ArrayList;

/**
 * Runs the commands that a scene's Spine events carry (the event's string, else its data's
 * string): "command:target:value", several joined by ';'. An empty target is the actor whose
 * event it is, another target the Spine actor of that name or skeleton under the stage. Clicks on
 * a skeleton's ".click" slots fire the event of the slot's name, touch-downs the same name with
 * ".touch" for ".click". A "dialog" command shows the cutscene node of that resource id in the
 * dialogue (T) and holds its actor until the dialogue is hidden.
 */
public class SpineCommandProcessor<T extends TapDialogue> extends AnimationStateEx.a {
    public Runnable onFinish;
    public com.badlogic.gdx.scenes.scene2d.c stage;
    /** The dialogue of a cutscene (root) or of an intro (dialogue); the first set is used. */
    public T root, dialogue;
    /** The group that targets are looked up in when stage is not set. */
    public g owner;
    private final ArrayList<SpineActor> held = new ArrayList<SpineActor>();

    public final e clickListener = new e() {
        @Override
        public void a(InputEvent event) {
            fireRegion((h) event.f, null);
        }
    };

    public final InputListener touchListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            fireRegion((h) event.f, ".touch");
            return false;
        }
    };

    private void fireRegion(h region, String suffix) {
        if (region != null && region.owner instanceof SpineActor) {
            String name = suffix == null ? region.o_2 : region.o_2.replace(".click", suffix);
            fireEvent(name, (SpineActor) region.owner, "CLICK REGION");
        }
    }

    /** Runs the commands of every event named name in the actor's skeleton. */
    public void fireEvent(String name, final SpineActor actor, final String reason) {
        actor.forEachEvent(name, new cm.common.util.Callbacks.Callback<com.esotericsoftware.spine.e>() {
            @Override
            public void accept(com.esotericsoftware.spine.e data) {
                execute(data.d, actor, reason);
            }
        });
    }

    /** Spine events of the actors this processor was handed to. */
    @Override
    public void a(SpineActor actor, com.esotericsoftware.spine.d event) {
        execute(event.d != null ? event.d : event.a.d, actor, "SPINE EVENT");
    }

    public void execute(String commands, b source, String reason) {
        if (StringUtils.isEmpty(commands)) {
            return;
        }
        for (String command : commands.split(";")) {
            CutSceneCommand.parse(command);
            CutSceneCommand kind = CutSceneCommand.getCommand();
            if (kind == CutSceneCommand.finish) {
                if (onFinish != null) {
                    onFinish.run();
                }
                continue;
            }
            b target = CutSceneCommand.target.isEmpty() ? source
                    : m.a(stage != null ? stage : owner, CutSceneCommand.target, SpineActor.NAME_OR_SKELETON_MATCHER);
            if (target == null) {
                continue;
            }
            String value = CutSceneCommand.getStringValue();
            SpineActor spine = target instanceof SpineActor ? (SpineActor) target : null;
            switch (kind) {
                case show:
                case hide:
                    target.b(kind == CutSceneCommand.show);
                    break;
                case dialog:
                    showDialog(spine, CutsceneApi.findType(value));
                    break;
                default:
                    if (spine != null && value != null) {
                        runOnSpine(kind, spine, value);
                    }
            }
        }
    }

    private static void runOnSpine(CutSceneCommand kind, SpineActor spine, String value) {
        switch (kind) {
            case setAnimation:
            case loopAnimation:
                spine.setAnimation(value, kind == CutSceneCommand.loopAnimation);
                break;
            case queueAnimation:
            case queueLoop:
                spine.queueAnimation(value, kind == CutSceneCommand.queueLoop);
                break;
            case showSlot:
            case hideSlot:
                spine.setSlotHidden(kind == CutSceneCommand.showSlot, value);
                break;
            default:
                break;
        }
    }

    private void showDialog(SpineActor speaker, HopaNode node) {
        T panel = root != null ? root : dialogue;
        if (panel == null || node == null) {
            return;
        }
        if (speaker != null) {
            speaker.paused = true;
            held.add(speaker);
        }
        panel.setData(node);
        panel.b(true);
    }

    /** The dialogue of node was hidden: its show and hide lists apply and the held actors go on. */
    public void onDialogHidden(HopaNode node) {
        g group = stage != null ? stage : owner;
        if (node != null && group != null) {
            m.a(group, node.show, Boolean.TRUE, NAME_IN_LIST, VISIBLE);
            m.a(group, node.hide, Boolean.FALSE, NAME_IN_LIST, VISIBLE);
        }
        stop();
    }

    private static final cm.common.util.array.PairMatcher<b, java.util.List<String>> NAME_IN_LIST = new cm.common.util.array.PairMatcher<b, java.util.List<String>>() {
        @Override
        public boolean test(b actor, java.util.List<String> names) {
            return names != null && actor.o_2 != null && names.contains(actor.o_2);
        }
    };

    private static final cm.common.util.array.PairMatcher<b, Boolean> VISIBLE = new cm.common.util.array.PairMatcher<b, Boolean>() {
        @Override
        public boolean test(b actor, Boolean visible) {
            actor.b(visible.booleanValue());
            return true;
        }
    };

    /** Lets the actors held by a dialogue go on. */
    public void stop() {
        for (SpineActor actor : held) {
            actor.paused = false;
        }
        held.clear();
    }

    /** Stops and hides the dialogue. */
    public void reset() {
        stop();
        T panel = root != null ? root : dialogue;
        if (panel != null) {
            panel.reset();
        }
    }

    /** A tap on a shown dialogue: it hides after delay seconds, and EVENT_ON_HIDE_DIALOG tells of node. */
    public static void proceed(final TapDialogue dialog, final HopaNode node, float delay) {
        dialog.a(Actions.delayThen(delay, new Runnable() {
            @Override
            public void run() {
                dialog.b(false);
                AppCore.getService(CutsceneApi.class).fireNotice("EVENT_ON_HIDE_DIALOG", node);
            }
        }));
    }

    /**
     * The commands. parse fills the shared state that the static getters read: the command, its
     * target's name and its value.
     */
    public enum CutSceneCommand {
        NONE, setProgress, addProgress, fillMode, setTimeIncrease, onComplete, onComplete100, onComplete0,
        setAnimation, loopAnimation, queueAnimation, queueLoop, showSlot, hideSlot, show, hide, dialog, finish;

        static CutSceneCommand command = NONE;
        static String target = "";
        static String value;
        static com.esotericsoftware.spine.d event;

        public static void parse(String text) {
            String[] parts = text == null ? new String[0] : text.trim().split(":", 3);
            command = NONE;
            for (CutSceneCommand c : values()) {
                if (parts.length > 0 && c.name().equals(parts[0])) {
                    command = c;
                }
            }
            target = parts.length > 1 ? parts[1].trim() : "";
            value = parts.length > 2 ? parts[2].trim() : null;
        }

        public static CutSceneCommand getCommand() {
            return command;
        }

        public static boolean isTarget(b actor) {
            return target.isEmpty() || target.equals(actor.o_2);
        }

        public static String getStringValue() {
            return value;
        }

        public static float getFloatValue() {
            try {
                return value == null ? 0f : Float.parseFloat(value);
            } catch (NumberFormatException ex) {
                return 0f;
            }
        }

        /** Keeps the event for describe; true (consumed) when it carries no command. */
        public static boolean handleEvent(com.esotericsoftware.spine.d animationEvent) {
            event = animationEvent;
            return animationEvent == null || StringUtils.isEmpty(animationEvent.a.d);
        }

        public static String describe() {
            return command + ":" + target + ":" + value + " event " + event;
        }
    }
}
