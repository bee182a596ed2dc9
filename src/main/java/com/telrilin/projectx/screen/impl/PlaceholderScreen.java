/*
 * Shows a centered label named "SCREEN" and, each time notices are registered, restarts it at 0
 * and runs the same d(1.0F, duration, null) step MenuScreen uses for showing, over 1.5 seconds.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.BaseScreen;
import cm.common.gdx.builder.ActorBuilders;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.gen.Font;

public class PlaceholderScreen extends BaseScreen {

    f screenLabel = ActorBuilders.labelNamed(this, Font.roboto_condensed_xxl, "SCREEN").a(CreateHelper.Align.CENTER).h();

    public PlaceholderScreen () {
        // Marked ready immediately because construction does no loading.
        ready = true;
    }

    @Override
    public final void registerNotices () {
        super.registerNotices();
        m.b(0.0F, screenLabel);
        screenLabel.a(b.d(1.0F, 1.5F, null));
    }
}
