/*
 * Shows a preview image, a localized description and either the regular or the pro frame for a
 * scene. show() fetches the shared popup instance, feeds it the scene and flag, and displays it
 * over MissionScreen; update then looks up the scene's activity through ChapterApi2 and redraws
 * from the stored fields.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.app.AppCore;
import cm.common.util.functional.BiConsumer;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.utils.Scaling;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.activity.HogActivity;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.screen.impl.MissionScreen;

/**
 * Popup announcing a newly unlocked scene. It receives its scene and pro flag through accept() before
 * it is shown.
 */
public class UnlockedScenePopup extends DialogPopup implements BiConsumer<HogContext, Boolean> {

    public HogContext sceneInfo;
    public boolean isPro = false;

    private float previewWidth, previewHeight;

    @Override
    public final void accept(HogContext sceneInfo, Boolean isPro) {
        // isPro arrives boxed and is unboxed on assignment, so a null flag throws
        // NullPointerException.
        this.sceneInfo = sceneInfo;
        this.isPro = isPro;
    }

    public UnlockedScenePopup() {
        super("base.popup.scene_unlocked");

        com.badlogic.gdx.scenes.scene2d.ui.e preview = (com.badlogic.gdx.scenes.scene2d.ui.e) content.b("preview");
        // The preview's size as built in the constructor is saved so each update can pass it back
        // after the image changes.
        previewWidth = preview.t;
        previewHeight = preview.u_2;
    }

    public static void show(HogContext sceneInfo, boolean isPro) {
        PopupManager popupManager = AppCore.getService(PopupManager.class);
        Popup popup = popupManager.getOrCreatePopup(UnlockedScenePopup.class);
        // The data is handed over before showPopupOn, so the first update already sees the scene.
        LangHelper.accept(popup, sceneInfo, isPro);
        popupManager.showPopupOn(MissionScreen.class, UnlockedScenePopup.class);
    }

    @Override
    public final void update() {
        super.update();
        // Until accept() supplies a scene, only the base update runs.
        if (sceneInfo != null) {
            ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
            // The scene's activityId selects the HogActivity whose previewId gives the image path.
            HogActivity hogActivity = chapterApi.findHogActivity(sceneInfo.activityId);
            com.badlogic.gdx.scenes.scene2d.ui.e preview = (com.badlogic.gdx.scenes.scene2d.ui.e) content.b("preview");
            preview.a(CreateHelper.CAlign.CENTER.k);
            preview.a(Scaling.fillX);
            preview.b(chapterApi.getPreviewPath(hogActivity.previewId));
            preview.c(previewWidth, previewHeight);

            com.badlogic.gdx.scenes.scene2d.ui.f description = (com.badlogic.gdx.scenes.scene2d.ui.f) content.b("descriptiontext");
            // The description is the scene name looked up in the chapter's own localization
            // bundle.
            description.a(Localization.getString(chapterApi.getBundleName(), sceneInfo.name));

            // The regular pair (title, new_frame) gets !isPro and the pro pair gets isPro, so the
            // two pairs always take opposite values.
            content.b("title").b(!isPro);
            content.b("new_frame").b(!isPro);
            content.b("pro_title").b(isPro);
            content.b("pro_frame").b(isPro);
        }
    }

}
