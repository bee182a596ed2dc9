/*
 * Holds several bodies, each under an integer part index, together with a name-to-index map,
 * per-index selection flags and a time sum advanced by update. addBody fills all three maps for an
 * index. collide and checkBody compare the bodies stored under the same index in the two states.
 */
package com.telrilin.projectx.api.minigames.scope;

import cm.common.util.impl.ArrayMap;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.h;

public final class MultiMoleculeState extends MoleculeState {
    private float time;
    public ArrayMap<String, Integer> nameToIndex = new ArrayMap<>(null, null, false, 2);
    public ArrayMap<Integer, Boolean> selections = new ArrayMap<>(null, null, false, 2);
    public ArrayMap<Integer, h> bodies = new ArrayMap<>(Integer.class, h.class, false, 2);

    @Override
    public final ArrayMap<String, Integer> getNameMap() {
        return nameToIndex;
    }

    @Override
    public final boolean isSelected(int index) {
        // An index never added reads as false.
        return CommonUtils.booleanOrFalse(selections.get(index));
    }

    @Override
    public final void setSelected(int index, boolean selected) {
        selections.containsKey(index);
        selections.put(index, selected);
    }

    @Override
    public final boolean collide(int index, MoleculeState other) {
        h body = bodies.get(index);
        // A part with no body, such as one added with null points, never collides; otherwise the
        // other state tests it against its own body for that index.
        return (body == null) ? false : other.checkBody(index, body);
    }

    @Override
    protected final boolean checkBody(int index, h body) {
        bodies.containsKey(index);
        return com.badlogic.gdx.math.e.a(bodies.get(index), body);
    }

    @Override
    public final h addBody(String nameForSelection, int index, Vector2[][] points) {
        selections.containsKey(index);
        nameToIndex.put(nameForSelection, index);
        // Adding a part resets its selection to false; a null points argument stores a null body.
        selections.put(index, Boolean.FALSE);
        h body = createPolygon(points);
        bodies.put(index, body);
        return body;
    }

    @Override
    public final void setAllSelected(boolean selected) {
        // Writes the values array directly, so only indexes already added through addBody change.
        for (int i = 0; i < selections.size; i++) selections.values[i] = selected;
    }

    @Override
    public final void update(float delta) {
        time += delta;
        // Every stored body is advanced, and time is the sum of all deltas passed in.
        for (int i = 0; i < bodies.size; i++) bodies.values[i].a(delta);
    }

    @Override
    public final float getTime() {
        return time;
    }

    @Override
    public final boolean hasSelection() {
        boolean has = false;
        for (int i = 0; i < selections.size; i++)
            if (selections.values[i]) {
                has = true;
                break;
            }
        return has;
    }
}
