/*
 * Runs a dialogue panel over DialogQueue's active nodes: setData fills the speaker name and
 * message, resizes the background and starts a typewriter action whose onFinish picks the next
 * step. With one follow-up node nextAction shows btn_next and a looping tap hint; with several,
 * layoutAnswers fills the answer buttons and answersAction animates them in. advanceReady stays
 * false until that onFinish runs and gates the bound answer keys. A tap first completes typing,
 * then shows the only active node or null, while a button choice shows its node, sets
 * ignoreNextTap so the tap handler skips the same touch, and spawns floating reward texts. setup
 * must run first, since it looks up the buttons, background and tap animation used everywhere
 * else.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.alignment.Ideology;
import com.telrilin.projectx.alignment.WorldView;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.activity.Actor;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.screen.components.TypewriterTextAction;
import com.esotericsoftware.spine.AnimationStateEx;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.array.ArrayFilter;
import cm.common.util.misc.StringUtils;

/**
 * Dialog panel that shows one dialog line at a time with a typewriter animation.
 * A single follow-up node is advanced by a tap, several follow-up nodes are offered as answer buttons.
 */
public final class DialogScreen extends NamedGroup<DialogNode> {
    /**
     * Panel height set by setData; DialogImageItem reads it to place itself above the panel.
     */
    float dialogHeight;
    /**
     * False from each setData until the typewriter's onFinish runs nextAction or answersAction;
     * bindAnswerEvent ignores keys until then.
     */
    boolean advanceReady;
    /**
     * When false, even a single follow-up ends in answersAction, so nextAction never shows
     * btn_next or the tap hint for that line.
     */
    public boolean autoAdvance = true;
    com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.b> actors = new com.badlogic.gdx.utils.a_2<>(false, 2,
            com.badlogic.gdx.scenes.scene2d.b.class);
    com.badlogic.gdx.utils.x<String> pendingTexts = new com.badlogic.gdx.utils.x<>();
    /**
     * With false, several follow-ups are not laid out as buttons and the panel keeps the
     * single-line height.
     */
    boolean stackEnabled = true;
    private AnswerButton answerButton1, answerButton2, answerButton3, answerButton4;
    /**
     * Label width recorded in setup and passed back to the label before each new text is measured.
     */
    private float textWidth;
    private com.badlogic.gdx.scenes.scene2d.b dialogBg;
    SpineActor tapAnimation;
    /**
     * Set by answerListener and consumed by the next clickListener call.
     */
    private boolean ignoreNextTap;
    AnswerButton[] answerButtons;

