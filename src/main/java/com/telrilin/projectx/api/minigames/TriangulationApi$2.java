package com.telrilin.projectx.api.minigames;

/** Shows where the stations and the target are (the "debugTriang" property). */
public final class TriangulationApi$2 implements Runnable {
	final TriangulationApi api;

	public TriangulationApi$2(TriangulationApi api) {
		this.api = api;
	}

	@Override
	public void run() {
		for (int i = 0; i < api.stations.length; i++) {
			api.fireEvent(TriangulationApi.CELL_EVENT, TriangulationApi.TriangulationCellType.Station_DEBUG, api.stations[i].x, api.stations[i].y);
		}
	}
}
