/*
 * Runs the chemical analysis minigame screen. setupScene loads the chem HUD, hides each molecule
 * and slot template in it, and lets a tap on the background clear the molecule selection. onNotice
 * turns ChemicalAnalysisApi events into actors. Generated items become MoleculeSceneActor or
 * MoleculeSlotActor instances, and each is tracked in scopeGroups and in either selectableItems or
 * scopeItems. Cell events slide slot actors by SCOPE_OFFSET, and a removal drops the actor from
 * all three lists. Each slot gets a ScopeClickListener that compares the selected molecule against
 * it. The result image, description and HUD text come from the chapter activity found through the
 * context's activityId.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.Selectable;
import cm.common.util.TextFormatter;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.a.ad;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.a.q;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.a;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.ui.p;
import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.api.minigames.scope.MoleculeSceneActor;
import com.telrilin.projectx.api.minigames.scope.MoleculeSlotActor;
import com.telrilin.projectx.api.minigames.scope.SceneItem;
import com.telrilin.projectx.api.minigames.scope.ScopeGeneration;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisContext;
import com.telrilin.projectx.scene.SceneLoader;

import java.util.ArrayList;

public class ChemicalAnalysisScreen extends MiniGameScreen2 {
    /**
     * Scaled by ScreenSize.scaleY and computed once, when the class is initialized, so scaleY has
     * to be set before this screen class is first used.
     */
    private final static int SCOPE_OFFSET = (int) (500.0F * ScreenSize.scaleY);
    /**
     * Covers the whole screen in black and is also the tap target that clears the molecule
     * selection.
     */
    private d background = ActorBuilders.ofIn(this, new d()).color(Color.BLACK).fitAll().build();
    protected final ChemicalAnalysisApi chemistryApi = getInstance(ChemicalAnalysisApi.class);
    boolean hasOwnBackground;
    protected final ScopeGeneration scopeGeneration = AppCore.getService(ScopeGeneration.class);
    private ParticleGroup chemHud;
    /**
     * Holds every generated actor; LangHelper.findByKey looks actors up here by their SceneItem
     * for the removal and cell events.
     */
    private ArrayList<p<SceneItem>> scopeGroups = new ArrayList<p<SceneItem>>();
    /**
     * Holds only the slot actors; deselectOthers walks this list.
     */
    private ArrayList<MoleculeSlotActor> scopeItems = new ArrayList<MoleculeSlotActor>();
    /**
     * Holds only the molecule actors and is package-visible, so ScopeClickListener can read and
     * clear the current selection.
     */
    ArrayList<MoleculeSceneActor> selectableItems = new ArrayList<MoleculeSceneActor>();
    /**
     * Time argument for the exit moves and for the wait before an enter move; moveDuration is the
     * time argument of the enter move itself.
     */
    private float scopeGap = 1;
    private float moveDuration = 1;

    public ChemicalAnalysisScreen() {
        hasOwnBackground = true;
    }

    @Override
    protected final void setupScene() {
        m.d(new com.badlogic.gdx.scenes.scene2d.b[]{chemHud});
        // chemHud gets its value here, so updateProgress and the findActor loops below must come
        // after this line.
        chemHud = accept(ActorBuilders.ofIn(this, SceneLoader.loadScene("base.minigame.chem.hud")).disableAll()
                .align(CreateHelper.Align.CENTER).build());
        // The label reads 0 of 0 until EVENT_OBJECTS_READY or EVENT_MOLECULE_CAPTURED supplies
        // real counts.
        updateProgress(0, 0);
        // hide all chemics elements
        for (ChemicalAnalysisApi.MoleculesIds molecule : ChemicalAnalysisApi.MoleculesIds.values()) chemHud.findActor(molecule.code).b(false);
        for (ChemicalAnalysisApi.SlotId slot : ChemicalAnalysisApi.SlotId.values()) m.b(false, chemHud.findActor(slot.name()));

        // tapping the background deselects all molecules
        background.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                for (MoleculeSceneActor item : selectableItems) {
                    if (null != item) item.setSelected(false);
                }
            }
        });
    }

    @Override
    public final void onNotice(Notice notice) {
        super.onNotice(notice);
        // Pause and unpause pass the whole scopeGroups list to m.a together.
        if (notice.is(ChemicalAnalysisApi.PAUSE_EVENT)) m.a(false, scopeGroups);
        if (notice.is(ChemicalAnalysisApi.UNPAUSE_EVENT)) m.a(true, scopeGroups);

        if (notice.is(ChemicalAnalysisApi.EVENT_OBJECT_REMOVED)) {
            SceneItem scopeItem = (SceneItem) notice.arg(0);
            // The actor is found by its SceneItem key and taken out of all three lists before i()
            // is called on it.
            p item = LangHelper.findByKey(scopeItem, scopeGroups);
            ArrayOps.removeFromAll(item, new ArrayList[]{scopeGroups, selectableItems, scopeItems});
            item.i();
        }

        if (notice.is(ChemicalAnalysisApi.EVENT_OBJECT_GENERATED)) {
            SceneItem item = (SceneItem) notice.arg(0);
            // Items with no actorClass produce no actor at all.
            if (item.actorClass != null) {
                p obj = null;
                if (item.actorClass == MoleculeSceneActor.class) obj = new MoleculeSceneActor();
                else if (item.actorClass == MoleculeSlotActor.class) obj = new MoleculeSlotActor();

                // The item becomes the actor's key, which later findByKey lookups match against.
                obj.a(item);
                m.a((a) getRoot(), (com.badlogic.gdx.scenes.scene2d.b) obj);
                scopeGroups.add(obj);
                m.a(true, obj);
                if (item.actorClass == MoleculeSceneActor.class) {
                    MoleculeSceneActor scope = (MoleculeSceneActor) obj;
                    // The image is copied from the hidden HUD actor named by the molecule code, so
                    // the HUD scene needs one actor for each molecule type that can be generated.
                    e slot = (e) chemHud.findActor(item.moleculeType.getMoleculeIds().code);
                    selectableItems.add(scope);
                    scope.setImage(slot.d_5);
                    com.badlogic.gdx.scenes.scene2d.utils.e.c(scope);
                    // itemSelectListener keeps at most one molecule selected at a time.
                    scope.a(itemSelectListener);
                }
                if (item.actorClass == MoleculeSlotActor.class) {
                    MoleculeSlotActor scope = (MoleculeSlotActor) obj;
                    e slot = (e) chemHud.findActor(item.moleculeType.getMoleculeIds().code);
                    scope.setImage(slot.d_5);
                    scopeItems.add(scope);
                    // Each slot gets its own listener, tied to this screen and to that slot.
                    scope.a(new ScopeClickListener(this, scope));
                }
            }
        }

        if (notice.is(ChemicalAnalysisApi.EVENT_CELL_EXIT)) {
            MoleculeSlotActor scope = (MoleculeSlotActor) LangHelper.findByKey((SceneItem) notice.arg(0), scopeGroups);
            TextBuilder.getInstance().joinLines(scopeGroups);
            // The target keeps r_2 and lowers s_2 by SCOPE_OFFSET; for example, a scaleY of 1.5
            // gives an offset of 750, so an s_2 of 900 becomes 150.
            q move = b.a(scope.r_2, scope.s_2 - SCOPE_OFFSET, scopeGap, null);
            ad action = b.a(ad.class);
            action.a(move);
            scope.a(action);
        }

        if (notice.is(ChemicalAnalysisApi.EVENT_EMPTY_CELL_ENTER)) {
            MoleculeSlotActor scope = (MoleculeSlotActor) LangHelper.findByKey((SceneItem) notice.arg(0), scopeGroups);
            TextBuilder.getInstance().joinLines(scopeGroups);
            scope.a(b.c(b.a(scope.r_2, scope.s_2 - SCOPE_OFFSET, scopeGap, null), b.a(false)));
            // Passing null clears the selection on every slot, because no slot is equal to null.
            deselectOthers(null);
        }

        if (notice.is(ChemicalAnalysisApi.EVENT_CELL_ENTER)) {
            // arg 2 tells whether the sample is new; arg 0 is the item, and its slot name picks
            // the HUD anchor actor.
            final boolean isNewSample = (Boolean) notice.arg(2);
            final SceneItem item = (SceneItem) notice.arg(0);

            final com.badlogic.gdx.scenes.scene2d.b slot = chemHud.findActor(item.slot.name());
            final MoleculeSlotActor scope = (MoleculeSlotActor) LangHelper.findByKey(item, scopeGroups);
            // The slot actor is first centered on its HUD anchor, and both branches below start
            // from that position.
            CreateHelper.a(scope, slot, CreateHelper.Align.CENTER);

            if (!isNewSample) {
                // start below the slot and slide up into place
                m.b(0.0F, -SCOPE_OFFSET, new com.badlogic.gdx.scenes.scene2d.b[]{scope});
                scope.a(b.b(b.b(scopeGap), b.a(true), b.a(scope.r_2, scope.s_2 + SCOPE_OFFSET, moveDuration, null)));
            } else scope.b(true);
            scope.r();
        }

        if (notice.is(ChemicalAnalysisApi.EVENT_GAME_RESET)) m.a(scopeGroups, scopeItems, selectableItems);

        // Both events carry the remaining count, then the total; with 3 remaining of 10, the label
        // reads 7 of 10.
        if (notice.is(ChemicalAnalysisApi.EVENT_OBJECTS_READY, ChemicalAnalysisApi.EVENT_MOLECULE_CAPTURED)) {
            int remaining = (Integer) notice.param(0);
            int total = (Integer) notice.param(1);
            updateProgress(total - remaining, total);

            if (notice.is(ChemicalAnalysisApi.EVENT_OBJECTS_READY)) {
                // Only on EVENT_OBJECTS_READY are the two kinds set up apart: molecules get
                // e(Integer.MAX_VALUE) and slot actors get b(false).
                for (p<SceneItem> obj : scopeGroups) {
                    SceneItem item = obj.p_();
                    if (item.actorClass == MoleculeSceneActor.class) obj.e(Integer.MAX_VALUE);
                    if (item.actorClass == MoleculeSlotActor.class) obj.b(false);
                }
            }
        }
    }

    private void updateProgress(int completed, int total) {
        ((f) chemHud.findActor("progress_lbl")).a(TextFormatter.format(Localization.getString("base", "mg.chem.hud.progress-lbl"), completed, total));
    }

    @Override
    protected final String getMiniGameId() {
        // All three text getters look up the activity again on each call and cast getKey, so the
        // key must be a ChemicalAnalysisContext.
        return chapterApi.findChemicalAnalysisActivity(((ChemicalAnalysisContext) getKey()).activityId).resultImage;
    }

    @Override
    protected final String getDescription() {
        String description = chapterApi.findChemicalAnalysisActivity(((ChemicalAnalysisContext) getKey()).activityId).resultText;
        // A null resultText returns null instead of being localized; getHudText does the same.
        return description == null ? null : Localization.getString(chapterApi.getChapterId(), description);
    }

    @Override
    protected final String getHudText() {
        String title = chapterApi.findChemicalAnalysisActivity(((ChemicalAnalysisContext) getKey()).activityId).hudText;
        return title == null ? null : Localization.getString(chapterApi.getChapterId(), title);
    }

    private void deselectOthers(Selectable item) {
        // Clears selection on every slot except item; passing null clears all of them.
        for (MoleculeSlotActor scope : scopeItems) {
            if (item != scope) scope.setSelected(false);
        }
    }

    @Override
    protected final Consumer getController() {
        // The controller is fetched from AppCore on each call.
        return AppCore.getService(ChemicalAnalysisApi.class);
    }

    ActorPropertyChange.a<MoleculeSlotActor> scopeSelectListener = new ActorPropertyChange.a() {
        @Override
        public final void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType type, Object extra) {
            MoleculeSlotActor scope = (MoleculeSlotActor) actor;
            if (type == ActorPropertyChange.PropertyType.Selection) {
                // Only a change to selected matters; it deselects every other slot through
                // deselectOthers.
                if (scope.isSelected()) deselectOthers(scope);
            }
        }
    };

    // only one molecule can be selected at a time
    ActorPropertyChange.a<MoleculeSceneActor> itemSelectListener = new ActorPropertyChange.a() {
        @Override
        public final void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType type, Object extra) {
            MoleculeSceneActor item = (MoleculeSceneActor) actor;
            if (type == ActorPropertyChange.PropertyType.Selection) {
                if (item.isSelected()) {
                    for (MoleculeSceneActor molecule : selectableItems) {
                        if (item != molecule) {
                            molecule.setSelected(false);
                        }
                    }
                }
            }
        }
    };
}
