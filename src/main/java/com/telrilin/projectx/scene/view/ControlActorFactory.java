/*
 * Extends the scene actor factory so that composites tagged as controls become control actors.
 * buildComposite takes the tag that ArrayUtils.firstCommon picks from the item's tags and
 * controlTags, and "button" goes to createButton. Items with no tags, or with no picked tag, fall
 * back to the parent's buildComposite. createButton uses the actor from findMappedActor when there
 * is one, otherwise a new StatefulImageButton. It then builds the composite's child items into the
 * button and registers each one under the child's layerName.
 */
package com.telrilin.projectx.scene.view;

import cm.common.util.array.ArrayUtils;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ab;
import com.badlogic.gdx.utils.ah;
import com.badlogic.gdx.utils.v;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.projectx.screen.components.StatefulImageButton;

public class ControlActorFactory extends SceneActorFactory {
    /**
     * A tag listed here that has no branch in buildComposite, such as progress_bar, still falls
     * through to the parent builder.
     */
    public static final String[] controlTags = {"button", "scroll", "button", "progress_bar", "tabs", "text_area", "slider"};

    @Override
    public b buildComposite(c parent, CompositeItemVO composite, v<String, b> namedActors) {
        // A composite without tags skips the control check and gets the default composite build.
        if (composite.tags != null) {
            String tag = ArrayUtils.firstCommon(composite.tags, controlTags);

            if (tag != null) {
                if (tag.equals("button")) {
                    return createButton(parent, composite, namedActors);
                } else if (tag.equals("scroll")) {
                    return null;
                } else if (tag.equals("button")) {
                    return null;
                } else if (tag.equals("tabs")) {
                    return null;
                } else if (tag.equals("text_area")) {
                    return null;
                } else if (tag.equals("slider")) {
                    return null;
                }
            }
        }
        return super.buildComposite(parent, composite, namedActors);
    }

    /**
     * Create custom UI actor Button composite
     *
     * @param parent      parent actor
     * @param mainItem    composite
     * @param namedActors namedActor's map
     * @return button actor
     */
    private b createButton(c parent, CompositeItemVO mainItem, v<String, b> namedActors) {
        CompositeVO composite = mainItem.composite;

        StatefulImageButton actor;
        try {
            // Any exception from the lookup is printed and replaced by a new button. This includes
            // the ClassCastException thrown when the mapped actor is not a StatefulImageButton.
            actor = (StatefulImageButton) findMappedActor(mainItem, parent);
        } catch (Exception e) {
            e.printStackTrace();
            actor = null;
        }

        if (actor == null) {
            actor =  new StatefulImageButton();
        }
        // Both a mapped and a newly created button are passed to parent.a before their children
        // are built.
        parent.a((b) actor);

        buildButtonChildren(actor, composite, namedActors);

        return actor;
    }

    /**
     * Builds Button child items and registers each of them with the button under its "layerName"
     */
    private void buildButtonChildren(StatefulImageButton actor, CompositeVO composite, v<String, b> namedActors) {
        // allChildren.d() and ab.a(allChildren) in the finally block run even when building a
        // child throws.
        a_2<MainItemVO> allChildren = (a_2<MainItemVO>) ab.a(a_2.class).b();
        try {
            collectItems(composite, allChildren);
            ah<b> origChildren = actor.H;
            for (int i = 0, n = allChildren.b; i < n; i++) {
                MainItemVO childItem = allChildren.a(i);
                applyTagEffects(actor, namedActors, childItem);
                // The actor registered for each child is whatever origChildren.b() returns right
                // after that child was built into the button, keyed by the child's layerName.
                actor.addStateActor(childItem.layerName, origChildren.b());
            }
        } finally {
            allChildren.d();
            ab.a(allChildren);
        }
    }
}
