package com.telrilin.projectx.api.minigames.scope;

/** Lets a drifting molecule turn now and then, by up to 45 degrees either way. */
public final class ScopeGeneration$1 extends SceneItemListener {
	final ScopeGeneration generation;

	public ScopeGeneration$1(ScopeGeneration generation) {
		this.generation = generation;
	}

	@Override
	public void onTick(SceneItem item, float delta) {
		if (ScopeGeneration.random.nextFloat() < ScopeGeneration.TURN_CHANCE * delta) {
			item.velocity.rotate((ScopeGeneration.random.nextFloat() * 2f - 1f) * 45f);
		}
	}
}
