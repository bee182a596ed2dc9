package com.telrilin.projectx.gen.overlay;

import java.util.ArrayList;
import java.util.List;

/**
 * A corner of a puzzle slice, in board coordinates of the solved picture. Points of two slices that
 * lie closer than connectDistance are where the slices join.
 */
public class PuzzlePoint {
    public static float connectDistance = 10f;

    public final float x, y;
    public PuzzleSlice.PointType type = PuzzleSlice.PointType.NoConnection;
    public PuzzleSlice.PointStatus status = PuzzleSlice.PointStatus.PointConnected;
    public final List<PuzzlePoint> connections = new ArrayList<PuzzlePoint>();

    public PuzzlePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    final boolean isNear(PuzzlePoint other) {
        float dx = other.x - x, dy = other.y - y;
        return dx * dx + dy * dy < connectDistance * connectDistance;
    }
}
