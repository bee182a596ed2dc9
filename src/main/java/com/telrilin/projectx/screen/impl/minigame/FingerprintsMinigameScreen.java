package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.api.minigames.FingerprintApi;
import com.telrilin.projectx.screen.components.autopsy.FingerprintComponent;
import com.telrilin.projectx.screen.components.autopsy.FluorescentComponent;

/**
 * Fingerprint minigame: a fluorescent lamp scene plus a centered fingerprint component driven by
 * FingerprintApi notices.
 */
public class FingerprintsMinigameScreen extends MiniGameScreen2 {

    private FluorescentComponent lamp = new FluorescentComponent();
    private FingerprintComponent fingerprint = ActorBuilders
            .ofIn(this, new FingerprintComponent())
            .align(CreateHelper.Align.CENTER)
            .build();

    @Override
    protected final Consumer getController() {
        return getFingerprintApi();
    }

    public FingerprintsMinigameScreen() {
        addNoticeTypes(new Class[]{FingerprintApi.class});
    }

    @Override
    public final void onNotice(Notice notice) {
        super.onNotice(notice);

        // Losing focus collapses the fingerprint to scale 0. Progress notices restore it with the
        // scale in argument 1.
        if (notice.is(FingerprintApi.FINGERPRINT_FOCUS_LOST_EVENT)) {
            fingerprint.setScale(0.0F);
        }
        if (notice.is(FingerprintApi.FINGERPRINT_PROGRESS_EVENT)) {
            fingerprint.setScale(notice.getFloat(1));
        }
        if (notice.is(FingerprintApi.FINGERPRINT_SETUP_EVENT)) {
            // Argument 1 is the Integer count fired by setupScene. Argument 0 is the fingerprint
            // list.
            fingerprint.resetProgress(notice.getInt(1));
        }
        if (notice.is(FingerprintApi.FINGERPRINT_FOUND_EVENT)) {
            // the found fingerprint actor is taken off the scene
            Actor actor = (Actor) notice.getObject(0);
            // After the found actor is handled, the component returns to full scale 1 and shows
            // argument 1 as progress.
            actor.i();
            fingerprint.setScale(1.0F);
            fingerprint.setProgress(notice.getFloat(1));
        }
    }

    @Override
    protected final void setupScene() {
        // Order matters: the lamp must be loaded before it is handed to the component, and area
        // must be set before start.
        lamp.loadLamp(StringUtils.normalize(getResourceName()));
        fingerprint.a(lamp);
        FingerprintApi api = getFingerprintApi();
        api.view = fingerprint.view.area;
        com.badlogic.gdx.scenes.scene2d.m.a(lamp, "item", com.badlogic.gdx.scenes.scene2d.m.a_4,
                ArrayOps.toList(api.actors));
        // The total is read after the call above, so it counts whatever api.actors holds at
        // that point.
        api.totalActors = api.actors.size();
        // The setup notice is fired before start, so the component has reset its progress before
        // play begins.
        api.fireNotice(FingerprintApi.FINGERPRINT_SETUP_EVENT, api.actors,
                Integer.valueOf((int) api.totalActors));
        api.start();
    }

    private static FingerprintApi getFingerprintApi() {
        return AppCore.getService(FingerprintApi.class);
    }
}
