/*
 * Shared listener that on every tick moves an item's rect back inside the api's moleculeArea,
 * looking the area up each time.
 */
package com.telrilin.projectx.api.minigames.scope;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.model.geometry.ScaledRect;

/** ensure that item always keep within bounds */
public final class ScopeBoundsClamp extends SceneItemListener {
    public static final ScopeBoundsClamp INSTANCE = new ScopeBoundsClamp();

    @Override
    public final void onTick(SceneItem item, float delta) {
        super.onTick(item, delta);
        ScaledRect model = item.model;
        ScaledRect bounds = AppCore.getService(ChemicalAnalysisApi.class).moleculeArea;
        // Top is checked before bottom, so an item taller than the area ends at the bottom edge;
        // e.g. area y 0 to 100, item height 20 at y 90 has top 110 and moves to y 80.
        if (model.getTop() > bounds.getTop()) model.setY(bounds.getTop() - model.height);
        if (model.position.y < bounds.position.y) model.setY(bounds.position.y);

        if (model.getRight() > bounds.getRight()) model.setX(bounds.getRight() - model.width);
        if (model.position.x < bounds.position.x) model.setX(bounds.position.x);
    }
}
