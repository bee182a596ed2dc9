package com.telrilin.projectx.api.minigames.scope;

/** A molecule the player lets go drifts off in a new direction. */
public final class ScopeGeneration$2 extends SceneItemListener {
	final ScopeGeneration generation;

	public ScopeGeneration$2(ScopeGeneration generation) {
		this.generation = generation;
	}

	@Override
	public void onUnlink(SceneItem item, SceneItem other) {
		if (other == item) ScopeGeneration.initMovement(item);
	}
}
