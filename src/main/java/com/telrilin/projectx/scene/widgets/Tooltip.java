/*
 * Group with a tinted nine-patch background and a black label centered on it. setText passes the
 * String to the parent and then to accept, which replaces the label text and hands label.d an XP
 * figure computed from PlayerApi.
 */
package com.telrilin.projectx.scene.widgets;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.TextSink;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.gen.overlay.NamedGroup;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;

public final class Tooltip extends NamedGroup implements TextSink {
    e background;
    f label;

    @Override
    public void setText(Object text) {
        // Non-String text throws ClassCastException.
        String content = (String) text;
        super.setText(content);
        accept(content);
    }

    @Override
    public void accept(CharSequence text) {
        label.d = null;
        label.a(text);

        // xp
        PlayerApi playerApi = AppCore.<PlayerApi>getService(PlayerApi.class);
        int level = playerApi.getLevel();
        int currentLevelXp = PlayerApi.xpForLevel(level);
        // The figure is xpForLevel(level) minus (remainderXp minus totalXpForLevel(level)); for
        // example, 100 minus (250 minus 200) gives 50.
        label.d(Integer.valueOf(currentLevelXp - (playerApi.remainderXp(Resource.LEVEL_POINTS.key()) - PlayerApi.totalXpForLevel(level))));
    }

    public Tooltip() {
        // The background is built first because the label aligns to it and its action refers to
        // it.
        background = ActorBuilders.imageNamedIn(this, "base-generic>tooltip-bg-9").tint().build();

        label = ActorBuilders.labelFrom(this, Font.roboto_condensed_s)
                .color(Color.BLACK)
                .alpha(0.9f)
                .alignRelative(background, CreateHelper.Align.CENTER)
                .action(ActorPropertyChange.a(background, m.c(80.0f), m.c(50.0f)))
                .align(f.e)
                .build();
    }
}
