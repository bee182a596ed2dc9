/*
 * Shows one chapter as a card on the case selection screen. Binding a ChapterDataConfig through
 * a(Object) fills in the title and star count and derives the state. It then looks for the preview
 * in the "base-previews" atlas, then in a local file, and if neither is found it only raises a
 * flag. The next draw call consumes that flag, starting the CaseImageCallback →
 * CaseImageLoadCallback chain, and also loads partner cards queued by loadCards. refresh turns the
 * state into visible groups, setScale maps a 0..1 weight onto the widget, its children, the glow
 * and the highlight, and reportCase plays the report reveal once per chapter.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ScaleSetter;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.Callbacks;
import cm.common.util.MathUtils;
import cm.common.util.array.IndexListener;
import cm.common.util.state.StateHolder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.telrilin.projectx.api.CaseReportApi;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.ChapterModel;
import com.telrilin.projectx.model.player.Partner;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.screen.impl.CaseSelectionScreen;
import com.telrilin.projectx.screen.popup.CaseReportPopup;

import java.util.ArrayList;
import java.util.List;

public class CaseItemWidget extends NamedGroup implements ScaleSetter, IndexListener, StateHolder {

    /**
     * Optional: setScale skips it when null and otherwise passes it a value from 1 at weight 0 to
     * 2 at weight 1.
     */
    public com.badlogic.gdx.scenes.scene2d.b highlight;
    /**
     * Index from setIndex; 0 or less shows the prologue label instead of a case number.
     */
    public int caseNumber;

    private com.badlogic.gdx.scenes.scene2d.c bottomGlow;
    /**
     * Raised by a(Object) when no preview was found in the atlas or on disk; the next draw clears
     * it and starts the download.
     */
    private boolean imageDownloadPending;
    /**
     * Raised by loadCards for a non-empty partner list; the next draw clears it and calls
     * loadImage on every card.
     */
    private boolean cardsPending;

    /**
     * Stays STATE_NORMAL until a(Object) or b(Object) sets it; refresh reads it to choose the
     * visible groups.
     */
    public CaseSelectionScreen.State state = CaseSelectionScreen.State.STATE_NORMAL;
    /**
     * Cards from the last non-empty loadCards call; cardInitializer and arrangeListener place them
     * by their u() value.
     */
    private ArrayList<SocialImage> cards = new ArrayList<SocialImage>();

    @Override
    public final void a(Object object) {
        final ChapterDataConfig cfg = (ChapterDataConfig) object;

        // e_4 is true only when a different config object is bound; rebinding the same instance
        // sets it false.
        e_4 = d_4 != cfg;
        d_4 = cfg;

        G();

        b("case_title", (CharSequence) Localization.getString("base", cfg.locKeyName));
        m.f(this);
        b("case_stars", (CharSequence) TextBuilder.getInstance().concat(Integer.valueOf(Resource.TOTAL_CHAPTER_STAR.getValue(cfg.chapterId)), "/", Integer.valueOf(cfg.maxChapterStars)));
        m.f(this);
        final boolean unlocked = Resource.UNLOCKED_CHAPTERS.contains(cfg.chapterId);
        boolean isNew = AppCore.getService(ChapterApi2.class).isGateLocked(cfg.chapterId);
        // Unlocked takes priority over the gate check. A chapter that is not unlocked becomes
        // STATE_NEW if its gate is locked, and STATE_LOCKED otherwise.
        CaseSelectionScreen.State setState = unlocked ? CaseSelectionScreen.State.STATE_NORMAL : isNew ? CaseSelectionScreen.State.STATE_NEW : CaseSelectionScreen.State.STATE_LOCKED;
        setState(setState);

        boolean imageLoaded = false;
        final com.badlogic.gdx.graphics.g2d.s atlas = AppCore.getService(AssetCacheApi.class).getAtlas("base-previews");
        // The atlas is checked first; a file is tried only when the atlas is missing or returns
        // null for the chapter id.
        if (atlas != null && atlas.a(((ChapterDataConfig) d_4).chapterId) != null) {
            a("case_image", TextBuilder.getInstance().concat("base-previews", ">", ((ChapterDataConfig) d_4).chapterId));
            imageLoaded = true;
        } else {
            com.badlogic.gdx.c.a aFile;
            // Outside WebGL the file is "downloads/<chapterId>_<suffix>.jpg"; on WebGL the same
            // name without the folder goes through FileUtils.getFile.
            if (!GdxPlatform.isWebGL()) {
                aFile = Gdx.files.c(TextBuilder.getInstance().concat("downloads/", ((ChapterDataConfig) d_4).chapterId, "_", ConfigApi.getPreviewSuffix(), ".jpg"));
            } else {
                AppCore.getService(FileUtils.class);
                aFile = FileUtils.getFile(TextBuilder.getInstance().concat(((ChapterDataConfig) d_4).chapterId, "_", ConfigApi.getPreviewSuffix(), ".jpg"));
            }
            // Only a true result from closeQuietly counts as a found preview; a false one leaves
            // imageLoaded false and raises the download flag below.
            if (GdxPlatform.closeQuietly(aFile)) {
                imageLoaded = true;
                a("case_image", aFile);
            }
        }
        // the preview is downloaded on the next draw
        if (!imageLoaded) {
            imageDownloadPending = true;
        }
        update();
    }

    @Override
    public final void b(Object toState) {
        setState((CaseSelectionScreen.State) toState);
    }

    @Override
    public final Object g() {
        return state;
    }

    public final void loadCards(List<Partner> partners) {
        // An empty list only clears cardsPending and leaves the previous cards in place; a
        // non-empty list replaces them all.
        cardsPending = !partners.isEmpty();
        if (cardsPending) {
            m.c(cards);
            cards.clear();
            // Each partner gets its own card from one supplier call for
            // "base.screen.case_selection" / "picture".
            final Callbacks.Supplier supplier = AppCore.getService(PopupManager.class).loadResource("base.screen.case_selection", "picture");
            for (Partner partner : partners) {
                final SocialImage card = (SocialImage) supplier.get();
                // cardInitializer runs for each card as it loads. arrangeListener is shared by
                // every card, so an event on any one card rearranges them all.
                card.onLoaded = cardInitializer;
                card.a(partner);
                card.a((com.badlogic.gdx.scenes.scene2d.f) arrangeListener);
                cards.add(card);
            }
        }
    }

    /**
     * Runs once for each card as it loads, and each run re-places every card in the list, not only
     * the new one. Cards are anchored at right = t - m.c(80) and top = u_2 - m.d(80) of this
     * widget, and x steps by m.c(15) for each level of u() a card lies below the loaded card. With
     * a step of 15, a card two levels below sits 30 further left than one level with it.
     */
    private final Callbacks.Consumer<SocialImage> cardInitializer = new Callbacks.Consumer() {
        @Override
        public final void accept(Object arg) {
            final SocialImage card = (SocialImage) arg;
            final float offset = m.c(15.0F);
            final float top = CaseItemWidget.this.u_2 - m.d(80.0F);
            final float right = CaseItemWidget.this.t - m.c(80.0F);

            CaseItemWidget.this.a((b) card);
            for (SocialImage each : cards) {
                each.j();
                each.a(right - each.t - (card.u() - each.u()) * offset, top - each.u_2);
            }
        }
    };

    /**
     * On an event from any card, moves every card into a row and back again. Each card gets, in
     * order: Touchable.disabled, a move to the row x over 0.2, a 3.0 pause, a move back to its
     * saved x and y over 0.2, then Touchable.enabled. Row x = right - (width + gap) * (highest -
     * u()) - width. For example, with highest 3, u() 1, width 50 and gap 10, x = right - 170; the
     * card with the highest u() ends at right - 50.
     */
    private com.badlogic.gdx.scenes.scene2d.utils.e arrangeListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public final void a(InputEvent event) {
            m.a(cards);
            final float offset = m.c(10.0F);
            final float right = CaseItemWidget.this.t - m.c(80.0F);
            int highest = -1;
            for (SocialImage card : cards) {
                highest = Math.max(highest, card.u());
            }
            for (SocialImage card : cards) {
                // The position is read before the sequence is built, so its last move returns the
                // card to where it stood.
                final float x = card.r_2;
                final float y = card.s_2;
                card.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                        com.badlogic.gdx.scenes.scene2d.a.b.b(Touchable.disabled),
                        com.badlogic.gdx.scenes.scene2d.a.b.a(right - (card.t + offset) * (highest - card.u()) - card.t, y, 0.2F, com.badlogic.gdx.math.d.w),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(3.0F),
                        com.badlogic.gdx.scenes.scene2d.a.b.a(x, y, 0.2F, com.badlogic.gdx.math.d.x),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(Touchable.enabled)));
            }
        }
    };

    @Override
    public final void setup() {
        bottomGlow = (com.badlogic.gdx.scenes.scene2d.c) f("bottom_glow");

        // The chapter id is read when the event arrives, so the popup gets the report for
        // whichever chapter is bound at that time.
        a("case_report", (com.badlogic.gdx.scenes.scene2d.h) new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                final String chapterId = ((ChapterDataConfig) CaseItemWidget.this.d_4).chapterId;
                ChapterModel chapterModel = AppCore.getService(CaseReportApi.class).loadReport(chapterId);
                AppCore.getService(PopupManager.class).showPopup(CaseReportPopup.class, chapterModel);
            }
        });
    }

    @Override
    public final void refresh() {
        super.refresh();
        a(1f, "locked_text");
        boolean showLocked = false;
        // The locked group shows only for a non-normal state, never for chapter "ch0", and only
        // until isAnimShown is true for the chapter.
        if (state != CaseSelectionScreen.State.STATE_NORMAL && !((ChapterDataConfig) d_4).chapterId.equals("ch0")) {
            String chapterId = ((ChapterDataConfig) d_4).chapterId;
            CaseReportApi caseReportApi = AppCore.getService(CaseReportApi.class);
            if (!caseReportApi.isAnimShown(chapterId)) {
                showLocked = true;
            }
        }

        setGroupVisible("unlocked", state == CaseSelectionScreen.State.STATE_NORMAL);
        setGroupVisible("locked", showLocked);
        a("unlock_animation", state == CaseSelectionScreen.State.STATE_LOCKED);
        setGroupVisible("new", state == CaseSelectionScreen.State.STATE_NEW);
        b newLabel = f("new_label");
        newLabel.j();
        if (state == CaseSelectionScreen.State.STATE_NEW) {
            // For STATE_NEW the label gets a repeating sequence: pause 2.0, to 1.3 over 0.7, back
            // to 1.0 over 0.2, pause 2.0; other states leave it without one.
            newLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
                    com.badlogic.gdx.scenes.scene2d.a.b.b(2.0F),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.3F, 1.3F, 0.7F, com.badlogic.gdx.math.d.P),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, 0.2F, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(2.0F))));
        }
        boolean isOpen = AppCore.getService(ChapterApi2.class).isChapterAvailable((((ChapterDataConfig) d_4).chapterId));
        // Happy-hour items depend on whether the chapter is available. The group's flag is false
        // for STATE_LOCKED or an empty list, but setItems is still called either way.
        List<ConsumableItem> items = AppCore.getService(InventoryApi.class).getHappyHourItems(isOpen);

        HappyHoursGroup group = (HappyHoursGroup) f("happyHours");
        group.b(state != CaseSelectionScreen.State.STATE_LOCKED && !items.isEmpty());
        group.setItems(items);

        m.f(f("case_report"));
        // True only when a report exists and its complete-animation flag is already stored, which
        // is the last thing reportCase's reveal does before its callback.
        boolean shown = AppCore.getService(CaseReportApi.class).loadReport(((ChapterDataConfig) d_4).chapterId) != null &&
                hasReported(((ChapterDataConfig) d_4).chapterId);
        a(shown, new String[]{"case_report"});

        f("case_report").e(Integer.MAX_VALUE);
    }

    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        // The flag is cleared before the request, so each pending preview leads to exactly one
        // fetchSessionToken call, and the URL it delivers feeds CaseImageCallback.
        if (imageDownloadPending) {
            imageDownloadPending = false;
            NetworkApi networkApi = AppCore.getService(NetworkApi.class);
            networkApi.fetchSessionToken(new CaseImageCallback(this, networkApi));
        }
        if (cardsPending) {
            cardsPending = false;
            for (SocialImage card : cards) {
                card.loadImage();
            }
        }
    }

    @Override
    public final void setIndex(int index) {
        caseNumber = index;

        // Index 3 shows "scr.case-selection.case-nr" formatted with 3; index 0 or below shows the
        // prologue string.
        b("case_nr", index > 0 ? (CharSequence) Localization.format("base", "scr.case-selection.case-nr", Integer.valueOf(index))
                : (CharSequence) Localization.getString("base", "m.scr.case-selection.prologue"));
    }

    @Override
    public final void setSelected(boolean focus) {
        super.setSelected(focus);
    }

    /**
     * Every state change, from a(Object) or b(Object), is followed by update().
     */
    private void setState(CaseSelectionScreen.State value) {
        state = value;
        update();
    }

    @Override
    public final void setScale(float weight) {
        // Weight 0 gives 0.9 and weight 1 gives 1. Children not of type ui.f get (sat, sat, sat,
        // 1), with sat running from 0.4 to 1. For example, weight 0.5 gives 0.95 here and sat 0.7.
        h(MathUtils.mapRange(weight, 0, 1, 0.9f, 1));

        float sat = MathUtils.mapRange(weight, 0, 1, 0.4f, 1);
        for (b child : H) {
            if (!(child instanceof com.badlogic.gdx.scenes.scene2d.ui.f)) {
                child.b(sat, sat, sat, 1);
            }
        }
        m.b(weight, bottomGlow);

        if (highlight != null) {
            highlight.h(MathUtils.mapRange(weight, 0, 1, 1, 2));
        }
    }

    /**
     * The runnable runs after the locked_text step built from 0.0 and 0.4; only after that is
     * case_line_img given its 0.0, 0.1 step.
     */
    public final void playLockedAnimation(Runnable runnable) {
        a("locked_text", new com.badlogic.gdx.scenes.scene2d.a_2[]{
                com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.4F, null),
                com.badlogic.gdx.scenes.scene2d.a.a.a(runnable),
                com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                    @Override
                    public void run() {
                        CaseItemWidget.this.a("case_line_img", new com.badlogic.gdx.scenes.scene2d.a_2[]{
                                com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.1F, null)});
                    }
                })});
    }

    /**
     * Reads the completeAnimShownKey flag for the chapter, which is false when absent; reportCase
     * stores it as true.
     */
    private static boolean hasReported(final String chapterId) {
        return AppCore.getService(CaseReportApi.class).caseReportApi.getOrDefault(CaseReportApi.completeAnimShownKey(chapterId), false);
    }

    /**
     * The first call for a chapter plays the case_report sequence: wait 1.0, go to 0 at once, then
     * to 1 over 0.5, 1.2 over 0.3 and 1.0 over 0.3. It then stores the shown flag, waits 0.5 and
     * runs the callback. Once the flag is stored, later calls run the callback at once.
     */
    public final void reportCase(Runnable callback) {
        String chapterId = ((ChapterDataConfig) d_4).chapterId;
        if (!hasReported(chapterId)) {
            a("case_report", com.badlogic.gdx.scenes.scene2d.a.a.b(1.0F),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.0F, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.2F, 1.2F, 0.3F, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, 0.3F, null),
                    com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                        @Override
                        public void run() {
                            AppCore.getService(CaseReportApi.class).caseReportApi.put(CaseReportApi.completeAnimShownKey(((ChapterDataConfig) d_4).chapterId), Boolean.valueOf(true));
                        }
                    }),
                    com.badlogic.gdx.scenes.scene2d.a.a.b(0.5F),
                    com.badlogic.gdx.scenes.scene2d.a.a.a(callback));
        } else {
            callback.run();
        }
    }

}
