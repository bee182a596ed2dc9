/*
 * Each accept, after the base handles it, hides the "count" child and passes Touchable.disabled to
 * a.
 */
package com.telrilin.projectx.gen.overlay;

public class CounterView extends SelectableGroup<Object> {
    @Override
    public final void accept(Object count) {
        super.accept(count);
        hideChild("count");
        a(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
    }

}
