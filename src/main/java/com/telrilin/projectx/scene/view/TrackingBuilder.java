/*
 * Actor factory that builds simple images as its parent does and appends each one on the "object"
 * layer to the list given at construction, which the caller keeps.
 */
package com.telrilin.projectx.scene.view;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.overlap2d.model.SimpleImageVO;

public final class TrackingBuilder extends SceneActorFactory {
    a_2<b> trackedActors;

    public TrackingBuilder(a_2<b> result) {
        this.trackedActors = result;
    }

    @Override
    public final b createSimpleImage(c parent, SimpleImageVO item) {
        b result = super.createSimpleImage(parent, item);
        if ("object".equals(item.layerName)) {
            trackedActors.a(result);
        }
        return result;
    }
}
