/*
 * Shows a centred title label with a body label placed 20 units below it. Each time notices are
 * registered, the body text is filled from the context_text screen parameter.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.BaseScreen;
import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.gen.Font;

public class ContextTextScreen extends BaseScreen {
    com.badlogic.gdx.scenes.scene2d.ui.f titleLabel = ActorBuilders.labelNamed(this, Font.roboto_condensed_xxl, "PLACE HOLDER").align(CreateHelper.Align.CENTER).done();
    com.badlogic.gdx.scenes.scene2d.ui.f bodyLabel = ActorBuilders.labelFrom(this, Font.roboto_condensed_xxl).alignToOffset(titleLabel, CreateHelper.Align.OUTSIDE_CENTER_BOTTOM, 0, -20).done();

    public ContextTextScreen() {
        ready = true;
    }

    @Override
    public void registerNotices() {
        super.registerNotices();

        com.badlogic.gdx.scenes.scene2d.m.b(0.0f, titleLabel);
        titleLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 1.5f, null));

        // A missing context_text parameter leaves the body empty instead of showing the word null.
        // The value is cast to String, so a parameter of another type throws here.
        String assetPath = (String) params.get("context_text");
        bodyLabel.a(assetPath == null ? "" : String.valueOf(assetPath));
        bodyLabel.e();
    }
}
