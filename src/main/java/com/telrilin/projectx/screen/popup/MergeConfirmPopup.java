/*
 * Guards a merge choice behind a typed confirmation. The confirm button starts disabled and
 * becomes usable only while the text input holds the localized confirm word or "confirm", in any
 * letter case. Callers hand in the action through accept, the merge data through set and the
 * info-text choice through push. A button click, or a matching change event from the input field,
 * runs the action through CommonUtils.runIfPresent. Each update rewrites the text5 line from the
 * merge data, disables the button again, clears the input and focuses it.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.Pusher;
import cm.common.util.functional.Setter;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.gen.overlay.TextInputActor;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.rpc.MergeData;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.screen.components.StatefulImageButton;

public class MergeConfirmPopup extends DialogPopup implements Consumer<Runnable>, Setter<MergeData>, Pusher<Boolean> {
    /**
     * Source of the level and resolved-case figures shown in text5; while it is null, update
     * leaves text5 unchanged.
     */
    private MergeData mergeData;
    /**
     * Action run on confirmation, supplied through accept.
     */
    private Runnable onConfirm;

    public MergeConfirmPopup() {
        super("base.popup.merge.confirm");
        // A click on the confirm button runs onConfirm through runIfPresent.
        content.findActor("button").addListener(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                CommonUtils.runIfPresent(onConfirm);
            }
        });
        setClosable(true);

        modal = true;
        final f text3 = (f) content.findActor("text3");
        // text3 displays the confirm word in upper case, and its text is then copied into the
        // input below.
        text3.d(Localization.getString("base", "m.pp.merge-confirm.confirm").toUpperCase());

        final TextInputActor input = (TextInputActor) findActor("text");
        input.addClickListener(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                input.setFocused(true);
            }
        });
        input.text = text3.b_.toString();
        input.setTextListener(new Callbacks.Consumer<String>() {
            @Override
            public void accept(String s) {
                // equalsIgnoreCase lets "CONFIRM", "Confirm" and the localized word in any case
                // enable the button. Anything else, including an empty string, disables it and
                // blocks touches.
                final boolean enabled = Localization.getString("base", "m.pp.merge-confirm.confirm").equalsIgnoreCase(s) || "confirm".equalsIgnoreCase(s);
                StatefulImageButton button = (StatefulImageButton) content.findActor("button");
                button.setDisabled(!enabled);
                button.setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
            }
        });
        final Runnable checkConfirm = new Runnable() {
            @Override
            public void run() {
                // checkConfirm compares input.getName(), the typed text. It is only attached
                // when inputField exists.
                if (Localization.getString("base", "m.pp.merge-confirm.confirm").equalsIgnoreCase(input.getName().toString()) ||
                        "confirm".equalsIgnoreCase(input.getName().toString())) {
                    CommonUtils.runIfPresent(onConfirm);
                }
            }
        };
        if (input.inputField != null) {
            input.inputField.onChange = checkConfirm;
        }

        setInfoVisible(true);
    }

    @Override
    public void update() {
        super.update();
        if (mergeData != null) {
            // The level comes from levelFromPoints on otherLevelPoints truncated to int. Math.max
            // keeps the case count at 0 or more, e.g. -1 shows as 0.
            com.badlogic.gdx.scenes.scene2d.m.a(this, "text5", new Object[] {AppCore.getService(PlayerApi.class).levelFromPoints((int)mergeData.otherLevelPoints), Math.max(0L, mergeData.otherCasesResolved) }, com.badlogic.gdx.scenes.scene2d.m.S, com.badlogic.gdx.scenes.scene2d.m.z);
        }
        final StatefulImageButton button = (StatefulImageButton) content.findActor("button");
        // Reset on every update, so a button enabled during an earlier showing starts disabled
        // again until matching text is typed.
        button.setDisabled(true);
        button.setTouchable(Touchable.disabled);

        ((TextInputActor) findActor("text")).accept("");
        TextInputActor text = (TextInputActor) findActor("text");
        text.setFocused(true);
    }

    /**
     * text5 and text2 are always shown opposite each other: true shows text5 and hides text2.
     */
    private void setInfoVisible(Boolean values) {
        setActorVisible("text5", values);
        setActorVisible("text2", !values);
    }

    @Override
    public void accept(Runnable runnable) {
        onConfirm = runnable;
    }

    @Override
    public void set(MergeData data) {
        mergeData = data;
    }

    @Override
    public void push(Boolean data) {
        // Routes the pushed flag into setInfoVisible, overriding the true set in the constructor.
        setInfoVisible(data);
    }
}
