package com.telrilin.projectx.gen.overlay;

import cm.common.util.array.IndexListener;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One piece of the jigsaw ("image" in a slice group of the puzzle scene). At setup it records where
 * it lies in the solved picture (its home) and its corners as PuzzlePoints; the board then links
 * the slices that share corners (neighbors) and scatters them. Slices joined to each other share
 * one relations list and one groupId, and move together.
 */
public class PuzzleSlice extends NamedGroup<Object> implements IndexListener {
    public enum State {
        /** Scattered at the start, not yet moved. */
        Initial,
        /** Loose, or joined and at rest. */
        Free,
        /** Being joined to a neighbour. */
        Near
    }

    public enum PointType {
        NoConnection, HasConnection
    }

    public enum PointStatus {
        PointConnected, PointDisconnected
    }

    /** By the slices' index in the scene. */
    public static final Comparator<PuzzleSlice> ORDER = new Comparator<PuzzleSlice>() {
        @Override
        public int compare(PuzzleSlice o1, PuzzleSlice o2) {
            return o1.index - o2.index;
        }
    };

    public int index;
    /** 0 while the slice is joined to none. */
    public int groupId;
    public State state = State.Free;
    public List<PuzzleSlice> relations;
    public PuzzleSliceRef[] neighbors;
    public final List<PuzzlePoint> points = new ArrayList<PuzzlePoint>();
    public b image;
    /** The slice's outline, in the slice's own coordinates. */
    public com.badlogic.gdx.math.h shape;
    /** The actor that stands for the slice on its slot: its image. */
    public b sliceActor;
    public boolean attaching;
    /** Runs when the join animation has ended. */
    public final Runnable afterAttach = new Runnable() {
        @Override
        public void run() {
            attaching = false;
        }
    };
    private float homeX, homeY;

    @Override
    public void setup() {
        super.setup();
        image = f("image");
        sliceActor = image != null ? image : this;
        if (shape == null) {
            shape = new com.badlogic.gdx.math.h(new float[]{0, 0, t, 0, t, u_2, 0, u_2});
        }
        homeX = r_2;
        homeY = s_2;
        points.clear();
        float[] vertices = shape.a;
        for (int i = 0; i + 1 < vertices.length; i += 2) {
            points.add(new PuzzlePoint(homeX + vertices[i], homeY + vertices[i + 1]));
        }
        setHighlighted(false);
    }

    @Override
    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setState(State state) {
        this.state = state;
        setHighlighted(state == State.Near);
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final void setHighlighted(boolean highlighted) {
        b highlight = f("highlight");
        if (highlight != null) {
            highlight.b(highlighted);
        }
    }

    /** How far this slice is from its place beside the other, as laid out in the solved picture. */
    public final Vector2 offsetTo(PuzzleSlice other) {
        return new Vector2(other.r_2 + homeX - other.homeX - r_2, other.s_2 + homeY - other.homeY - s_2);
    }

    public final boolean isNeighbor(PuzzleSlice other) {
        if (neighbors != null) {
            for (PuzzleSliceRef ref : neighbors) {
                if (ref.piece == other) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The slices joined to this one, this one included. */
    public final List<PuzzleSlice> getGroup() {
        return relations != null ? relations : Collections.singletonList(this);
    }

    /** The slices joined to this one, without it. */
    public final List<PuzzleSlice> getConnectedSlices() {
        List<PuzzleSlice> connected = new ArrayList<PuzzleSlice>(getGroup());
        connected.remove(this);
        return connected;
    }

    /** Puts this slice into its relations list if joining left it out. */
    public final void refreshGroup() {
        if (relations != null && !relations.contains(this)) {
            relations.add(this);
        }
    }

    /** How many of this slice's corners lie on a corner of the other. */
    public final int commonPoints(PuzzleSlice other) {
        int count = 0;
        for (PuzzlePoint point : points) {
            for (PuzzlePoint otherPoint : other.points) {
                if (point.isNear(otherPoint)) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }
}
