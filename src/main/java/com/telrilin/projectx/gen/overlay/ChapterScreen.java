/*
 * Binds a chapter handler to play and download buttons and a progress bar. setChapter looks up the
 * handler by chapter id through ConfigApi and passes it to setData, which clears the cached
 * status. When AppContext.instance.enabled is false, each draw compares the handler's
 * downloadStatus with that cache. Only on a change does it recompute which controls apply and the
 * download label, and while the status is IN_PROGRESS the bar is rescaled every frame. When the
 * flag is true, setData sets the buttons once, and a key listener lets key code 66 start play or
 * download.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppContext;
import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.config.ChapterHandler;
import com.telrilin.projectx.InternetRequiredClickListener;
import com.telrilin.projectx.l10n.Localization;

public final class ChapterScreen extends NamedGroup<ChapterHandler> {
    /**
     * Optional; when set, a play click hands the model to it instead of calling model.play().
     */
    public Callbacks.Consumer<ChapterHandler> onPlay;
    /**
     * Last status seen by the draw path; null forces the next draw to recompute the controls.
     */
    private ChapterHandler.DownloadStatus downloadStatus;
    private ProgressBarWidget progressBar;
    private CompositeTextGroup playButton;
    private CompositeTextGroup downloadButton;

    /** Shows the chapter's download and play state, through its handler. */
    public final void setChapter(com.telrilin.projectx.protocol.config.ChapterDataConfig chapter) {
        setData(cm.common.gdx.app.AppCore.getService(com.telrilin.projectx.api.config.ConfigApi.class).getHandler(chapter.chapterId));
    }

    @Override
    public final void setup() {
        super.setup();
        this.playButton = ((CompositeTextGroup) findActor("play"));
        this.downloadButton = ((CompositeTextGroup) findActor("download"));
        this.progressBar = ((ProgressBarWidget) findActor("progress"));

        com.badlogic.gdx.scenes.scene2d.m.a(false, new com.badlogic.gdx.scenes.scene2d.b[]{this.playButton, this.downloadButton, this.progressBar});

        this.playButton.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent e) {
                if (ChapterScreen.this.onPlay != null) {
                    ChapterScreen.this.onPlay.accept(ChapterScreen.this.model);
                } else {
                    ChapterScreen.this.model.play();
                }
            }
        });
        this.downloadButton.a(new InternetRequiredClickListener() {
            @Override
            public void onEvent(InputEvent e) {
                ChapterScreen.this.model.download();
            }
        });

        if (AppContext.instance.enabled)
            a(new com.badlogic.gdx.scenes.scene2d.h() {
                @Override
                public boolean a(InputEvent event, int keyCode) {
                    // Unlike the click handler, this path calls model.play() directly and never
                    // goes through onPlay; play is checked before download.
                    if ((ChapterScreen.this.o()) && (keyCode == 66)) {
                        if (ChapterScreen.this.playButton.o()) {
                            ChapterScreen.this.model.play();
                            return true;
                        }
                        if (ChapterScreen.this.downloadButton.o()) {
                            ChapterScreen.this.model.download();
                            return true;
                        }
                    }

                    return false;
                }
            });
    }

    @Override
    public final void setData(ChapterHandler handler) {
        super.setData(handler);

        // Without this, a new handler whose status equals the old one would keep controls computed
        // from the old handler's partiallyPlayable flag.
        this.downloadStatus = null;

        if (AppContext.instance.enabled) {
            this.playButton.b(true);
            this.downloadButton.b(false);
        }
    }

    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        if (!(AppContext.instance.enabled)) {
            com.badlogic.gdx.scenes.scene2d.m.b(this.model != null, new com.badlogic.gdx.scenes.scene2d.b[]{this});

            if (this.model != null) {
                if (this.downloadStatus != this.model.downloadStatus) {
                    this.downloadStatus = this.model.downloadStatus;

                    // Play applies when the download finished, or when it was interrupted and the
                    // chapter is partiallyPlayable; e.g. INTERRUPTED with partiallyPlayable false
                    // gives downloaded false.
                    boolean downloaded = (this.downloadStatus == ChapterHandler.DownloadStatus.COMPLITED) || ((this.model.partiallyPlayable) && (this.downloadStatus == ChapterHandler.DownloadStatus.INTERRUPTED));

                    this.playButton.b(downloaded);
                    boolean toDownload = (this.downloadStatus == ChapterHandler.DownloadStatus.AVAILABLE) || ((this.downloadStatus == ChapterHandler.DownloadStatus.INTERRUPTED) && (!(downloaded)));

                    this.downloadButton.b(toDownload);

                    if (toDownload)
                        this.downloadButton.setText(Localization.format("base", this.downloadStatus == ChapterHandler.DownloadStatus.INTERRUPTED ? "m.scr.case-selection.resume" : "scr.case-selection.download"));

                    this.progressBar.b(this.downloadStatus == ChapterHandler.DownloadStatus.IN_PROGRESS);
                }

                if (this.downloadStatus == ChapterHandler.DownloadStatus.IN_PROGRESS) {
                    ProgressBarWidget progressBar = this.progressBar;
                    String text = Localization.format("base", "m.pp.gates.downloading");
                    // progressPercent is read as 0 to 100 and capped; 45 gives 0.45 and 130 gives
                    // 1.0.
                    float progress = Math.min(this.model.progressPercent * 0.01F, 1.0F);
                    progressBar.setScale(progress);
                }

            }

        }

        // The parent draw runs in both modes, after the status work.
        super.a(batch, parentAlpha);
    }
}
