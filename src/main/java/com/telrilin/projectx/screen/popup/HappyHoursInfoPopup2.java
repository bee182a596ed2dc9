/*
 * Popup listing happy-hour items. The constructor clears and enables the "scroll" list and wires
 * the left and right arrow actors to it. accept stores the item list, and update fills the list
 * with one ItemInfoPanel per item between two blank spacers. accept has to run before update, or
 * nothing is listed.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.Callbacks;
import cm.common.util.functional.Consumer;

import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.gen.overlay.ItemInfoPanel;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.screen.DialogPopup;

import java.util.List;

/**
 * Screen with HH items and their description
 */
public class HappyHoursInfoPopup2 extends DialogPopup implements Consumer {
    /**
     * Set only by accept. While it is null, update does nothing beyond super.update.
     */
    private List<ConsumableItem> happyHours;
    private Callbacks.Supplier<ItemInfoPanel> infoComponentPool = AppCore.getService(PopupManager.class).loadResource("base.popup.happy_hours_info", "infoComponent");

    public HappyHoursInfoPopup2() {
        super("base.popup.happy_hours_info");

        LookupList scroll = (LookupList) content.b("scroll");
        // The start position is derived from -(381 + 279) = -660 before conversion.
        scroll.setScrollPosition(com.badlogic.gdx.scenes.scene2d.m.c(-(381 + 279)));
        scroll.clearItems();
        scroll.setEnabled(true);

        com.badlogic.gdx.scenes.scene2d.b left = content.b("arrow_left");
        left.a(com.badlogic.gdx.scenes.scene2d.utils.e.a((com.badlogic.gdx.scenes.scene2d.ui.m<?>) scroll));
        com.badlogic.gdx.scenes.scene2d.b right = content.b("arrow_right");
        right.a(com.badlogic.gdx.scenes.scene2d.utils.e.b(scroll));
        scroll.setArrows(left, right);
    }

    @Override
    public final void update() {
        super.update();
        if (happyHours != null) {
            LookupList scroll = (LookupList) content.b("scroll");
            scroll.setItems(ItemInfoPanel.class, infoComponentPool, happyHours);
            // Two equal 480.5 by 10 spacers are added, one at index 0 and one as the footer, so
            // the real items sit between blank entries.
            scroll.insertAt(0, ActorBuilders.of(new com.badlogic.gdx.scenes.scene2d.b()).size(480.5f, 10).setDebug(false).build());
            scroll.setFooter(ActorBuilders.of(new com.badlogic.gdx.scenes.scene2d.b()).size(480.5f, 10).setDebug(false).build());

            // The index is the item count minus 2: 5 items give index 3, and a single item gives
            // -1.
            scroll.getItems().scrollTo(happyHours.size() - 2);
        }
    }

    @Override
    public final void accept(Object o) {
        // Unchecked cast; the given list is stored as is, without a copy, and is read on the next
        // update.
        happyHours = (List<ConsumableItem>) o;
    }

}
