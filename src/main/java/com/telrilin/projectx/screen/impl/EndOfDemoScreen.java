/*
 * Shows a fixed end-of-demo message on a black backdrop. Construction marks the screen ready, and
 * the two labels are placed in field order, each relative to the one before. registerNotices
 * starts timed actions on both labels, with the thanks label's actions in a sequence and with
 * longer values. A tap on the backdrop finishes the current activity through ChapterApi2.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.BaseScreen;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.Font;

public class EndOfDemoScreen extends BaseScreen {
    /** Black backdrop */
    d backdrop = ActorBuilders.ofIn(this, new d()).a(CreateHelper.Align.CENTER).e().a(Color.BLACK).h();


    public EndOfDemoScreen() {
        // Marked ready at construction; nothing else in this class sets it.
        ready = true;
    }


    /**
     * Declared before thanksLabel, which is placed relative to it; field initializers run in
     * order, so swapping them would pass null.
     */
    f endTitle = ActorBuilders.labelNamed(this, Font.roboto_condensed_xl,
        "The government officialy states this point to be the end of this demo.")
        .a(backdrop, CreateHelper.Align.CENTER,  0, 150)
        .a(1600, 200).a(CreateHelper.CAlign.TOP)
        .f().h();

    f thanksLabel = ActorBuilders.labelNamed(this, Font.roboto_condensed_xxl,
        "Thanks for playing!")
        .a(endTitle, CreateHelper.Align.OUTSIDE_CENTER_BOTTOM, 0, -100)
        .f().h();
        
    @Override
    public void registerNotices() {
        super.registerNotices();

        m.a(0.0F, endTitle, thanksLabel);
        endTitle.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, null));
        thanksLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(0.7f),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 3.0F, null)));

        backdrop.a(new e() {
            @Override
            public void a(InputEvent event) {
                // Each tap calls finishActivity; this screen does not pop itself.
                AppCore.getService(ChapterApi2.class).finishActivity();
            }
        });
    }
}
