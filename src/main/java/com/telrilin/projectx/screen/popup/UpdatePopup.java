/*
 * Modal dialog announcing a new or forced version. Its only button first calls PlatformApi.onHide
 * and then Gdx.app.g().
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.screen.DialogPopup;

/**
 * The popup to notice the player there is a new version(or forced update).
 */
public class UpdatePopup extends DialogPopup {

    public UpdatePopup() {
        super("base.popup.update");
        setModal(true);
        addListener("btn", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                // PlatformApi.onHide is called before Gdx.app.g(), so the platform service is told
                // first.
                AppCore.getService(PlatformApi.class).onHide();
                Gdx.app.g();
            }
        });
    }
}
