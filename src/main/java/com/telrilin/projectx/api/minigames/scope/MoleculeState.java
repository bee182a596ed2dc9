/*
 * Base for a molecule's engine state: bodies keyed by part id, per-part selection flags and a time
 * value. collide hands a part's body to the other state's checkBody, and update advances the
 * bodies each frame.
 */
package com.telrilin.projectx.api.minigames.scope;

import cm.common.util.impl.ArrayMap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.h;
import com.badlogic.gdx.scenes.scene2d.m;
import com.telrilin.overlap2d.util.PolygonHelper;

/** engine state of molecule. */
public abstract class MoleculeState {
    public byte kind;

    /**
     * Null points give a null result; otherwise the vertices are flattened into x,y pairs, with x
     * passed through m.a and y through m.b, e.g. 3 vertices give 6 floats.
     */
    public static h createPolygon(Vector2[][] points) {
        h body;
        if (points == null) {
            body = null;
        } else {
            body = new h();
            Vector2[] vertexes = PolygonHelper.toVertices(points);
            float[] vs = new float[vertexes.length * 2];
            for (int i = 0; i < vertexes.length; i++) {
                vs[i * 2] = m.a(vertexes[i].x);
                vs[i * 2 + 1] = m.b(vertexes[i].y);
            }
            body.a(vs);
        }
        return body;
    }

    /**
     * Both subclasses pass their body for partId to other.checkBody.
     */
    public abstract boolean collide(int partId, MoleculeState otherMoleculeState);

    public abstract h addBody(String nameForSelection, int partId, Vector2[][] points);

    public abstract ArrayMap<String, Integer> getNameMap();

    public abstract void setAllSelected(boolean selection);

    public abstract boolean hasSelection();

    public abstract boolean isSelected(int partId);

    public abstract void setSelected(int partId, boolean value);

    public abstract float getTime();

    protected abstract boolean checkBody(int partId, h body);

    public abstract void update(float delta);
}
