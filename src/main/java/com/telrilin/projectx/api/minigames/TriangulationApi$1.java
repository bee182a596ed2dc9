package com.telrilin.projectx.api.minigames;

import cm.common.util.Callbacks;

import com.badlogic.gdx.math.Vector2;

/** Scores each station by its distance to the tap, for picking the nearest one. */
public final class TriangulationApi$1 implements Callbacks.IntToFloatFunction<Vector2, Vector2> {
	final TriangulationApi api;

	public TriangulationApi$1(TriangulationApi api) {
		this.api = api;
	}

	@Override
	public float applyAsFloat(int i) {
		return api.stations[i].dst(api.tapPosition);
	}
}
