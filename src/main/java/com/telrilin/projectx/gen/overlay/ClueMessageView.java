/*
 * Shows one DialogNode line: the speaker name in "charname" and the dialogue text in
 * "ui_message_label", revealed by a TypewriterTextAction at speed 40. setup() must run first. It
 * looks up the labels, places the name relative to the message and the background relative to the
 * name, and records labelWidth, which every later message reuses.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.activity.Actor;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.screen.components.TypewriterTextAction;

public final class ClueMessageView extends NamedGroup {
    ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
    private PlayerApi playerApi = AppCore.getService(PlayerApi.class);
    private DialogQueue clueApi = AppCore.getService(DialogQueue.class);

    private int fadeDuration = 2;
    private com.badlogic.gdx.scenes.scene2d.ui.f messageLabel;
    private float labelWidth;
    private com.badlogic.gdx.scenes.scene2d.b charNameLabel;
    private com.badlogic.gdx.scenes.scene2d.b dialogBg;

    @Override
    public final void a(Object v) {
        DialogNode value = (DialogNode) v;
        super.a(value);
        if (value == null) {
            return;
        }
        // Name
        Actor actor = chapterApi.findFolder(value.actorId);
        // The name is empty whenever findFolder finds no actor, even for "player". For a found
        // actor, the id "player" uses the player's own name and any other id uses the localized
        // actor name.
        b("charname", actor == null ? "" :
            "player".equals(value.actorId) ? playerApi.getName() : Localization.getString(chapterApi.getChapterId(), actor.name));
        // Text
        com.badlogic.gdx.scenes.scene2d.ui.f label = (com.badlogic.gdx.scenes.scene2d.ui.f) o("ui_message_label");
        // The plain chapter string is fetched first as a fallback. getFormattedText replaces it,
        // and if that throws, the trace is printed and the plain text stays.
        String text = chapterApi.getChapterString(null, value.dialogueText);
        try {
            text = chapterApi.getFormattedText(value.dialogueText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // labelWidth from setup is passed to label.e before the text is set and its layout is
        // read, so each message starts from the same recorded value.
        label.e(labelWidth);
        label.a(text);
        com.badlogic.gdx.graphics.g2d.e layout = label.v();
        label.c(layout.b_3, layout.c);
        label.j();

        TypewriterTextAction action = com.badlogic.gdx.scenes.scene2d.a.b.a(TypewriterTextAction.class);
        action.b(label);
        action.speed = 40;
        action.setText(text);
        action.onFinish = null;
        g("btn_next");
        label.a(action);
    }

    @Override
    public final void setup() {
        super.setup();
        messageLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) f("ui_message_label");
        messageLabel.a(true);
        messageLabel.a(Touchable.disabled);
        messageLabel.a(CreateHelper.CAlign.TOP_LEFT.k, CreateHelper.CAlign.LEFT.k);
        labelWidth = messageLabel.t;

        charNameLabel = o("charname");
        ActorBuilders.placeRelative(messageLabel, charNameLabel, CreateHelper.Align.OUTSIDE_CENTER_BOTTOM, 0f,
                com.badlogic.gdx.scenes.scene2d.m.b(-20f));

        dialogBg = o("dialog_bg");
        dialogBg.a(Touchable.disabled);
        ActorBuilders.placeRelative(charNameLabel, dialogBg, CreateHelper.Align.CENTER_TOP, 0f,
                com.badlogic.gdx.scenes.scene2d.m.b(-60f));

        fadeMessage(false);
        dialogBg.b(false);
    }

    /**
     * The message and name labels get the same call with fadeDuration and 0.4; dialogBg is not
     * part of it.
     */
    public final void fadeMessage(boolean show) {
        int duration = fadeDuration;
        com.badlogic.gdx.scenes.scene2d.m.a(show, duration, 0.4f, messageLabel);
        com.badlogic.gdx.scenes.scene2d.m.a(show, duration, 0.4f, charNameLabel);
    }
}
