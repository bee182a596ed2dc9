/*
 * Sets up an autopsy mini game from the AutopsyContext given to accept. accept finds the matching
 * AutopsyActivity in the current chapter's autopsy list and loads its scene through SceneLoader,
 * or the base autopsy scene when resourceId is empty, using a MinigameScopeFactory built on
 * scopes. It then checks scopes against the payload's two item lists and queues the collecting
 * items in pendingScopes. popPendingScope hands those out and findType looks scopes up by id;
 * getKey and getId read the payload, so accept must run first.
 */
package com.telrilin.projectx.api.minigames;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.scope.AutopsyItem;
import com.telrilin.projectx.protocol.activity.AutopsyActivity;
import com.telrilin.projectx.protocol.activity.AutopsyContext;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.scene.view.MinigameScopeFactory;
import com.telrilin.projectx.scene.SceneLoader;
import cm.common.gdx.app.AppCore;
import cm.common.util.functional.Holder;
import cm.common.util.misc.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AutopsyApi extends MiniGameApi implements Holder {
	private AutopsyContext payload;
	public AutopsyActivity definition;
	public a_2<AutopsyItem> scopes = new a_2<>(30);
	public a_2<AutopsyItem> pendingScopes = new a_2<>(6);
	MinigameScopeFactory scopeListener = new MinigameScopeFactory(scopes);

	@Override
	public final void accept(Object data) {
		payload = (AutopsyContext) data;
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
		String activityId = payload.activityId;

		// find the activity
		List autopsies = chapterApi.chapter.data.autopsy;
		final int n = autopsies.size();
		AutopsyActivity act = null;
		for (int i = 0; i < n; ++i) {
			AutopsyActivity candidate = (AutopsyActivity) autopsies.get(i);
			// Ids must match exactly and the first match wins.
			if (candidate.id.equals(activityId)) {
				act = candidate;
				break;
			}
		}

		// create scene
		definition = act;
		String resourceId = definition.resourceId;
		SceneLoader.loadScene(StringUtils.isEmpty(resourceId) ? "base.minigame.autopsy" : resourceId, scopeListener);

		// create scopes
		ArrayList<String> fields = payload.sceneItems;
		ArrayList<String> scopeIds = payload.collectingItems;
		// Each scope is checked against both lists. An id missing from sceneItems goes to
		// scopes.b(i); an id found in both lists is also passed to pendingScopes.a.
		for (int i = scopes.b - 1; i >= 0; --i) {
			AutopsyItem scope = scopes.a(i);
			boolean inFields = fields.contains(scope.id);
			boolean isScope = scopeIds.contains(scope.id);

			// When assertions are enabled, a collecting item that is absent from sceneItems fails
			// here.
			assert !isScope || (isScope && inFields);

			if (!inFields) {
				scopes.b(i);
			} else if (isScope) {
				pendingScopes.a(scope);
			}
		}

		// Reported as the third value of MINI_GAME_COMPLETED_EVENT when the round ends.
		speed = 2.00f;
	}

	@Override
	public final Object getKey() {
		return payload;
	}

	public final AutopsyItem popPendingScope() {
		// Returns null instead of calling pendingScopes.c() when pendingScopes.b is not positive.
		return (pendingScopes.b > 0) ? pendingScopes.c() : null;
	}

	public final AutopsyItem findType(String type) {
		for (int i = scopes.b - 1; i >= 0; --i) {
			AutopsyItem scope = scopes.a(i);
			if (scope.id.equals(type)) {
				return scope;
			}
		}
		return null;
	}

	@Override
	public final String getId() {
		return payload.id;
	}

	@Override
	public final GateType getType() {
		return GateType.AUTOPSY;
	}
}
