/*
 * Click listener for one molecule slot in ChemicalAnalysisScreen. A tap reads the first selected
 * molecule, clears the whole molecule selection, and asks ChemicalAnalysisApi.isMatch whether that
 * molecule fits this slot. On a match, the molecule's ScopeBoundsClamp listener is removed and the
 * molecule is sent to the slot's center. ScopeMatchAction reports the capture once the action
 * sequence reaches it.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.util.Selectable;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.api.minigames.scope.MoleculeSceneActor;
import com.telrilin.projectx.api.minigames.scope.MoleculeSlotActor;
import com.telrilin.projectx.api.minigames.scope.SceneItem;
import com.telrilin.projectx.api.minigames.scope.ScopeBoundsClamp;

final class ScopeClickListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ChemicalAnalysisScreen outer;
    final MoleculeSlotActor target;

    ScopeClickListener(ChemicalAnalysisScreen screen, MoleculeSlotActor actor) {
        this.outer = screen;
        this.target = actor;
    }

    @Override
    public final void a(InputEvent event) {
        // The selection has to be read before deselectAll, because afterwards nothing is selected.
        MoleculeSceneActor selectedItem = Selectable.SelectableUtils.firstSelectedInList(outer.selectableItems);
        Selectable.SelectableUtils.deselectAll((Iterable) outer.selectableItems);
        // With no molecule selected, null goes to isMatch in place of the molecule's item.
        boolean isMatch = ChemicalAnalysisApi.isMatch(null == selectedItem ? null : selectedItem.p_(),
                target.p_());
        if (isMatch) {
            // move the matched molecule onto the slot, then report the capture
            selectedItem.p_().removeListener(ScopeBoundsClamp.INSTANCE);
            m.f(new com.badlogic.gdx.scenes.scene2d.b[]{selectedItem});
            // Half of t and u_2 is subtracted so the molecule's center lands on the slot's z() and
            // A() point; for example, a t of 80 puts the target at z() minus 40.
            selectedItem.a(com.badlogic.gdx.scenes.scene2d.a.a.b(b.a(target.z() - selectedItem.t * 0.5F, target.A() - selectedItem.u_2 * 0.5F,
                    0.3F, null), com.badlogic.gdx.scenes.scene2d.a.a.a(new ScopeMatchAction(this, selectedItem))));
        }
    }
}
