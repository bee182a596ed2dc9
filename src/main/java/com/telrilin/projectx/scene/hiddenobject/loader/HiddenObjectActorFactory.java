package com.telrilin.projectx.scene.hiddenobject.loader;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.projectx.scene.view.SceneActorFactory;
import com.telrilin.projectx.screen.components.hog.PolygonActor;

/**
 * for Hidden object scenes:<br>
 * do not accept items of "object", "shadow" and "uv" layers, nor "foreground" items that have an identifier.
 * Items of the "object" layer become polygon actors, nothing is created for the uv layer.
 */
public final class HiddenObjectActorFactory extends SceneActorFactory {

    @Override
    public final boolean acceptItem(MainItemVO mainItem) {
        if ("object".equals(mainItem.layerName) && "shadow".equals(mainItem.layerName)) {
            if (StringUtils.isEmpty((CharSequence) mainItem.itemIdentifier)) {
                // TODO Warning
            }
        }

        boolean createItem = !"object".equals(mainItem.layerName)
                && !"shadow".equals(mainItem.layerName)
                && !"uv".equals(mainItem.layerName);
        // A foreground item with an identifier is rejected even though that layer is otherwise
        // allowed.
        createItem = createItem && (!"foreground".equals(mainItem.layerName) || StringUtils.isEmpty((CharSequence) mainItem.itemIdentifier));
        return createItem;
    }

    /** "object" items become polygon actors, "uv" items are skipped, the rest is built by the parent factory */
    @Override
    public final b createSimpleImage(c parent, SimpleImageVO vo) {
        b actor = null;
        if ("object".equals(vo.layerName)) {
            PolygonActor po = ActorBuilders.ofIn(parent, new PolygonActor()).image(vo.imageName).done();
            actor = po;
            // Creation continues even when the identifier or the polygon is absent.

            // polygon setup
            po.polygon.a(po.getWidth(), po.getHeight());
            // Without a shape, setPolygon still runs and receives null.
            Vector2[][] polygons = null;
            if (vo.shape != null) {
                polygons = vo.shape.polygons;
            }
            po.setPolygon(polygons);
        } else if ("uv".equals(vo.layerName)) {
            // do not create anything
        } else {
            // Every other layer gets the parent factory's default image actor.
            actor = super.createSimpleImage(parent, vo);
        }
        // Stays null for "uv" items, so callers must accept a null actor.
        return actor;
    }
}
