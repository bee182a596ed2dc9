/*
 * Tap layer for the triangulation minigame; all game state lives in the shared TriangulationApi
 * service. Each tap is snapped to its grid cell and passed to onTap, then compared with the
 * station that StationDistance ranks lowest. A tap on that station's cell marks it found and, once
 * every station is found, fires a Target event and ends the game. Any other tap fires an arrow
 * event chosen by the angle from that station to the tap.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.MathUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.minigames.TriangulationApi;

public class TriangulationInputGroup extends com.badlogic.gdx.scenes.scene2d.c {
	com.badlogic.gdx.scenes.scene2d.ui.d touchArea = ActorBuilders.ofIn(this,
			new com.badlogic.gdx.scenes.scene2d.ui.d()).position(0, 0).fillParent().setDebug(false).alpha(0.5f).build();

	TriangulationApi triangulation = AppCore.getService(TriangulationApi.class);

	public TriangulationInputGroup() {
		a(new com.badlogic.gdx.scenes.scene2d.utils.f() {
			@Override
			public final void a(InputEvent event, float x, float y) {
				// The offset from r_2 or s_2 is divided by the cell size, cast to int and scaled
				// back to the cell corner, e.g. cell width 64 and offset 190 give 2 × 64 = 128.
				// The cast truncates toward zero.
				float tx = ((int) ((event.b - TriangulationInputGroup.this.r_2) / triangulation.cellSize.x)) * triangulation.cellSize.x;
				float ty = ((int) ((event.c - TriangulationInputGroup.this.s_2) / triangulation.cellSize.y)) * triangulation.cellSize.y;

				if (!triangulation.isFinished() && !triangulation.inputLocked) {
					triangulation.tapPosition.set(tx, ty);
					triangulation.onTap(triangulation.tapPosition);

					// check nearest station
					TriangulationApi.StationDistance comparator = new TriangulationApi.StationDistance(triangulation);
					int arrayIndex = MathUtils.minIndex(comparator, triangulation.stations);
					Vector2 station = triangulation.stations[arrayIndex];
					// Both sides are truncated to int before comparing, and on a match the return
					// skips the arrow step.
					if ((int) station.x == (int) triangulation.tapPosition.x && (int) station.y == (int) triangulation.tapPosition.y) {
						triangulation.fireEvent(TriangulationApi.CELL_EVENT, TriangulationApi.TriangulationCellType.Station, station.x, station.y);
						triangulation.foundStations[arrayIndex] = true;
						// The Target event and endGame come only once no entry in foundStations is
						// still false.
						if (!ArrayOps.contains(false, triangulation.foundStations)) {
							triangulation.fireEvent(TriangulationApi.CELL_EVENT, TriangulationApi.TriangulationCellType.Target,
									triangulation.target.x, triangulation.target.y);
							triangulation.endGame();
						}
						return;
					}

					// draw arrow
					// The angle is taken from the station to the tap. The tap is then restored so
					// events carry the tap cell.
					triangulation.tapPosition.sub(station); // local pos
					float angle = triangulation.tapPosition.angle();
					// Shifting by 45 puts the band edges at raw angles of 45, 135, 225 and 315,
					// e.g. a raw 100 becomes 55 and falls in the 0 to 89 band, giving Arrow_Down.
					angle = MathUtils.normalizeAngle(angle - 45f);
					// Rounding makes the angle a whole number, so 89.6 is tested as 90.
					angle = Math.round(angle);

					triangulation.tapPosition.add(station); // set global position back
					if (MathUtils.inRange(angle, 0, 89))
						triangulation.fireEvent(TriangulationApi.CELL_EVENT, TriangulationApi.TriangulationCellType.Arrow_Down,
								triangulation.tapPosition.x, triangulation.tapPosition.y);
					if (MathUtils.inRange(angle, 90, 179))
						triangulation.fireEvent(TriangulationApi.CELL_EVENT, TriangulationApi.TriangulationCellType.Arrow_Right,
								triangulation.tapPosition.x, triangulation.tapPosition.y);
					if (MathUtils.inRange(angle, 180, 269))
						triangulation.fireEvent(TriangulationApi.CELL_EVENT, TriangulationApi.TriangulationCellType.Arrow_Up,
								triangulation.tapPosition.x, triangulation.tapPosition.y);
					if (MathUtils.inRange(angle, 270, 360))
						triangulation.fireEvent(TriangulationApi.CELL_EVENT, TriangulationApi.TriangulationCellType.Arrow_Left,
								triangulation.tapPosition.x, triangulation.tapPosition.y);
				}
			}
		});
	}
}
