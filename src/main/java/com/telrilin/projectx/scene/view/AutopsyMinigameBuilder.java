/*
 * Builds autopsy scenes as actors, turning each simple image on the "object" layer into a
 * PolygonActor that carries the item's polygons, while other images come from the parent factory.
 * acceptItem answers false for items on the "object" and "shadow" layers and true for all others.
 */
package com.telrilin.projectx.scene.view;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.m;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.projectx.api.minigames.AutopsyApi;
import com.telrilin.projectx.screen.components.hog.PolygonActor;

public final class AutopsyMinigameBuilder extends SceneActorFactory {
    AutopsyApi minigameApi = AppCore.<AutopsyApi>getService(AutopsyApi.class);

    @Override
    public final boolean acceptItem(MainItemVO item) {
        if ("object".equals(item.layerName) && "shadow".equals(item.layerName)) {
            StringUtils.isEmpty(item.itemIdentifier);
        }
        if ("shadow".equals(item.layerName)) {
            item.itemIdentifier.endsWith("_s");
        }
        return !"object".equals(item.layerName) && !"shadow".equals(item.layerName);
    }

    @Override
    public final b createSimpleImage(c parent, SimpleImageVO item) {
        b result;
        if ("object".equals(item.layerName)) {
            PolygonActor actor = new PolygonActor();
            actor = ActorBuilders.ofIn(parent, actor)
                    .image(item.imageName)
                    .build();
            result = actor;

            m.f(result);
            // An item without a shape gives the actor null polygons.
            actor.setPolygon(item.shape == null ? null : item.shape.polygons);
        } else {
            // Images on any other layer are built exactly as the parent factory builds them.
            result = super.createSimpleImage(parent, item);
        }
        return result;
    }
}
