/*
 * A selectable button for one DialogNode answer in an interrogation. A tap reports its key to
 * selectChoice and then opens that dialog, and accept() fills its label from the node. accept
 * picks menuText2 only when the node was shown before and menuText2 is non-empty, otherwise
 * menuText. It also disables the button while the node is in the minigame's leftItems.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.util.functional.Setter;
import cm.common.util.misc.StringUtils;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.InterrogationApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.activity.DialogNode;

public class ClueButton2 extends SelectableGroup<DialogNode> implements Setter {
    DialogQueue clueApi = AppCore.getService(DialogQueue.class);
    InterrogationApi minigameApi = AppCore.getService(InterrogationApi.class);

    @Override
    public final void set(Object value) {
        // value must be a String; any other type throws ClassCastException.
        a("clueButton", (String) value);
    }

    public ClueButton2() {
        a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent e) {
                minigameApi.selectChoice(getKey());
                clueApi.showDialog(getKey());
            }
        });
    }

    public final void accept(DialogNode model) {
        super.accept(model);

        a(false);
        g("clueButton");

        if (model != null) {
            boolean wasShown = clueApi.wasShown(model) && !StringUtils.isEmpty(model.menuText2);

            String text = wasShown ? model.menuText2 : model.menuText;
            setDisabled(minigameApi.leftItems.contains(this.model));
            try {
                // If localization throws, the stack trace is printed and the label falls back to
                // the unlocalized text.
                b("answerLabel", Localization.getString(AppCore.getService(ChapterApi2.class).getChapterId(), text));
            } catch (Exception e) {
                e.printStackTrace();
                b("answerLabel", text);
            }
        }
    }


    @Override
    public final void setup() {
        super.setup();
        a("clueButton", ActorPropertyChange.b());
    }

    public final void refreshVisibility() {
        // Unlike accept, this sets the disabled state from isCorrectChoice, and only an available
        // button gets j("clueButton").
        boolean available = minigameApi.isCorrectChoice(model);
        setDisabled(!available);
        a(available);
        if (available) {
            j("clueButton");
        }
    }
}
