/*
 * Base for hopa actors bound to a NodeInfo model. refresh calls updateVisuals, which runs the
 * PolygonGroup refresh and then passes two flags to m.b and m.a: the first is true when the model
 * is initially open or always shown, and the second is the model's locked state.
 */
package com.telrilin.projectx.hopa;

import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.m;
import com.telrilin.projectx.gen.overlay.PolygonGroup;
import com.telrilin.projectx.hopa.node.NodeInfo;

public abstract class HopaActor extends PolygonGroup<NodeInfo> {

    protected a_2 pulseAction = b.a(-1, b.b(
            b.b(5.0F),
            b.d(1.1F, 1.1F, 0.3F, null),
            b.d(1.0F, 1.0F, 0.3F, null),
            b.d(1.1F, 1.1F, 0.3F, null),
            b.d(1.0F, 1.0F, 0.3F, null)));

    @Override
    public void refresh() { updateVisuals(); }

    /** Ends a running hint and puts the actor back to its size. */
    public void stopHint() {
        j();
        h(1);
    }

    public void updateVisuals() {
        super.refresh();
        m.b(model != null && (model.initiallyOpen || model.isAlwaysShown()), this);
        m.a(model.locked, this);
    }
}
