/*
 * A shop tile for one CustomizationItem2. A SpinePanel preview follows the panel's model and
 * visibility, and update() works out which purchase or equip button the item needs. setup() must
 * run before a model or visibility is set, since both forward to previewComponent, which is null
 * until then.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.util.TextFormatter;
import cm.common.util.Updatable;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.CustomizationItem;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.components.StatefulImageButton;

public class CustomizationItemPanel extends com.badlogic.gdx.scenes.scene2d.ui.v<CustomizationItem2> implements Setup, Updatable, cm.common.util.Selectable {
    public SpinePanel previewComponent;
    /** Where the item's buttons sit ("buttons"; the panel itself until set up): taps on them bubble here. */
    public com.badlogic.gdx.scenes.scene2d.b itemButtons = this;
    private boolean selected;

    private CustomizationApi customizationApi = AppCore.getService(CustomizationApi.class);


    @Override
    public final void setup() {
        previewComponent = (SpinePanel) f("preview_component");
        if (f("buttons") != null) itemButtons = f("buttons");
    }

    public final void setItem(CustomizationItem2 item) { a(item); }

    /** The item the panel previews. */
    public final CustomizationItem2 previewComponent() { return d_4; }

    /** A selected panel shows its "selected" child. */
    public final void setSelected(boolean selected) {
        this.selected = selected;
        c("selected", selected);
    }

    public final boolean isSelected() { return selected; }

    @Override
    public final void a(CustomizationItem2 model) {
        super.a(model);
        previewComponent.a(model);
    }

    @Override
    public final void a(boolean visible) {
        super.a(visible);
        previewComponent.a(visible);
    }

    @Override
    public final void update() {
        // reset all
        g("reach_level");
        previewComponent.c("disabled", false);
        g("owned");
        // update first resets the reach_level, owned and disabled states, then stops if there is
        // no model or the panel has no "buttons" child.
        if (d_4 == null || f("buttons") == null) {
            return;
        }
        // check components state
        boolean equipped = customizationApi.isEquipped(d_4);
        Long commodityCount = d_4.cost.get(ResourceType.SOFT_CURRENCY);
        boolean undressable = CustomizationItem.CustomizationSlot.byId(d_4.slot).removable;
        new StringBuilder("refresh").append(d_4).append(" ").append(equipped).append(" ").append(commodityCount).append(" ").append(undressable);

        ShopCommodityItem commodityItem = null;
        PaymentApi paymentApi = AppCore.getService(PaymentApi.class);
        // is free?
        boolean free = customizationApi.isOwned(d_4);
        if (!free) {
            commodityItem = paymentApi.findCommodity(d_4);
            free = commodityItem == null && (commodityCount == null || commodityCount == 0);
        }
        if (free) {
            // An equipped free item gets i("btn_unequip") when its slot is removable and
            // h("btn_unequip") otherwise, and gets j("owned") in both cases.
            if (equipped) { // equipped
                if (undressable) i("btn_unequip"); // undressable
                else h("btn_unequip");
                j("owned");
            } else { // not equipped
                i("btn_equip");
            }
        } else {
            // has to be bought
            if (commodityItem == null) {
                // Reaching this branch with no commodity means the item was not free, so
                // commodityCount here is never null or 0.
                b("buttonAcceptAllText", Localization.formatNumber(commodityCount.intValue()));
                i("btn_buy");
            } else {
                b("buttonBuyText", paymentApi.getPriceText(commodityItem));
                i("btn_buy_real");
            }
            Long level = d_4.conditions.get(ResourceType.LEVEL_POINTS);
            // The level lock applies only to items that must be bought. It holds when the item
            // needs more LEVEL_POINTS than Resource.LEVEL_POINTS currently has, such as 500 needed
            // with 300 held. It then disables whichever buy button was chosen above.
            boolean lock = level != null && level > Resource.LEVEL_POINTS.getAmount();
            if (commodityItem == null) {
                ((StatefulImageButton)f("btn_buy")).setDisabled(lock);
            } else {
                ((StatefulImageButton)f("btn_buy_real")).setDisabled(lock);
            }

            if (lock) {
                previewComponent.c("disabled", true);
                j("reach_level");
                String text = Localization.getString("base", "scr.customization.reach-level");
                // The reach-level text is filled in with the level that levelFromPoints derives
                // from the required points.
                b("reach_level", TextFormatter.format(text,
                        AppCore.getService(PlayerApi.class).levelFromPoints(level.intValue())
                ));
            }
        }
    }
}
