package com.telrilin.projectx.api.minigames;

import cm.common.util.Callbacks;

import com.badlogic.gdx.math.Vector2;
import com.telrilin.projectx.protocol.activity.TriangulationContext;

import java.util.Random;

/**
 * The triangulation mini game: a grid of cells hides three stations and a target between them.
 * A tap on a station finds it; a tap elsewhere shows an arrow from the nearest station towards the
 * tap (TriangulationInputGroup works that out). Finding every station reveals the target and ends
 * the game. Positions are cell origins in board pixels.
 */
public class TriangulationApi extends ThriftMiniGameApi<TriangulationContext> {
	/** What a cell shows. */
	public enum TriangulationCellType {
		Normal(null, 0), Disabled(null, 0), Station("base-main>triangulation-station", 0),
		Station_DEBUG("base-main>triangulation-station", 0), Target("base-main>triangulation-target", 0),
		Arrow_Up("base-main>triangulation-arrow", 0), Arrow_Left("base-main>triangulation-arrow", 90),
		Arrow_Down("base-main>triangulation-arrow", 180), Arrow_Right("base-main>triangulation-arrow", 270);

		/** The region of the cell's icon; null for none. */
		public final String image;
		/** The icon's rotation in degrees, counterclockwise. */
		public final float rotation;

		TriangulationCellType(String image, float rotation) {
			this.image = image;
			this.rotation = rotation;
		}
	}

	/** A cell changed: arguments are its TriangulationCellType and the cell's x and y. */
	public static final String CELL_EVENT = TAG + "EVENT_CELL_SELECTED";
	public static final String CELL_SELECTED = CELL_EVENT;

	final Random random = new Random();
	/** Columns and rows. */
	public final Vector2 gridSize = new Vector2();
	public final Vector2 cellSize = new Vector2();
	/** Set by TriangulationScreen; nothing in the tree reads it. */
	public float sizeFactor = 1f;
	public final Vector2 pointA = new Vector2();
	public final Vector2 pointB = new Vector2();
	public final Vector2 pointC = new Vector2();
	public final Vector2 target = new Vector2();
	public final Vector2[] stations = {pointA, pointB, pointC};
	/** Which stations were found, in the order of stations. */
	public final boolean[] foundStations = new boolean[3];
	public final boolean[] flags = foundStations;
	public final Vector2 tapPosition = new Vector2();
	/** The last tap, in board pixels (kept by onTap; nothing in the tree reads it). */
	public final Vector2 lastTap = new Vector2();
	public boolean inputLocked;

	/** The flat index of a cell: row by row. */
	public int getIndex(int column, int row) {
		return row * (int) gridSize.x + column;
	}

	/** Sets point to a random cell. */
	public void randomPoint(Vector2 point) {
		point.set(random.nextInt(Math.max(1, (int) gridSize.x)) * cellSize.x, random.nextInt(Math.max(1, (int) gridSize.y)) * cellSize.y);
	}

	/**
	 * Moves point to the origin of the cell it lies in. TriangulationScreen snaps the target's offset
	 * from station A (a cell origin), so the point may be negative: a column or row below 0 is kept.
	 */
	public void snapToCell(Vector2 point) {
		point.set((float) Math.floor(point.x / cellSize.x) * cellSize.x, (float) Math.floor(point.y / cellSize.y) * cellSize.y);
	}

	/** Starts a round with no station found. */
	@Override
	public void start() {
		java.util.Arrays.fill(foundStations, false);
		inputLocked = false;
		super.start();
	}

	public void onTap(Vector2 tap) {
		lastTap.set(tap);
	}

	public boolean isFinished() {
		return isEnded();
	}

	/** Scores each station by its distance to the tap, for picking the nearest one. */
	public static final class StationDistance implements Callbacks.IntToFloatFunction<Vector2, Vector2> {
		final TriangulationApi api;

		public StationDistance(TriangulationApi api) {
			this.api = api;
		}

		@Override
		public float applyAsFloat(int i) {
			return api.stations[i].dst(api.tapPosition);
		}
	}

	/** Shows where the stations and the target are (the "debugTriang" property). */
	public static final class DebugStationsTask implements Runnable {
		final TriangulationApi api;

		public DebugStationsTask(TriangulationApi api) {
			this.api = api;
		}

		@Override
		public void run() {
			for (int i = 0; i < api.stations.length; i++) {
				api.fireEvent(TriangulationApi.CELL_EVENT, TriangulationApi.TriangulationCellType.Station_DEBUG, api.stations[i].x, api.stations[i].y);
			}
		}
	}
}
