/*
 * Plays the basement cutscene as a chapter screen. accept loads the scene into a scaled panel and
 * holds the basement animation paused. DialogQueue notices then show dialogue nodes. complete and
 * the finish_dialog branches queue slide-in runnables, and the last branch closes the screen.
 * accept has to run before onNotice and complete, because both rely on the panel, the dialogue and
 * the scene it sets up. dialogueIndex counts the nodes shown, and that count chooses what
 * finish_dialog does.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.util.MathUtils;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.dialog.SimpleDialog;
import com.telrilin.projectx.dialogue.DialogueBase;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.OpenScreenActivity;
import com.telrilin.projectx.protocol.activity.OpenScreenContext;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.components.Completable;
import com.telrilin.projectx.screen.components.MonsterHastePanel;
import com.telrilin.projectx.screen.impl.AbstractChapterScreen;

public class BasementCutsceneScreen extends AbstractChapterScreen implements Consumer, Completable {
    // data
    OpenScreenContext script;
    /**
     * Found through chapterApi by the context's activityId, or built from fixed test values when
     * accept gets null.
     */
    OpenScreenActivity basementInfo;

    ParticleGroup cutsceneActor;
    SpineActor basementAnim;
    SimpleDialog cutsceneTracker = new SimpleDialog();
    MonsterHastePanel cutsceneGroup;
    DialogueBase dialogue;

    /**
     * Set to 0 in accept and raised once per next_dialog notice; finish_dialog acts only when it
     * is 1 or 2.
     */
    int dialogueIndex;

    @Override
    protected final Consumer getController() {
        return this;
    }

    public BasementCutsceneScreen() {
        // The r() override passes the panel itself to updateParallax, so the basement scale
        // follows the panel's own position whenever r() runs; packAfter is set on the builder
        // before build so it takes effect for this panel.
        ActorBuilders.ActorBuilder builder = ActorBuilders.ofIn(this, new MonsterHastePanel() {
            @Override
            protected final void r() {
                updateParallax(this);
            }
        }).scale(8.0F);
        builder.packAfter = true;
        cutsceneGroup = (MonsterHastePanel) builder.build();
        dialogue = ActorBuilders.ofIn(this, new DialogueBase()).build();
        addNoticeTypes(new Class[]{DialogQueue.class});
    }

    @Override
    public final void accept(Object argument) {
        OpenScreenContext script = (OpenScreenContext) argument;
        // A non-null argument must be an OpenScreenContext, and its activityId selects the
        // activity through chapterApi.
        if (script != null) {
            this.script = script;
            this.basementInfo = chapterApi.findOpenScreenActivity(script.activityId);
        } else {
            // no argument: run with test data
            script = new OpenScreenContext("testScript", "basementId");
            this.basementInfo = new OpenScreenActivity("basementId", "ch0.cutscene.basement_monster_in_the_dark");
        }

        getRoot().j();
        // Restarting the count means the first node shown after accept makes finish_dialog take
        // the dialogueIndex == 1 branch.
        dialogueIndex = 0;
        // The scene is loaded by a fixed id, not from basementInfo; a null result skips every step
        // below, so basementAnim stays null and updateParallax does nothing.
        cutsceneActor = SceneLoader.loadScene("ch0.cutscene.basement_monster_in_the_dark");
        if (cutsceneActor != null) {
            // Rebuilt with cutsceneGroup as parent, so the scene moves with the panel whose
            // position drives the parallax scale.
            cutsceneActor = ActorBuilders.ofIn(this, cutsceneActor).parent(cutsceneGroup).build();
            cutsceneTracker.accept(script);

            cutsceneActor.findActor("push-animation").b(false);
            cutsceneActor.findActor("flashlight").b(false);
            basementAnim = (SpineActor) cutsceneActor.findActor("basement");
            // Paused right after being set, so the animation does not advance on its own;
            // updateParallax only changes its scale.
            basementAnim.setAnimation("parallax", false);
            basementAnim.paused = true;

            // The panel is sized before the first updateParallax call, so the starting scale is
            // computed from the final layout.
            m.c(cutsceneGroup, 1280.0F, 740.0F);
            updateParallax(cutsceneGroup);

            stage.a(Touchable.enabled);
            dialogue.b(false);
        }
    }

    @Override
    public final void onNotice(Notice notice) {
        if (notice.is("next_dialog")) {
            // Each node is shown and a queued Runnable then calls dialogPanel.proceed, so the
            // dialog moves on without a tap.
            dialogue.a((DialogNode) notice.param(0));

            stage.j();
            stage.a(b.c(b.b(5.0F), b.b(new Runnable() {
                @Override
                public void run() {
                    dialogue.dialogPanel.proceed();
                }
            })));
            // The count at finish time selects the branch in finish_dialog below.
            dialogueIndex++;
        } else if (notice.is("finish_dialog")) {
            dialogue.a((DialogNode) null);
            dialogue.b(false);
            stage.j();
            // After exactly one node, a runnable slides the panel in with false and hands over
            // InDarkDialogue4Action, which asks DialogQueue for the fourth in-dark dialogue.
            if (dialogueIndex == 1) {
                getRoot().a(b.a(10.0F, b.b(new Runnable() {
                    @Override
                    public void run() {
                        cutsceneGroup.slideIn(false, new InDarkDialogue4Action(BasementCutsceneScreen.this));
                    }
                })));

            } else if (dialogueIndex == 2) {
                // After the second node, touches on the stage are turned off so nothing can
                // interrupt the closing action built from dX, dY and 0.5F.
                stage.a(Touchable.disabled);
                // Halves of the two sizes; for example, stage.t = 1280 and cutsceneGroup.t = 800
                // give dX = 640 - 400 = 240.
                float dX = stage.t * 0.5F - cutsceneGroup.t * 0.5F;
                // The same halving is applied to the u_2 values of the stage and the panel.
                float dY = stage.u_2 * 0.5F - cutsceneGroup.u_2 * 0.5F;
                cutsceneGroup.a(b.c(b.a(dX, dY, 0.5F, com.badlogic.gdx.math.d.E), b.b(new Runnable() {
                    @Override
                    public void run() {
                        // The activity is finished before popScreen(), inside the action that runs
                        // once the move is queued to end.
                        BasementCutsceneScreen.finishActivity();
                        manager.popScreen();
                    }
                })));
            }
        }
    }

    private void updateParallax(com.badlogic.gdx.scenes.scene2d.b actor) {
        // Maps actor.r_2 from 0..actor.k_2.t onto 0..1; for example, r_2 = 320 with k_2.t = 1280
        // gives 0.25. basementAnim is null before accept and after unregisterNotices, so those
        // calls are skipped.
        float progress = MathUtils.mapRange(actor.r_2, 0.0F, actor.k_2.t, 0.0F, 1.0F);
        if (basementAnim != null)
            basementAnim.setScale(progress);
    }

    @Override
    public final void complete() {
        stage.j();
        stage.a(b.a(10.0F, b.b(new Runnable() {
            @Override
            public void run() {
                cutsceneGroup.slideIn(true, new InDarkDialogue3Action(BasementCutsceneScreen.this));
            }
        })));
    }

    @Override
    public final void registerNotices() {
        super.registerNotices();
    }

    @Override
    public final void unregisterNotices() {
        super.unregisterNotices();
        // cutsceneActor is null when accept has not loaded the scene, and the call is then
        // skipped.
        if (cutsceneActor != null)
            cutsceneActor.i();
        // Clearing both references makes updateParallax, which the panel's r() override can still
        // reach, skip its scaling until accept loads the scene again.
        cutsceneActor = null;
        basementAnim = null;
    }
}
