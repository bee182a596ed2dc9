package com.telrilin.projectx.api.minigames.scope;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.model.geometry.ScaledRect;

import java.util.Random;

/**
 * Places and moves the items of the chemical analysis scope: molecules drift through the molecule
 * area, turning now and then and bouncing off its edges; a molecule dropped on a cell is offered
 * to the game for capture.
 */
public class ScopeGeneration {
	/** The molecule kinds, one per ChemicalAnalysisApi.MoleculesIds entry. */
	public enum MoleculeType {
		// Frame tints (RGBA), one distinct hue per kind so that kinds tell apart on the scope.
		Type0(0xe53935ff), Type1(0xfb8c00ff), Type2(0xfdd835ff), Type3(0x7cb342ff), Type4(0x00897bff), Type5(0x00acc1ff),
		Type6(0x1e88e5ff), Type7(0x3949abff), Type8(0x8e24aaff), Type9(0xd81b60ff), Type10(0x6d4c41ff), Type11(0x757575ff);

		public final int color;

		MoleculeType(int color) {
			this.color = color;
		}

		public ChemicalAnalysisApi.MoleculesIds getMoleculeIds() {
			return ChemicalAnalysisApi.MoleculesIds.values()[ordinal()];
		}
	}

	public enum ItemType {
		Cell, Molecule
	}

	static final Random random = new Random();
	/** Chance per second that a drifting molecule turns. */
	static final float TURN_CHANCE = 0.3f;

	/** Moves an item by its velocity. */
	public final SceneItemListener moveListener = new SceneItemListener() {
		@Override
		public void onTick(SceneItem item, float delta) {
			item.model.setPosition(item.model.position.x + item.velocity.x * delta, item.model.position.y + item.velocity.y * delta);
		}
	};

	/** Turns an item back where it leaves the molecule area. */
	public final SceneItemListener boundsListener = new SceneItemListener() {
		@Override
		public void onTick(SceneItem item, float delta) {
			ScaledRect area = AppCore.getService(ChemicalAnalysisApi.class).moleculeArea;
			ScaledRect model = item.model;
			if (model.getX() < area.getX() && item.velocity.x < 0 || model.getRight() > area.getRight() && item.velocity.x > 0) {
				item.velocity.x = -item.velocity.x;
			}
			if (model.getY() < area.getY() && item.velocity.y < 0 || model.getTop() > area.getTop() && item.velocity.y > 0) {
				item.velocity.y = -item.velocity.y;
			}
		}
	};

	/** Puts the item, at full scale, at a random place wholly inside area (at its corner when it does not fit). */
	public static void placeInArea(SceneItem item, ScaledRect area) {
		float x = area.getX() + random.nextFloat() * Math.max(0, area.getWidth() - item.model.getWidth());
		float y = area.getY() + random.nextFloat() * Math.max(0, area.getHeight() - item.model.getHeight());
		item.model.setPosition(x, y);
		item.scale = 1;
	}

	/** Sends the item off in a random direction at its speed. */
	public static void initMovement(SceneItem item) {
		item.velocity.rotate(random.nextFloat() * 360f);
	}

	/** Lets a drifting molecule turn now and then, by up to 45 degrees either way. */
	public static final class RandomTurnListener extends SceneItemListener {
		final ScopeGeneration generation;

		public RandomTurnListener(ScopeGeneration generation) {
			this.generation = generation;
		}

		@Override
		public void onTick(SceneItem item, float delta) {
			if (ScopeGeneration.random.nextFloat() < ScopeGeneration.TURN_CHANCE * delta) {
				item.velocity.rotate((ScopeGeneration.random.nextFloat() * 2f - 1f) * 45f);
			}
		}
	}

	/** A molecule the player lets go drifts off in a new direction. */
	public static final class ReleaseDriftListener extends SceneItemListener {
		final ScopeGeneration generation;

		public ReleaseDriftListener(ScopeGeneration generation) {
			this.generation = generation;
		}

		@Override
		public void onUnlink(SceneItem item, SceneItem other) {
			if (other == item) ScopeGeneration.initMovement(item);
		}
	}

	/** A molecule the player lets go over a matching cell is captured by it. */
	public static final class CaptureOnDropListener extends SceneItemListener {
		final ScopeGeneration generation;
		final ChemicalAnalysisApi api;

		public CaptureOnDropListener(ScopeGeneration generation, ChemicalAnalysisApi api) {
			this.generation = generation;
			this.api = api;
		}

		@Override
		public void onUnlink(SceneItem item, SceneItem other) {
			if (other != item) api.tryCapture(item, other);
		}
	}
}
