/*
 * Loads the lamp scene for the current fingerprint activity and exposes its "fluorescent" child
 * and name-keyed progress setters. clearState finds the activity whose id equals the
 * FingerprintApi payload's activityId in the chapter's fingerprint list, normalizes its resourceId
 * and passes it to loadLamp, which builds the scene in this group and stores the "fluorescent"
 * child. render passes minigameActor to i() and nulls both fields, so setLit needs a loadLamp
 * after any render.
 */
package com.telrilin.projectx.screen.components.autopsy;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ScaleSetter;
import cm.common.util.functional.Pusher;
import cm.common.util.functional.Setter;
import cm.common.util.misc.StringUtils;
import com.badlogic.gdx.scenes.scene2d.m;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.FingerprintApi;
import com.telrilin.projectx.api.minigames.ThriftMiniGameApi;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.FingerprintsActivity;
import com.telrilin.projectx.protocol.activity.FingerprintsContext;
import com.telrilin.projectx.scene.SceneLoader;

import java.util.List;

public final class FluorescentComponent extends ParticleGroup implements Resettable {
    private ParticleGroup minigameActor;
    private com.badlogic.gdx.scenes.scene2d.b fluorescentActor;

    @Override
    public void render() {
        minigameActor.i();
        minigameActor = null;
        fluorescentActor = null;
    }

    @Override
    public void clearState() {
        @SuppressWarnings("unchecked")
        ThriftMiniGameApi<FingerprintsContext> fingerprintsApi = (ThriftMiniGameApi<FingerprintsContext>) AppCore.getService(FingerprintApi.class);
        ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
        String activityName = fingerprintsApi.payload.activityId;
        FingerprintsActivity desiredActivity = null;
        List<FingerprintsActivity> activities = chapterApi.chapter.data.fingerprints;
        // Takes the first activity with a matching id; some id must match, since with none
        // desiredActivity stays null and reading its resourceId throws NullPointerException.
        for (FingerprintsActivity activity : activities) {
            if (activity.id.equals(activityName)) {
                desiredActivity = activity;
                break;
            }
        }
        String sceneName = StringUtils.normalize(desiredActivity.resourceId);
        loadLamp(sceneName);
    }

    public void loadLamp(String file) {
        minigameActor = ActorBuilders.ofIn(this, SceneLoader.loadScene(file)).build();
        fluorescentActor = minigameActor.b("fluorescent");
        fluorescentActor.e(Integer.MAX_VALUE);
        m.a((com.badlogic.gdx.scenes.scene2d.b) minigameActor, fluorescentActor);
        m.a((com.badlogic.gdx.scenes.scene2d.b) this, fluorescentActor);
    }

    public void setLit(boolean lit) {
        fluorescentActor.b(lit);
    }

    /** Gives the named child (a ScaleSetter, such as a progress label) its progress, 0..1. */
    public void setProgress(String name, float progress) {
        com.badlogic.gdx.scenes.scene2d.b actor = b(name);
        // Whatever b(name) returns that is not a ScaleSetter is ignored without error.
        if (actor instanceof ScaleSetter) ((ScaleSetter) actor).setScale(progress);
    }

    /** The value that the named child's progress 0 stands for (its Setter's value). */
    @SuppressWarnings("unchecked")
    public void setProgressMin(String name, int min) {
        com.badlogic.gdx.scenes.scene2d.b actor = b(name);
        // The minimum is boxed to an Integer before reaching the Setter; children that are not
        // Setters are ignored.
        if (actor instanceof Setter) ((Setter<Object>) actor).set(Integer.valueOf(min));
    }

    /** The value that the named child's progress 1 stands for (pushed to its Handle). */
    @SuppressWarnings("unchecked")
    public void setProgressMax(String name, int max) {
        com.badlogic.gdx.scenes.scene2d.b actor = b(name);
        // Same pattern with Pusher: the maximum is boxed, and children that are not Pushers are
        // ignored.
        if (actor instanceof Pusher) ((Pusher<Object>) actor).push(Integer.valueOf(max));
    }
}