    private PlayerApi playerApi = AppCore.getService(PlayerApi.class);
    private DialogQueue dialogApi = AppCore.getService(DialogQueue.class);
    ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);

    private Runnable nextAction = new Runnable() {
        @Override
        public final void run() {
            setGroupVisible("btn_next", true);
            resetTapAnimation();

            // Replays the tap hint after 15 as a loop; the listener added in setup stops it after
            // two plays and schedules the same delay again.
            float timeInterval = 15f;
            tapAnimation.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(timeInterval),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                        @Override
                        public final void run() {
                            tapAnimation.setAnimation(tapAnimation.currentAnimationName, true);
                        }
                    })));
            advanceReady = true;
        }
    };
    private Runnable answersAction = new Runnable() {
        @Override
        public final void run() {
            for (AnswerButton answerBt : answerButtons) {
                if (answerBt.o()) {
                    final DialogNode dialogNode = (DialogNode) answerBt.B;
                    boolean isLockedReplica = dialogNode != null && dialogNode.lockReplica;

                    // Only buttons passing o() are animated: after zero delay a 0.4 step runs,
                    // touch is disabled for a lockReplica node already shown, and after 15 a pulse
                    // to 1.05 by 1.025 and back to 1.0 repeats 3 times.
                    answerBt.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0f),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0.4f, com.badlogic.gdx.math.d.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.b((isLockedReplica && dialogApi.wasShown(dialogNode)) ?
                                    Touchable.disabled : Touchable.enabled),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(15f),
                                    com.badlogic.gdx.scenes.scene2d.a.b.a(3,
                                            com.badlogic.gdx.scenes.scene2d.a.b.c(
                                                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.05f, 1.025f, 0.2f, null),
                                                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 1.0f, 0.1f, null)
                                            )
                                    )
                            ))
                    ));
                }
            }
            advanceReady = true;
        }
    };

    Runnable progressEndAction = new Runnable() {
        @Override
        public final void run() {
            // Every active node flagged defaultChoice is shown when the progress timer ends; if
            // none is flagged nothing happens.
            for (DialogNode node : dialogApi.activeDialogs) {
                if (node.defaultChoice) {
                    dialogApi.showDialog(node);
                }
            }
        }
    };

    private com.badlogic.gdx.scenes.scene2d.utils.e clickListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public final void a(InputEvent event) {
            if (ignoreNextTap) {
                ignoreNextTap = false;
                return;
            }
            // A tap during typing only completes the line; the next tap advances.
            if (skipTyping()) {
                return;
            }
            // One follow-up is shown directly and none passes null to showDialog; with two or more
            // the tap does nothing and a button must be chosen.
            if (dialogApi.activeDialogs.b == 1) {
                DialogNode dialogNode = dialogApi.activeDialogs.a(0);
                dialogApi.showDialog(dialogNode);
            } else if (dialogApi.activeDialogs.b == 0) {
                dialogApi.showDialog((DialogNode) null);
            }
        }
    };

    public final boolean skipTyping() {
        com.badlogic.gdx.scenes.scene2d.b messageLabel = findWidget("ui_message_label");
        // Any pending action on the label counts, so the result is true whenever something is
        // still running on it, not only typewriter actions.
        boolean hasActions = messageLabel.n_2.b > 0;
        if (hasActions) {
            for (com.badlogic.gdx.scenes.scene2d.a_2 action : messageLabel.n_2) {
                if (action instanceof com.badlogic.gdx.scenes.scene2d.a.ak) {
                    ((com.badlogic.gdx.scenes.scene2d.a.ak) action).g();
                }
            }
        }
        return hasActions;
    }

    private TypewriterTextAction createMessage(String text) {
        com.badlogic.gdx.scenes.scene2d.b messageLabel = findWidget("ui_message_label");
        messageLabel.j();
        TypewriterTextAction action = com.badlogic.gdx.scenes.scene2d.a.b.a(TypewriterTextAction.class);
        action.b(messageLabel);
        action.speed = 40f;
        action.setText(text);
        // Cleared here because setData assigns onFinish after this returns, based on the choice
        // count.
        action.onFinish = null;
        return action;
    }

    @Override
    public final void setup() {
        answerButton1 = (AnswerButton) findActor("answerButton1");
        answerButton2 = (AnswerButton) findActor("answerButton2");
        answerButton3 = (AnswerButton) findActor("answerButton3");
        answerButton4 = (AnswerButton) findActor("answerButton4");

        answerButtons = new AnswerButton[]{answerButton1, answerButton2, answerButton3, answerButton4};
        // Missing buttons are skipped here, but the array keeps four slots so indexes still match
        // layoutAnswers.
        for (AnswerButton answerButton : answerButtons) {
            if (answerButton == null) {
                continue;
            }
            answerButton.e(Integer.MAX_VALUE);
            answerButton.a((com.badlogic.gdx.scenes.scene2d.f) answerListener);
            answerButton.selectable = false;
        }

        // Each binding index 0 to 3 is registered with the code at the same position in {8, 9, 10,
        // 11}.
        bindAnswerEvent(0);
        bindAnswerEvent(1);
        bindAnswerEvent(2);
        bindAnswerEvent(3);

        findWidget("btn_next").a(Touchable.disabled);

        com.badlogic.gdx.scenes.scene2d.b nameLabel = findWidget("charname");
        com.badlogic.gdx.scenes.scene2d.ui.f messageLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) findWidget("ui_message_label");
        dialogBg = findWidget("dialog_bg");
        dialogBg.a(Touchable.disabled);
        com.badlogic.gdx.scenes.scene2d.b dialProgress = findWidget("dial_progress");
        if (dialProgress != null) {
            ActorBuilders.placeRelative(dialProgress, dialogBg, CreateHelper.Align.CENTER_TOP, 0,
                    com.badlogic.gdx.scenes.scene2d.m.b(-20));
        }
        // The name sits at the top centre of dialog_bg and the message directly below the name, so
        // both follow the background.
        ActorBuilders.placeRelative(nameLabel, dialogBg, CreateHelper.Align.CENTER_TOP, 0,
                com.badlogic.gdx.scenes.scene2d.m.b(-60));
        ActorBuilders.placeRelative(messageLabel, nameLabel, CreateHelper.Align.OUTSIDE_CENTER_BOTTOM, 0,
                com.badlogic.gdx.scenes.scene2d.m.b(-20));
        // Starting height, replaced by setData with m.d(500) or a text-dependent value.
        this.dialogHeight = 550;
        com.badlogic.gdx.scenes.scene2d.m.c(dialogHeight, dialogBg);
        messageLabel.a(true);
        messageLabel.a(Touchable.disabled);
        messageLabel.a(CreateHelper.CAlign.TOP_LEFT.k, CreateHelper.CAlign.LEFT.k);

        this.textWidth = messageLabel.t;

        tapAnimation = (SpineActor) findActor("tap_animation");
        tapAnimation.b(false);
        tapAnimation.addListener(new AnimationStateEx.a() {
            // Counts d callbacks since the last a callback; the second one ends a two-play burst.
            int loopCount;

            @Override
            public final void a(SpineActor actor, AnimationStateEx.d entry) {
                super.a(actor, entry);
                loopCount = 0;
            }

            @Override
            public final void d(SpineActor actor, AnimationStateEx.d entry) {
                loopCount++;
                if (loopCount >= 2) {
                    resetTapAnimation();
                    // delay next run and loop it again like "tap tap" ..... "tap tap" ..... "tap tap"
                    float timeInterval = 15f;
                    tapAnimation.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(timeInterval),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                                @Override
                                public final void run() {
                                    tapAnimation.setAnimation(tapAnimation.currentAnimationName, true);
                                }
                            })));
                }
            }
        });
    }

    private void bindAnswerEvent(final int index) {
        com.badlogic.gdx.scenes.scene2d.utils.e.a(com.telrilin.projectx.screen.impl.DialogScreen.class, new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                int dialogCount = getDialogCount();
                // Bindings map to buttons the way layoutAnswers fills them: with two choices they
                // sit on buttons 2 and 3, so binding 1 selects button 3 and bindings 2 and 3
                // return at once.
                int buttonIndex = index;
                // fewer than three choices sit on the lower two buttons
                if (dialogCount < 3) {
                    buttonIndex += 2;
                    if (buttonIndex > 3) {
                        return;
                    }
                }
                AnswerButton button = answerButtons[buttonIndex];
                if (button != null && button.o() && advanceReady && !button.e()) {
                    DialogNode dialogNode = (DialogNode) button.B;
                    // A lockReplica node that was already shown cannot be picked again, matching
                    // the disabled touch set in answersAction.
                    if (dialogNode != null && !(dialogNode.lockReplica && dialogApi.wasShown(dialogNode))) {
                        dialogApi.showDialog(dialogNode);
                        showAnswerEffects(button, dialogNode);
                    }
                }
            }
        }, new int[]{new int[]{8, 9, 10, 11}[index]});
    }

    com.badlogic.gdx.scenes.scene2d.utils.f answerListener = new com.badlogic.gdx.scenes.scene2d.utils.f() {
        @Override
        public final void a(InputEvent event, float x, float y) {
            final AnswerButton button = (AnswerButton) event.f;
            if (button.e()) {
                return;
            }

            com.badlogic.gdx.scenes.scene2d.m.a(false, answerButtons);

            // B holds the node stored by layoutAnswers.
            final DialogNode dialogNode = (DialogNode) button.B;
            ignoreNextTap = true;   // the same tap also reaches clickListener; skip it there

            dialogApi.showDialog(dialogNode);

            showAnswerEffects(button, dialogNode);
        }
    };

    // add floating texts
    private void showAnswerEffects(AnswerButton button, DialogNode dialogNode) {
        float delay = 0;
        // If both skeptic and beliver are set, Skeptic wins and the shown value is their sum, e.g.
        // 2 and 1 give 3.
        if ((dialogNode.skeptic > 0 || dialogNode.beliver > 0)) {
            WorldView view = dialogNode.skeptic > 0 ? WorldView.Skeptic : WorldView.Believer;
            int value = dialogNode.skeptic + dialogNode.beliver;
            // An empty nameKey falls back to a bare "+value" string.
            String text = StringUtils.isEmpty((CharSequence) view.nameKey) ? TextBuilder.getInstance().concat2("+", value) :
                    Localization.format("base", view.nameKey, value);
            createFloatingText(text, button, view.color, 0);
            delay += 0.3f;
        }
        if (dialogNode.humanist > 0 || dialogNode.xenocentric > 0) {
            Ideology ideology = dialogNode.humanist > 0 ? Ideology.Humanist : Ideology.Xenocentric;
            int value = dialogNode.humanist + dialogNode.xenocentric;
            String text = StringUtils.isEmpty((CharSequence) ideology.nameKey) ? TextBuilder.getInstance().concat2("+", value) :
                    Localization.format("base", ideology.nameKey, value);
            // This text waits 0.5 only when a world-view text was also shown; otherwise it starts
            // at once.
            createFloatingText(text, button, ideology.color, dialogNode.skeptic > 0 || dialogNode.beliver > 0 ? 0.5f : 0);
            delay += 0.3f;
        }
        // Pay texts start after 0.3 per earlier text: skeptic 2, humanist 1 and two costs put the
        // costs at 0.6 and 0.9.
        if (dialogNode.pay != null) {
            for (Resource2 resource : dialogNode.pay.keySet()) {
                // The cost is negated, so pay 50 shows "-50 name" and pay -20 shows "+20 name"; a
                // zero shows "0 name".
                Long count = -dialogNode.pay.get(resource);
                String resourceName = PlayerResources2.getResourceName(resource);
                createFloatingText(TextBuilder.getInstance().concat4(count > 0 ? "+" : "",
                        count, " ", resourceName), button, Color.WHITE, delay);
                delay += 0.3f;
            }
        }
    }

    @Override
    public final void setData(DialogNode dialogNode) {
        super.setData(dialogNode);
        if (dialogNode == null) {
            findWidget("ui_message_label").j();
            return;
        }

        com.badlogic.gdx.scenes.scene2d.b dialProgress = findWidget("dial_progress");
        com.badlogic.gdx.scenes.scene2d.b progress = findWidget("progress");
        if (dialProgress != null && progress != null) {
            com.badlogic.gdx.scenes.scene2d.m.b(dialogNode.timer > 0, dialProgress);
            progress.j();
            // timer is scaled by 0.001, so 3000 gives a 3-long fill before progressEndAction runs.
            if (dialogNode.timer > 0) {
                progress.e(dialProgress.t);
                progress.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                        com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.m.c(5), progress.u_2,
                                dialogNode.timer * 0.001f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(progressEndAction)
                ));
            }
        }

        com.badlogic.gdx.scenes.scene2d.ui.f nameLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) findWidget("charname");
        Actor actor = chapterApi.findFolder(dialogNode.actorId);
        // No actor found gives an empty name even for "player"; only a found actor with id
        // "player" uses the player's name.
        String text = actor == null ? "" : "player".equals(dialogNode.actorId) ? playerApi.getName() :
                Localization.getString(chapterApi.getChapterId(), actor.name);
        nameLabel.a(text);

        com.badlogic.gdx.scenes.scene2d.ui.f messageLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) findWidget("ui_message_label");

        text = chapterApi.getLocalizedText(null, dialogNode.dialogueText);
        // Formatted text replaces the localized one; if formatting throws, the localized text is
        // kept.
        try {
            text = chapterApi.getFormattedText(dialogNode.dialogueText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        messageLabel.e(textWidth);
        messageLabel.a(text);
        com.badlogic.gdx.graphics.g2d.e bounds = messageLabel.v();
        messageLabel.c(bounds.b_3, bounds.c);

        final int dialogCount = getDialogCount();
        // Choice layouts add the measured text height bounds.c to m.d(600) for three or four
        // choices or m.d(500) for two, so longer lines make the panel taller.
        if (dialogCount > 1 && stackEnabled) {
            layoutAnswers();
            dialogHeight = bounds.c + (dialogCount > 2 ? com.badlogic.gdx.scenes.scene2d.m.d(600)
                    : com.badlogic.gdx.scenes.scene2d.m.d(500));

        } else {
            com.badlogic.gdx.scenes.scene2d.m.c(false, answerButtons);
            dialogHeight = com.badlogic.gdx.scenes.scene2d.m.d(500);
        }
        dialogBg.a(com.badlogic.gdx.scenes.scene2d.a.b.c(dialogBg.t, dialogHeight, 0.4f, com.badlogic.gdx.math.d.x));
        TypewriterTextAction action = createMessage(text);

        resetTapAnimation();
        setGroupVisible("btn_next", false);
        com.badlogic.gdx.scenes.scene2d.m.a(false, answerButtons);
        advanceReady = false;
        // && binds tighter than ||: several stacked choices or autoAdvance off both lead to
        // answersAction, and only a single line with autoAdvance on gets nextAction.
        action.onFinish = dialogCount > 1 && stackEnabled || !autoAdvance ? answersAction : nextAction;
        messageLabel.a(action);

        // Animate appearance
        com.badlogic.gdx.scenes.scene2d.m.b(answerButtons);
        com.badlogic.gdx.scenes.scene2d.m.a(1.0f, answerButtons);
        com.badlogic.gdx.scenes.scene2d.m.h(answerButtons);
        com.badlogic.gdx.scenes.scene2d.m.c(0f, answerButtons);

        // Every child named animated_label, including leftover floating texts, gets j() and i();
        // the filter returns false for each.
        com.badlogic.gdx.scenes.scene2d.m.b(this, new ArrayFilter() {
            @Override
            public final boolean test(Object item, int index) {
                com.badlogic.gdx.scenes.scene2d.b actor = (com.badlogic.gdx.scenes.scene2d.b) item;
                if (actor.o_2.equals("animated_label")) {
                    actor.j();
                    actor.i();
                }
                return false;
            }
        });
    }

    final int getDialogCount() {
        return dialogApi.activeDialogs.b;
    }

    private void layoutAnswers() {
        com.badlogic.gdx.scenes.scene2d.m.c(false, answerButtons);
        final int dialogCount = getDialogCount();
        com.badlogic.gdx.utils.a_2<DialogNode> dialogNodes = dialogApi.activeDialogs;
        // With three or more choices filling starts at button 0; at most four nodes get a button
        // and later ones are dropped, e.g. five nodes fill buttons 0 to 3.
        int choiceLine = dialogCount > 2 ? 0 : 2;   // up to two choices go to the lower buttons 2 and 3
        for (int i = 0; i < dialogCount; i++) {
            DialogNode dialogNode = dialogNodes.a(i);
            if (choiceLine >= 4) {
                return;
            }
            AnswerButton answerButton = answerButtons[choiceLine++];
            answerButton.e(!DialogQueue.isAvailable(dialogNode));
            answerButton.b(true);
            answerButton.a(Localization.getString(chapterApi.getChapterId(), dialogNode.menuText));
            // Stores the node that answerListener, bindAnswerEvent and answersAction read back
            // from B.
            answerButton.B = dialogNode;
            boolean prevShown = dialogApi.wasShown(dialogNode);
            answerButton.a(!answerButton.e() && prevShown);
        }
    }

    private com.badlogic.gdx.scenes.scene2d.ui.f createFloatingText(String text, com.badlogic.gdx.scenes.scene2d.b parent,
            Color color, final float delay) {
        // The name animated_label is what setData's filter matches when the next line arrives.
        final com.badlogic.gdx.scenes.scene2d.ui.f label = ActorBuilders.labelNamed(this,
                Font.roboto_condensed_l, text).c("animated_label").a(color).a(false).h();
        CreateHelper.a(label, parent, CreateHelper.Align.BORDER_CENTER_TOP);

        label.e(Integer.MAX_VALUE);
        label.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                com.badlogic.gdx.scenes.scene2d.a.b.b(delay),
                com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.b(0,
                        com.badlogic.gdx.scenes.scene2d.m.b(200), 1.5f, com.badlogic.gdx.math.d.x),
                        com.badlogic.gdx.scenes.scene2d.a.b.a(2.0f, com.badlogic.gdx.math.d.w)),
                com.badlogic.gdx.scenes.scene2d.a.b.c()
        ));
        return label;
    }

    public final void autoAnswer() {
        // clickListener never reads the event, so null is accepted and the call behaves like a
        // tap, including completing typing first.
        clickListener.a((InputEvent) null);
    }

    /** Moves the dialogue on as a tap does. */
    public final void proceed() { autoAnswer(); }

    /**
     * Called from setData, nextAction and the listener's second-play branch before any new replay
     * is scheduled.
     */
    private void resetTapAnimation() {
        tapAnimation.j();
        tapAnimation.b(false);
        tapAnimation.paused = true;
    }
}
