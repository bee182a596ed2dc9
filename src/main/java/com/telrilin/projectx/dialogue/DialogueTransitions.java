/*
 * Updates the two character views for a dialogue node. A null node or one with hideActors clears
 * both views. Otherwise the node's actor is always zoomed in with the node's mood and its
 * conversant zoomed out. The actor is placed in the left view when it is the player or
 * actorPosition is ONE, and in the right view otherwise. A view that already shows someone else is
 * zoomed out first and updated through a delayed action. Both views are then rescaled on narrow or
 * ultra-wide screens.
 */
package com.telrilin.projectx.dialogue;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.a.z;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.overlay.CharacterView;
import com.telrilin.projectx.protocol.activity.Actor;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.ToggleKind;

/** All transitions between dialogue views. */
public final class DialogueTransitions {
    public static void transition(DialogNode dialogNode, final CharacterView leftActor, final CharacterView rightActor) {
        final DialogNode nodePhrase = dialogNode;
        if (nodePhrase == null || nodePhrase.hideActors) {
            leftActor.clearActors();
            rightActor.clearActors();
        } else {
            final ChapterApi2 chapterApi2 = AppCore.getService(ChapterApi2.class);
            final Actor found = chapterApi2.findFolder(nodePhrase.actorId);
            final Actor second = chapterApi2.findFolder(nodePhrase.conversantId);

            // With no actor found both views are left as they were; a missing conversant is not
            // checked and reaches setData as null.
            if (found == null) return;

            final boolean actorSpeaks = "player".equals(found.id) || nodePhrase.actorPosition == ToggleKind.ONE;
            final Actor actor = actorSpeaks ? found : second;
            final Actor conversant = actorSpeaks ? second : found;
            // Hide flags follow the node's roles, not the sides: the right view uses
            // hideConversant when the actor is on the left and hideActor when the actor is on the
            // right.
            final boolean hideConversant = actorSpeaks ? nodePhrase.hideConversant : nodePhrase.hideActor;
            //when conversants change do crossfade
            boolean actorIsChanging = rightActor.getKey() != null && rightActor.getKey() != conversant;
            final z actorUpdate = com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                @Override
                public void run() {
                    rightActor.setData(hideConversant ? null : conversant);
                    setActorState(rightActor, !actorSpeaks, nodePhrase.mood);
                }
            });
            // On a change the view is zoomed out at once and the update is wrapped with 0.3f into
            // an action on the view; otherwise the same update action is invoked directly.
            if (actorIsChanging) {
                setActorState(rightActor, false, null);
                rightActor.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.3f, actorUpdate));
            } else {
                actorUpdate.e();
            }
            final boolean hideActor = actorSpeaks ? nodePhrase.hideActor : nodePhrase.hideConversant;
            //when conversants change do crossfade
            actorIsChanging = leftActor.getKey() != null && leftActor.getKey() != actor;
            final z conversantUpdate = com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                @Override
                public void run() {
                    leftActor.setData(hideActor ? null : actor);
                    setActorState(leftActor, actorSpeaks, nodePhrase.mood);
                }
            });

            if (actorIsChanging) {
                setActorState(leftActor, false, null);
                leftActor.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.3f, conversantUpdate));
            } else {
                conversantUpdate.e();
            }

            // Other screen sizes leave the current scale unchanged.
            if (ScreenSize.narrow) {
                leftActor.h(0.8f);
                rightActor.h(0.8f);
            } else if (ScreenSize.ultraWide) {
                leftActor.h(0.76953125f);
                rightActor.h(0.76953125f);
            }
        }
    }

    /**
     * A speaker zooms in with moodId, which may be null; any other view zooms out.
     */
    static void setActorState(CharacterView view, boolean isSpeaker, String moodId) {
        if (isSpeaker) {
            view.zoomIn(moodId);
        } else {
            view.zoomOut();
        }
    }
}
