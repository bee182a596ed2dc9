/*
 * Shows a modal prompt whose single button hides the popup and then either continues a pending
 * chapter flow or starts the game. accept() stores the ChapterHandler that decides which path the
 * button takes.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.StartupFlow;
import com.telrilin.projectx.api.config.ChapterHandler;
import com.telrilin.projectx.screen.DialogPopup;

public class ForceDownloadPopup extends DialogPopup implements Consumer {
    private ChapterHandler chapterHandler;

    public ForceDownloadPopup() {
        super( "base.popup.force_download");
        setModal(true);
        setListener("btn", (com.badlogic.gdx.scenes.scene2d.h) new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                hide();
                // A null handler falls back to StartupFlow.startGame(); this includes the case
                // where accept() was never called or received null.
                if (chapterHandler == null) {
                    StartupFlow.startGame();
                } else {
                    chapterHandler.proceed();
                }
            }
        });
    }

    @Override
    public void accept(Object data) {
        this.chapterHandler = (ChapterHandler) data;
    }
}
