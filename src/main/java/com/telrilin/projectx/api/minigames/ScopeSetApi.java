/*
 * Mini game that, on each timer tick, gives the entries of scopeList the model size and scale of
 * the SceneItem each one wraps.
 */
package com.telrilin.projectx.api.minigames;

import com.badlogic.gdx.utils.ah;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.array.ArrayFilter;
import com.telrilin.projectx.api.minigames.scope.SceneItem;
import com.telrilin.projectx.model.geometry.Resizable;
import com.telrilin.projectx.protocol.activity.GateType;

public class ScopeSetApi extends MiniGameApi {
	public final ah<Resizable<SceneItem>> scopeList = new ah<>(Resizable.class);

	private static final ArrayFilter<Resizable<SceneItem>> scopeUpdater = new ArrayFilter<Resizable<SceneItem>>() {
		@Override
		public final boolean test(Resizable<SceneItem> scope, int index) {
			// update state
			SceneItem sceneItem = scope.getValue();
			// Entries without a SceneItem keep their current size and scale.
			if (sceneItem != null) {
				scope.setSize(sceneItem.model.getWidth(), sceneItem.model.getHeight());
				scope.setScale(sceneItem.scale);
			}
			// Always returns false, so anyMatch serves only to walk scopeList and its result is
			// ignored.
			return false;
		}
	};

	@Override
	protected void updateTimer(float delta) {
		super.updateTimer(delta);

		ArrayOps.anyMatch(scopeUpdater, scopeList);
	}

	@Override
	public String getId() {
		// Because the id is null, setState pays no cash when this game ends.
		return null;
	}

	@Override
	public GateType getType() {
		return null;
	}
}
