/*
 * Shows one booster slot for a BoosterType. Binding looks up the matching ConsumableItem in
 * ConfigApi, setup connects the click handlers, and refresh sets groups and labels from the
 * inventory. A click deselects a selected slot, selects it when at least one is owned, and
 * otherwise opens BoosterInfoPopup, whose callback selects the slot on true. An active booster
 * turns touch off and shows the happyHour group; a missing type or item shows only the disabled
 * group.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.api.BoosterApi;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.inventory.InventoryItemIds;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.screen.popup.BoosterInfoPopup;

public final class InventoryItemWidget extends NamedGroup implements cm.common.util.Updatable {

    /**
     * Null until a(Object) runs; while it or the bound type is null, refresh shows the disabled
     * look.
     */
    private ConsumableItem item;

    @Override
    public final void a(Object object) {
        final BoosterType type = (BoosterType) object;
        super.a(type);
        item = AppCore.getService(ConfigApi.class).getConsumable(type);
        update();
    }

    @Override
    public final void setup() {
        super.setup();
        // Shared by both popups opened below: true selects the slot, and false leaves the
        // selection unchanged.
        final Callbacks.BooleanConsumer selectionCallback = new Callbacks.BooleanConsumer() {
            @Override
            public final void accept(boolean selected) {
                if (selected) {
                    setSelected(true);
                }
            }
        };

        a(Touchable.childrenOnly);
        final com.badlogic.gdx.scenes.scene2d.utils.e clickAction = new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                // Selected slots always deselect first; otherwise a count of 0 opens the info
                // popup and a count of 1 or more selects directly.
                if (isSelected()) {
                    setSelected(false);
                } else if (AppCore.getService(InventoryApi.class).getCount(item.id) > 0L) {
                    setSelected(true);
                } else {
                    BoosterInfoPopup.show(item, selectionCallback);
                }
            }
        };

        // clickListener, btn_add and btn_use are each optional; whichever exist share the same
        // click handler.
        b chidlren = f("clickListener");
        if (chidlren != null) {
            chidlren.a(clickAction);
        }
        if ((chidlren = f("btn_add")) != null) {
            chidlren.a(clickAction);
        }
        if ((chidlren = f("btn_use")) != null) {
            chidlren.a(clickAction);
        }
        f("info").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                BoosterInfoPopup.show(item, selectionCallback);
            }
        });

        // Starts hidden; refresh shows it only while the booster is active.
        setGroupVisible("happyHour", false);
    }

    @Override
    public final void refresh() {
        super.refresh();
        if (d_4 != null && item != null) {
            final InventoryApi inventory = AppCore.getService(InventoryApi.class);
            boolean isActive = inventory.isActive(item.id);

            e(InventoryItemIds.boosterName((BoosterType) d_4));
            a(isActive ? Touchable.disabled : Touchable.enabled);
            setGroupVisible("happyHour", isActive);
            // Selected shows only for an inactive booster. The count element shows for a count
            // above 0 and btn_add for 0 or less; count 0 gives "x0" with btn_add shown.
            setGroupVisible("selected", !isActive && isSelected());
            setGroupVisible("normal", !isActive);
            setGroupVisible("Default", true);
            setGroupVisible("disabled", false);
            if (!isActive) {
                b("title", (CharSequence) BoosterApi.getBoosterName(item));
                final long count = inventory.getCount(item.id);
                b("counter", (CharSequence) ("x" + count));
                a(count > 0L, new String[]{"count"});
                a(count <= 0L, new String[]{"btn_add"});
            }
        } else {
            setGroupVisible("disabled", true);
            hideGroups("normal", "Default", "selected", "happyHour");
            a(Touchable.disabled);
        }
    }

    @Override
    public final void setSelected(boolean selected) {
        // Only a real change calls super and update, so a repeated setSelected(true) does nothing.
        if (isSelected() != selected) {
            super.setSelected(selected);
            update();
        }
    }

}
