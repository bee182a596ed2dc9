/*
 * Fills a four-choice panel from a DialogNode: the first four links become the texts and user
 * objects of children imagePhoto@pos1 to pos4, which share one click listener. On click the
 * listener reads the clicked child's user object as a String and compares it with
 * InterrogationApi's current dialog correctChoice.
 */
package com.telrilin.projectx.gen.overlay;

import java.util.ArrayList;

import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telrilin.projectx.api.minigames.InterrogationApi;
import com.telrilin.projectx.protocol.activity.DialogNode;

public final class QuestionPanel extends NamedGroup {

    @Override
    public final void setData(Object item) {
        final DialogNode model = (DialogNode) item;
        super.setData(model);
        // A null node only reaches super.setData; otherwise links needs at least four entries, or
        // get(3) throws IndexOutOfBoundsException.
        if (model != null) {
            final ArrayList<String> links = model.links;

            links.size();

            m.b();
            boolean enabled = model.isRoot;
            m.b();

            final com.badlogic.gdx.scenes.scene2d.utils.f clickListener = new com.badlogic.gdx.scenes.scene2d.utils.f() {
                @Override
                public final void a(InputEvent event, float x, float y) {
                    // The target is cast to group c so its "text" child and user object B can be
                    // read; a user object that is not a String fails the cast.
                    c target = (c) event.f;
                    Label label = (com.badlogic.gdx.scenes.scene2d.ui.f) target.o("text");
                    InterrogationApi interrogation = AppCore.getService(InterrogationApi.class);
                    String response = (String) target.B;
                    boolean same = response.equals(interrogation.currentDialog.correctChoice);
                }
            };
            // Each link index maps to the same pos child for text, user object and listener.
            applyToPath(links.get(0), "imagePhoto@pos1", "text");
            applyToPath(links.get(1), "imagePhoto@pos2", "text");
            applyToPath(links.get(2), "imagePhoto@pos3", "text");
            applyToPath(links.get(3), "imagePhoto@pos4", "text");
            setUserObjectByPath(links.get(0), "imagePhoto@pos1");
            setUserObjectByPath(links.get(1), "imagePhoto@pos2");
            setUserObjectByPath(links.get(2), "imagePhoto@pos3");
            setUserObjectByPath(links.get(3), "imagePhoto@pos4");
            addListenerByPath(clickListener, "imagePhoto@pos1");
            addListenerByPath(clickListener, "imagePhoto@pos2");
            addListenerByPath(clickListener, "imagePhoto@pos3");
            addListenerByPath(clickListener, "imagePhoto@pos4");
        }
    }
}
