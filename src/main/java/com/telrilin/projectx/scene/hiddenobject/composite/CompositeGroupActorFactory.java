/*
 * Overrides buildComposite only to pass the parent group, composite description and
 * childrenRoundRobin to ControlActorFactory, returning what it builds, so behaviour matches the
 * parent factory.
 */
package com.telrilin.projectx.scene.hiddenobject.composite;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.utils.v;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.projectx.scene.view.ControlActorFactory;

public final class CompositeGroupActorFactory extends ControlActorFactory {

    @Override
    public final b buildComposite(c parentGroup, CompositeItemVO vo, v<String, b> childrenRoundRobin) {
        b control = super.buildComposite(parentGroup, vo, childrenRoundRobin);

        return control;
    }
}
