/*
 * Dialogue view built from the base.dialogue.hud scene. It looks up the two character views and
 * the dialog panel, gives the two characters opposite ToggleKind directions, and lets a hud click
 * or qualifying keys call dialogPanel.autoAnswer. Setting a DialogNode links it to the panel,
 * hands it to DialogueTransitions for the characters, and fills the four keyword items from the
 * node's keywords unless build.variant is "B". render and reset pass a null node, which clears the
 * characters and, outside variant "B", the keyword items.
 */
package com.telrilin.projectx.dialogue;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.GdxProperties;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.array.IndexListener.IndexListeners;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.ui.p;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.gen.overlay.CharacterView;
import com.telrilin.projectx.gen.overlay.DialogImageItem;
import com.telrilin.projectx.gen.overlay.DialogScreen;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.ToggleKind;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.scene.SceneLoader;

import java.util.List;

public class DialogueBase extends p<DialogNode> implements Resettable {
    protected ParticleGroup hud;
    public DialogScreen dialogPanel;
    CharacterView leftActor;
    CharacterView rightActor;
    f keywordsLabel;

    public DialogueBase() {
        super();
        hud = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.dialogue.hud")).tint().build();
        // The scene must hold actors named leftActor, rightActor and dialog_panel of these types,
        // or the casts or the field assignments below fail.
        leftActor = (CharacterView) hud.findActor("leftActor");
        rightActor = (CharacterView) hud.findActor("rightActor");
        dialogPanel = (DialogScreen) hud.findActor("dialog_panel");
        leftActor.viewDirection = ToggleKind.ONE;
        rightActor.viewDirection = ToggleKind.ZERO;

        hud.a((com.badlogic.gdx.scenes.scene2d.f) new e() {
            @Override
            public final void a(InputEvent event) {
                dialogPanel.autoAnswer();
            }
        });
        e.a(GdxPlatform.isDesktop(), hud, 66);

        a((com.badlogic.gdx.scenes.scene2d.f) new com.badlogic.gdx.scenes.scene2d.utils.f() {
            @Override
            public final boolean a(InputEvent event, int keycode) {
                // key codes 131 and 4 always advance; 62 and 66 only when enabled in the app context
                boolean handled = keycode == 131 || keycode == 4;
                if (AppContext.instance.enabled) {
                    handled |= keycode == 62 || keycode == 66;
                }
                // The key is consumed only when a node is set, hud.o() holds and the key
                // qualifies; any other key falls through to the default handling.
                if (DialogueBase.this.d_4 != null && hud.o() && handled) {
                    dialogPanel.autoAnswer();
                    return true;
                }
                return super.a(event, keycode);
            }
        });
        // Uses the click wording on desktop or WebGL and the tap wording elsewhere, formatted into
        // the base dlg.hud.tap-to-continue string.
        b("tap_anywhere", Localization.format("base", "dlg.hud.tap-to-continue", Localization.getString("base", GdxPlatform.isDesktopOrWebGL() ? "m.pp.click" : "m.pp.tap")));
    }

    @Override
    public void clearState() {
        b(false);
    }

    @Override
    public void render() {
        a((DialogNode) null);
    }

    /**
     * Same as render: passes a null node to a(DialogNode).
     */
    public void reset() { render(); }

    /** Shows the view while its dialogue runs, and hides it once the dialogue finishes. */
    public void setActive(boolean active) {
        b(active);
    }

    /**
     * A null phrase is accepted: the panel is linked to null, DialogueTransitions clears both
     * characters, and the keyword branch clears the items.
     */
    @Override
    public void a(DialogNode phrase) {
        super.a(phrase);
        dialogPanel.link(phrase);
        DialogueTransitions.transition(phrase, leftActor, rightActor);
        // keywords
        DialogImageItem[] keywordsArray = new DialogImageItem[]{
                (DialogImageItem) hud.findActor("keyword@1"), (DialogImageItem) hud.findActor("keyword@2"),
                (DialogImageItem) hud.findActor("keyword@3"), (DialogImageItem) hud.findActor("keyword@4")
        };
        m.c(false, keywordsArray);
        m.b(false, keywordsLabel);
        String variant = GdxProperties.getString("build.variant", "");
        // With build.variant "B" the keyword items are neither filled nor cleared; the default ""
        // is treated as any other non-"B" variant.
        if (!variant.equals("B")) {
            if (phrase != null && phrase.keywords != null) {
                List keywords = phrase.keywords;
                keywords.size();
                IndexListeners.setAll(keywordsArray);
                // Each item is first given the panel and then filled from the keyword list.
                LangHelper.pushToEach(keywordsArray, dialogPanel);
                LangHelper.fillEach(keywordsArray, keywords);

                // align
                float space = m.c(50.0f);
                com.badlogic.gdx.scenes.scene2d.b[] set = m.g(keywordsArray);
                float width = CreateHelper.b(space, set);
                // The row starts at (m.a() - width) * 0.5, e.g. 1000 and 600 give 200; the same
                // spacing value is used to measure the row and to place it.
                CreateHelper.a((m.a() - width) * 0.5f, space, set);

                if (keywordsLabel != null) {
                    // The label gets the keywords joined into one string, and keywords.size() > 0
                    // is passed to it before it is aligned to the hud's top centre.
                    keywordsLabel.e(Integer.MAX_VALUE);
                    keywordsLabel.c(ArrayOps.join(phrase.keywords));
                    keywordsLabel.b(keywords.size() > 0);
                    CreateHelper.a(keywordsLabel, hud, CreateHelper.Align.CENTER_TOP);
                }
            } else {
                LangHelper.clearEach(keywordsArray);
            }
        }
        boolean show = phrase != null;
        // show panel
        b(show);
    }
}
