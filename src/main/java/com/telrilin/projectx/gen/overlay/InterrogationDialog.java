/*
 * An interrogation screen that wires its named children in setup(). It passes each DialogNode to
 * the dialog panel, the clue quiz popup and the message view, while DialogueTransitions updates
 * the left and right characters. setChoice, through set and provide, holds the current
 * InterrogationStage and hands it to the clue quiz. setScale drives the heartbeat area, and
 * setCluesVisible passes its flag to the quiz's blur and dark layer. setup() must run before any
 * other call, because every child field stays null until then.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ScaleSetter;
import cm.common.gdx.builder.Tagged;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;
import cm.common.util.functional.Slot;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.minigames.InterrogationApi;
import com.telrilin.projectx.dialogue.DialogueTransitions;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.InterrogationStage;
import com.telrilin.projectx.protocol.activity.ToggleKind;

public final class InterrogationDialog extends NamedGroup<DialogNode> implements ScaleSetter, Tagged, Slot {
    public com.badlogic.gdx.scenes.scene2d.c answerActor;
    public com.badlogic.gdx.scenes.scene2d.c allCluesActor;
    public ClueMessageView messageView;
    public HeartbeatGroup heartbeatArea;
    public DialogScreen dialogPanel;
    public ClueQuizPopup chooseCluesPanel;
    public BlurGroup interrogationPulse;
    private CharacterView leftActor, rightActor;
    private InterrogationStage currentChoice;

    @Override
    public final void setup() {
        dialogPanel = (DialogScreen) f("dialog_panel");

        leftActor = (CharacterView) f("leftActor");
        rightActor = (CharacterView) f("rightActor");
        // Only the right character is given ToggleKind.ZERO as its viewDirection; the left keeps
        // its own.
        rightActor.viewDirection = ToggleKind.ZERO;

        interrogationPulse = (BlurGroup) f("InterrogationPulse");
        chooseCluesPanel = (ClueQuizPopup) f("InterrogationChooseClues");
        answerActor = (com.badlogic.gdx.scenes.scene2d.c) f("answer");
        allCluesActor = (com.badlogic.gdx.scenes.scene2d.c) f("AllClues");

        heartbeatArea = (HeartbeatGroup) f("heartbeatArea");
        messageView = (ClueMessageView) f("dialog_panel_clue");

        interrogationPulse.a(false);

        dialogPanel.stackEnabled = false;
        dialogPanel.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent e) {
                // With more than one dialog and advanceReady set, the current node is reported
                // through SHOW_CHOICES_EVENT and then recorded in rightItems. Otherwise, including
                // when there is a single dialog, autoAnswer runs instead.
                if (dialogPanel.getDialogCount() > 1) {
                    if (dialogPanel.advanceReady) {
                        InterrogationApi api = AppCore.getService(InterrogationApi.class);

                        DialogNode dialogNode = dialogPanel.getKey();
                        // correct is true only the first time a node is reported. Once
                        // addIfNotNull has added it to rightItems, a later advance on the same
                        // node sends false.
                        boolean correct = !api.rightItems.contains(dialogNode);
                        api.fireEvent(InterrogationApi.SHOW_CHOICES_EVENT, dialogNode, correct, api.selectedClue);

                        ArrayOps.addIfNotNull(api.rightItems, dialogNode);
                    } else {
                        dialogPanel.autoAnswer();
                    }
                } else {
                    dialogPanel.autoAnswer();
                }
            }
        });
        // 66 is the enter key
        com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), dialogPanel, 66);
        // The space-key listener is added only when AppContext.instance.enabled holds, and it
        // repeats the click logic step for step, so both must change together.
        if (AppContext.instance.enabled) {
            dialogPanel.a(new com.badlogic.gdx.scenes.scene2d.h() {
                @Override
                public final boolean a(InputEvent event, int keycode) {
                    // 62 is the space key
                    if (keycode == 62) {
                        if (dialogPanel.getDialogCount() > 1) {
                            if (dialogPanel.advanceReady) {
                                InterrogationApi api = AppCore.getService(InterrogationApi.class);

                                DialogNode dialogNode = dialogPanel.getKey();
                                boolean correct = !api.rightItems.contains(dialogNode);
                                api.fireEvent(InterrogationApi.SHOW_CHOICES_EVENT, dialogNode, correct, api.selectedClue);

                                ArrayOps.addIfNotNull(api.rightItems, dialogNode);
                            } else {
                                dialogPanel.autoAnswer();
                            }
                        } else {
                            dialogPanel.autoAnswer();
                        }
                        // Only the space key is reported as handled; every other key returns
                        // false.
                        return true;
                    }
                    return false;
                }
            });
        }

        allCluesActor.b(false);
    }

    @Override
    public final Object provide() {
        return currentChoice;
    }

    @Override
    public final void set(Object value) {
        setChoice((InterrogationStage) value);
    }

    public final void setChoice(InterrogationStage choice) {
        this.currentChoice = choice;
        // The stage is stored before the quiz is asked to show it, so provide returns it even if
        // showStage throws.
        chooseCluesPanel.showStage(choice);
    }

    public final void a(DialogNode model) {
        super.a(model);

        // All three children receive the same model before the character transition and the
        // Color.WHITE call on the answer buttons.
        LangHelper.sendToAll(model, new Consumer[]{dialogPanel, chooseCluesPanel, messageView});
        DialogueTransitions.transition(model, leftActor, rightActor);
        com.badlogic.gdx.scenes.scene2d.m.a(Color.WHITE, dialogPanel.answerButtons);
    }

    @Override
    public final void setScale(float progress) {
        // When heartbeatArea.forward is false, the progress is reversed, so 0.3 becomes 0.7.
        heartbeatArea.setScale(heartbeatArea.forward ? progress : 1 - progress);
    }

    public final void setCluesVisible(boolean visible) {
        chooseCluesPanel.backgroundBlur.b(visible);
        chooseCluesPanel.darkLayer.b(visible);
    }
}
