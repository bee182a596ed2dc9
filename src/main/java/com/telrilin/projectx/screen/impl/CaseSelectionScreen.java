/*
 * Builds the case row each time the screen registers its notices. The previous cards go to m.c and
 * cases is cleared. Then one card per ConfigApi chapter is made from caseLoader, placed left to
 * right, wired to onCaseTap and added to holder, and the card whose chapterId equals ChapterApi2's
 * current id is selected. select is the only code that targets holder and scales the cards, and
 * play opens MissionScreen once loadChapter calls back with an entry.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.CaseReportApi;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.gen.overlay.CaseItemWidget;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.screen.BaseScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of cases ("base.screen.case_selection"), one CaseItemWidget per configured chapter, the
 * current chapter in the middle. A tap on a side card brings it to the middle; a tap on the middle
 * card plays its chapter, after the unlock animation for a new one. Locked cases do not open.
 */
public class CaseSelectionScreen extends BaseScreen {
    /** How a case card shows: playable, newly opened (not yet unlocked), or locked. */
    public enum State {
        STATE_NORMAL, STATE_NEW, STATE_LOCKED
    }

    /**
     * Gap after each card, converted by m.c before it is added to x.
     */
    static final float CARD_SPACING = 40f;
    /**
     * Seconds for a tap-driven select; the first layout passes 0 instead.
     */
    static final float SLIDE_TIME = 0.3f;

    /**
     * Kept index-aligned with chapters: onCaseTap turns a card into an index with indexOf and
     * reads the chapter at that same index.
     */
    final ArrayList<CaseItemWidget> cases = new ArrayList<CaseItemWidget>();
    List<ChapterDataConfig> chapters;
    private final Callbacks.Supplier<CaseItemWidget> caseLoader;
    private final Group holder;
    /**
     * Index into cases of the middle card.
     */
    int selected;

    public CaseSelectionScreen() {
        ParticleGroup scene = loadCurrentScene("base.screen.case_selection");
        Group cards = scene.findActor("cases");
        // Without a "cases" actor the cards go straight into the scene group, which select then
        // targets as a whole.
        holder = cards != null ? cards : scene;
        caseLoader = AppCore.getService(PopupManager.class).loadResource("base.screen.case_selection", "case");
        addCloseButton();
        ready = true;
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        com.badlogic.gdx.scenes.scene2d.m.c(cases);
        // Cleared on every registration so the row never holds cards from an earlier visit next to
        // new ones.
        cases.clear();
        chapters = AppCore.getService(ConfigApi.class).getChapters();
        String current = AppCore.getService(ChapterApi2.class).getCurrentChapterId();
        // Reset first, so a current id that matches no chapter leaves the first card selected;
        // with duplicate chapter ids the last match wins.
        selected = 0;
        float x = 0;
        for (int i = 0, n = chapters.size(); i < n; i++) {
            final CaseItemWidget card = caseLoader.get();
            ChapterDataConfig chapter = chapters.get(i);
            card.a(chapter);
            card.setIndex(i);
            card.a(x, 0f);
            // Each card starts at the previous x plus card.t and the converted gap: with card.t
            // 200 and a gap of 40, cards sit at 0, 240 and 480.
            x += card.t + com.badlogic.gdx.scenes.scene2d.m.c(CARD_SPACING);
            // The listener captures the final card, not i, and onCaseTap looks its index up again
            // on each tap.
            card.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
                @Override
                public void a(InputEvent event) {
                    onCaseTap(card);
                }
            });
            if (chapter.chapterId.equals(current)) {
                selected = i;
            }
            holder.a(card);
            cases.add(card);
        }
        select(selected, 0f);
    }

    final void onCaseTap(CaseItemWidget card) {
        int index = cases.indexOf(card);
        // The first tap on a side card only selects it; a second tap on the same card, now in the
        // middle, plays it. A STATE_LOCKED middle card matches no branch and does nothing.
        if (index != selected) {
            select(index, SLIDE_TIME);
        } else if (card.state == State.STATE_NEW) {
            // Copied into a final local for the Runnable, which runs only when the animation calls
            // it back.
            final String chapterId = chapters.get(index).chapterId;
            card.playLockedAnimation(new Runnable() {
                @Override
                public void run() {
                    // The shown flag is stored before play, so it is recorded even when the load
                    // that follows returns no entry.
                    AppCore.getService(CaseReportApi.class).caseReportApi.put(CaseReportApi.animShownKey(chapterId), Boolean.TRUE);
                    play(chapterId);
                }
            });
        } else if (card.state == State.STATE_NORMAL) {
            play(chapters.get(index).chapterId);
        }
    }

    /** Slides the row so the card is in the middle, and weighs each card by its distance to it. */
    final void select(int index, float time) {
        // With no chapters there is no card to read, so selected keeps its old value.
        if (cases.isEmpty()) {
            return;
        }
        selected = index;
        CaseItemWidget card = cases.get(index);
        // x is half the screen width minus card.r_2 minus half of card.t: with width 1280, r_2 480
        // and t 200, x is 640 - 480 - 100 = 60.
        float x = ScreenSize.width * 0.5f - card.r_2 - card.t * 0.5f;
        holder.j();
        holder.a(com.badlogic.gdx.scenes.scene2d.a.b.a(x, holder.s_2, time, com.badlogic.gdx.math.d.w));
        for (int i = 0, n = cases.size(); i < n; i++) {
            CaseItemWidget item = cases.get(i);
            item.setSelected(i == index);
            // Scale drops by 0.5 per step of distance and is clamped at 0: the selected card gets
            // 1, its neighbours 0.5, and cards two or more away 0.
            item.setScale(Math.max(0f, 1f - Math.abs(i - index) * 0.5f));
        }
    }

    /** Loads the chapter and opens its mission board. */
    final void play(String chapterId) {
        // setDisabled(true) is undone in the callback whatever it receives; a null entry keeps
        // this screen instead of opening MissionScreen.
        setDisabled(true);
        AppCore.getService(ChapterApi2.class).loadChapter(chapterId, new Callbacks.Consumer() {
            @Override
            public void accept(Object entry) {
                setDisabled(false);
                if (entry != null) {
                    manager.showScreen(MissionScreen.class);
                }
            }
        }, null);
    }
}
