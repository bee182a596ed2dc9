/*
 * A panel that hands its CustomizationItem2 to a CustomizationItemView child and shows its
 * "selected" group only while selected.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;

public class SpinePanel extends NamedGroup<CustomizationItem2> {

    private CustomizationItemView spine;

    @Override
    public final void setup() {
        super.setup();
        // setup must run before setData, which uses this view; the view is made untouchable and
        // "selected" starts hidden.
        spine = (CustomizationItemView) findActor("spineHolder");
        ((com.badlogic.gdx.scenes.scene2d.b) spine).a(Touchable.disabled);
        setGroupVisible("selected", false);
    }

    @Override
    public final void setData(CustomizationItem2 item) {
        super.setData(item);
        // The view gets the model as stored by super.setData.
        spine.accept(model);
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        setGroupVisible("selected", selected);
    }
}
