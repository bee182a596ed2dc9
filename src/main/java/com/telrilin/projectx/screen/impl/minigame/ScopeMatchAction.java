/*
 * Runnable that finishes a match from ScopeClickListener by passing the moved molecule's item and
 * the listener's target slot item to the screen's ChemicalAnalysisApi.tryCapture.
 */
package com.telrilin.projectx.screen.impl.minigame;

import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.api.minigames.scope.MoleculeSceneActor;
import com.telrilin.projectx.api.minigames.scope.SceneItem;

final class ScopeMatchAction implements Runnable {
    final ScopeClickListener listener;
    final MoleculeSceneActor item;

    ScopeMatchAction(ScopeClickListener listener, MoleculeSceneActor item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void run() {
        ChemicalAnalysisApi chemistryApi = listener.outer.chemistryApi;
        chemistryApi.tryCapture(item.p_(), listener.target.p_());
    }
}
