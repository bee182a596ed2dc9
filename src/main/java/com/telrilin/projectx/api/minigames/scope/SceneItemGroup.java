/*
 * Builds one child actor per body of a bound MoleculeState and advances those bodies every frame.
 */
package com.telrilin.projectx.api.minigames.scope;

import cm.common.gdx.text.ArrayOps;
import cm.common.util.functional.LangHelper;
import cm.common.util.functional.Setter;

import com.badlogic.gdx.math.h;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.p;

import java.util.ArrayList;

/** Visualizes the bodies of a molecule state. */
public class SceneItemGroup extends p implements Setter {
    private ArrayList<h> points;
    private d[] children;

    @Override
    public final void a(Object value) {
        // A value that isn't a MoleculeState throws ClassCastException; a SingleMoleculeState
        // contributes its one body, a MultiMoleculeState the non-null bodies.values, and the list
        // is rebuilt on every call.
        MoleculeState state = (MoleculeState) value;
        points = new ArrayList();
        super.a(state);

        if (state instanceof SingleMoleculeState) {
            SingleMoleculeState single = (SingleMoleculeState) state;
            ArrayOps.append(points, single.body);
        }
        if (state instanceof MultiMoleculeState) {
            MultiMoleculeState multi = (MultiMoleculeState) state;
            ArrayOps.addIfNotNull(points, multi.bodies.values);
        }

        children = LangHelper.newArrayWithCollect(d.class, points);
        m.a((com.badlogic.gdx.scenes.scene2d.ui.a) this, (com.badlogic.gdx.scenes.scene2d.b[]) children);
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        // points is null until a(Object) has run, so a state must be bound before the first frame.
        for (h point : points) point.a();
    }

    @Override
    public final void set(Object value) {
        String text = (String) value;
        a(j_2.e, text);
    }
}
