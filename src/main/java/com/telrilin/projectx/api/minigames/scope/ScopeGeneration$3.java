package com.telrilin.projectx.api.minigames.scope;

import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;

/** A molecule the player lets go over a matching cell is captured by it. */
public final class ScopeGeneration$3 extends SceneItemListener {
	final ScopeGeneration generation;
	final ChemicalAnalysisApi api;

	public ScopeGeneration$3(ScopeGeneration generation, ChemicalAnalysisApi api) {
		this.generation = generation;
		this.api = api;
	}

	@Override
	public void onUnlink(SceneItem item, SceneItem other) {
		if (other != item) api.tryCapture(item, other);
	}
}
