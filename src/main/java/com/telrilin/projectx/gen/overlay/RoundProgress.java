/*
 * A clip-angle progress image driven by cut-scene commands carried in Spine animation events. Each
 * command is parsed by SpineCommandProcessor.CutSceneCommand and acted on only when it targets
 * this actor; commands set, add or auto-advance progress, change the fill mode, or store command
 * strings that b sends to CutsceneApi when progress crosses 1 or 0. a(delta) advances progress by
 * timeIncrease, so crossings can fire with no new event.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.ActorEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ShaderClipAngleCImage;
import com.telrilin.projectx.api.CutsceneApi;
import com.telrilin.projectx.utils.SpineCommandProcessor;
import com.esotericsoftware.spine.d;
import cm.common.gdx.app.AppCore;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

public class RoundProgress extends ClipAngleImage {
    private String onComplete0Command;
    private String onComplete100Command;
    /**
     * Progress change per unit of delta, stored as the command value divided by 100; its sign also
     * picks which crossing fires onCompleteCommand.
     */
    private float timeIncrease = 0;
    String onCompleteCommand = null;
    /**
     * Fetched once, when each instance is constructed.
     */
    CutsceneApi api = AppCore.getService(CutsceneApi.class);

    public RoundProgress() {
        // Progress starts at 0; no command strings are stored yet, so no crossing can fire.
        b(0F);
    }

    @Override
    public final boolean a(com.badlogic.gdx.scenes.scene2d.e event, boolean captured) {
        if (!captured && event instanceof ActorEvent) {
            ActorEvent actorEvent = (ActorEvent) event;
            String command = null;
            // animationEvent.a.d becomes the command only when handleEvent returns false;
            // otherwise null goes on to runCommands.
            if (actorEvent.b == ActorEvent.EventType.AnimationEvent) {
                d animationEvent = (d) actorEvent.a(ActorEvent.PropertyKey.AnimationEvent);
                if (!SpineCommandProcessor.CutSceneCommand.handleEvent(animationEvent)) {
                    command = animationEvent.a.d;
                }
                runCommands(command);
            }
            // Click events are only handed to handleEvent; no command runs here.
            if (actorEvent.b == ActorEvent.EventType.Click) {
                d animationEvent = (d) actorEvent.a(ActorEvent.PropertyKey.AnimationEvent);
                SpineCommandProcessor.CutSceneCommand.handleEvent(animationEvent);
            }
        }
        // Every event also reaches the base handler, whose result is returned.
        return super.a(event, captured);
    }

    private void runCommands(String command) {
        // A string with semicolons runs each part in order, so "a;b" makes two executeCommand
        // calls; any other string, or null, is one call.
        if (command != null && command.contains(";")) {
            String[] commands = command.split(";");
            for (String c : commands) {
                executeCommand(c);
            }
        } else {
            executeCommand(command);
        }
    }

    private void executeCommand(String command) {
        // The parsed command is read back through CutSceneCommand's class-level getters, so each
        // parse must be read before the next.
        SpineCommandProcessor.CutSceneCommand.parse(command);
        if (SpineCommandProcessor.CutSceneCommand.getCommand() != SpineCommandProcessor.CutSceneCommand.NONE) {
            if (SpineCommandProcessor.CutSceneCommand.isTarget(this)) {
                switch (SpineCommandProcessor.CutSceneCommand.getCommand()) {
                    case setProgress:
                        // Values are percentages: setProgress 50 gives 0.5, and addProgress 25
                        // from 0.5 gives 0.75.
                        b(SpineCommandProcessor.CutSceneCommand.getFloatValue() / 100f);
                        break;
                    case fillMode:
                        E = CommonUtils.enumValueOf(ShaderClipAngleCImage.Mode.values(), StringUtils.asString((CharSequence) SpineCommandProcessor.CutSceneCommand.getStringValue()), ShaderClipAngleCImage.Mode.CW);
                        break;
                    case addProgress:
                        b(progress + SpineCommandProcessor.CutSceneCommand.getFloatValue() / 100f);
                        break;
                    case setTimeIncrease:
                        timeIncrease = SpineCommandProcessor.CutSceneCommand.getFloatValue() / 100f;
                        break;
                    case onComplete:
                        onCompleteCommand = SpineCommandProcessor.CutSceneCommand.getStringValue();
                        break;
                    case onComplete100:
                        onComplete100Command = SpineCommandProcessor.CutSceneCommand.getStringValue();
                        break;
                    case onComplete0:
                        onComplete0Command = SpineCommandProcessor.CutSceneCommand.getStringValue();
                        break;
                }
            }
        }
    }

    @Override
    public final void b(float progress) {
        // Crossings compare the old progress with the requested value: reaching 1 from below fires
        // onComplete100 and, when timeIncrease is 0 or more, onComplete; reaching 0 from above
        // fires onComplete0 and, when timeIncrease is negative, onComplete. Example: 0.9 to 1.2
        // fires the upward pair; 1.2 to 1.5 fires nothing.
        float prevProgress = this.progress;
        super.b(progress);
        if (prevProgress < 1f && progress >= 1f) {
            if (onComplete100Command != null) {
                api.onUiCommand(this, onComplete100Command, SpineCommandProcessor.CutSceneCommand.onComplete100);
            }
            if (timeIncrease >= 0 && onCompleteCommand != null) {
                api.onUiCommand(this, onCompleteCommand, SpineCommandProcessor.CutSceneCommand.onComplete);
            }
        }
        if (prevProgress > 0 && progress <= 0) {
            if (onComplete0Command != null) {
                api.onUiCommand(this, onComplete0Command, SpineCommandProcessor.CutSceneCommand.onComplete0);
            }
            if (timeIncrease < 0 && onCompleteCommand != null) {
                api.onUiCommand(this, onCompleteCommand, SpineCommandProcessor.CutSceneCommand.onComplete);
            }
        }
    }


    @Override
    public final void a(float delta) {
        super.a(delta);
        // Example: timeIncrease 0.25 with delta 2 adds 0.5; zero skips the call, so nothing fires.
        if (timeIncrease != 0) {
            b(progress + timeIncrease * delta);
        }
    }


}
