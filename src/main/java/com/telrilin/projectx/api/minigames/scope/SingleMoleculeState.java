/*
 * Holds one body under a single id, with one selection flag and a time read from the body.
 */
package com.telrilin.projectx.api.minigames.scope;

import cm.common.util.impl.ArrayMap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.h;

public class SingleMoleculeState extends MoleculeState {
    public boolean selected;
    public int id;
    /** a polygon which model a molecule on scope body */
    public h body;

    @Override
    public final boolean isSelected(int index) {
        // Only the id given to addBody can read as selected; any other index reads false.
        return index == id ? selected : false;
    }

    @Override
    public final void setSelected(int index, boolean selected) {
        // The index isn't checked here, so any index sets the one flag.
        this.selected = selected;
    }

    @Override
    public final boolean collide(int index, MoleculeState other) {
        // Other indexes never collide; checkBody below ignores its index and tests against the one
        // body.
        return (index == id) ? other.checkBody(index, body) : false;
    }

    @Override
    protected final boolean checkBody(int index, h otherBody) {
        return com.badlogic.gdx.math.e.a(body, otherBody);
    }

    @Override
    public final h addBody(String nameForSelection, int index, Vector2[][] points) {
        this.id = index;
        body = createPolygon(points);
        return body;
    }

    @Override
    public final void setAllSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final void update(float delta) {
        // addBody must have run with non-null points, since body is dereferenced directly.
        body.a(delta);
    }

    @Override
    public final float getTime() {
        // Time comes from the body rather than a summed delta as in MultiMoleculeState.
        return body.f_3;
    }

    @Override
    public final boolean hasSelection() {
        return selected;
    }

    @Override
    public final ArrayMap<String, Integer> getNameMap() {
        // Fails when assertions are enabled and otherwise returns null, so a single state offers
        // no name map.
        assert false : "unsupported";
        return null;
    }
}
