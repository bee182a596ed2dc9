/*
 * Draws a scope slot for a scene item: a tinted frame a little larger than the item, a slot image
 * and a name image centered on it. Each frame a(float) works out from the bound item whether the
 * slot is empty, then picks the slot image and name tint from that and the selection flag. Unlike
 * MoleculeSceneActor it tolerates having no bound item.
 */
package com.telrilin.projectx.api.minigames.scope;

import cm.common.gdx.ColorUtils;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter;
import cm.common.util.Selectable;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.e;

/** Visualizes a scope slot for a scene item. */
public class MoleculeSlotActor extends SceneItemActor implements ImageSetter, Selectable {
    d frame;
    e slotLabel;
    private e nameLabel;

    private boolean selected;
    private boolean empty;
    int shade = 80;

    public MoleculeSlotActor() {
        frame = ActorBuilders.ofIn(this, new d()).setDebug(false).tint().build();
        slotLabel = ActorBuilders.imageNamedIn(this, "base-main>slot-full").alignRelative(frame, CreateHelper.Align.CENTER).build();
        nameLabel = ActorBuilders.emptyImage(this).alignRelative(slotLabel, CreateHelper.Align.CENTER).build();

        // Starts unselected, which fires one Selection change during construction.
        setSelected(false);
    }

    @Override
    public final void a(SceneItem item) {
        super.a(item);
        if (item != null) {
            // Four larger than the item each way, e.g. a 40 by 30 item gives a 44 by 34 frame; a
            // null item clears the name image instead.
            m.a((com.badlogic.gdx.scenes.scene2d.b) frame, item.model.getWidth() + 4, item.model.getHeight() + 4);
            ActorBuilders.applyPlacements((com.badlogic.gdx.scenes.scene2d.g) this);
        } else {
            setImage((String) null);
        }
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        // Empty when no item is bound or it has no slot: empty gives a white name tint, otherwise
        // gray at shade (80 per channel by default), and the slot-full image shows when empty or
        // selected.
        empty = (d_4 == null) || (d_4.slot == null);
        ColorUtils.applyColor(nameLabel, empty ? ColorUtils.packRgb(255, 255, 255) : ColorUtils.packRgb(shade, shade, shade));
        slotLabel.b(selected || empty ? "base-main>slot-full" : "base-main>slot-empty");
        m.a(!empty, this);
    }

    @Override
    public final void r() {
        super.r();
        if (d_4 != null)
            d_4.model.setPosition(r_2, s_2);
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final void setImage(String imageName) {
        nameLabel.b(imageName);
        m.a(nameLabel, 0.85f);
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        ActorPropertyChange.a(this, ActorPropertyChange.PropertyType.Selection, null, E);
    }
}
