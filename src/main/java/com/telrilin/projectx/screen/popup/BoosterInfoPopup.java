/*
 * Shows one consumable booster with its name, description, icon and price, and lets the player buy
 * it or, when the inventory holds some, use it. show() opens the popup through PopupManager and
 * then attaches the result callback. accept() receives the booster and calls update(), which
 * rebuilds the widgets from InventoryApi, ConfigApi and PaymentApi. Both button listeners read the
 * current booster field and, on success, report true to onResult before closing. When the
 * inventory count is zero, update() looks for an active timed copy of the same booster to drive
 * the countdown timer and the progress image.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.util.Callbacks;
import cm.common.util.functional.Consumer;
import cm.common.util.UpdatableUtils;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ShaderClipAngleCImage;
import com.badlogic.gdx.utils.Scaling;
import com.telrilin.projectx.api.BoosterApi;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.ExpiringItem;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.inventory.InventoryItemIds;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.gen.overlay.CountdownItem;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.screen.DialogPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Popup of general booster buying */
public class BoosterInfoPopup extends DialogPopup implements Consumer {
    /**
     * Set only through accept(). update() returns early while it is null, but both listeners
     * dereference it, so they rely on accept() having run first.
     */
    private ConsumableItem booster;
    private final InventoryApi inventoryApi = AppCore.getService(InventoryApi.class);
    /**
     * Looks up the shop commodity for the current booster and buys it only when PlayerResources2
     * says its costs are covered. Otherwise the click does nothing and the popup stays open.
     */
    private final com.badlogic.gdx.scenes.scene2d.utils.e buyListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public void a(InputEvent event) {
            ConsumableItem current = booster;
            PaymentApi paymentApi = AppCore.getService(PaymentApi.class);
            final ShopCommodityItem commodityItem = paymentApi.getCommodity(booster);
            if (PlayerResources2.hasEnoughResources(commodityItem.costs)) {
                paymentApi.buy(commodityItem);
                if (onResult != null) {
                    onResult.accept(true);
                }
                close();
            }
        }
    };

    /**
     * Reports true and closes only when the inventory holds at least one of this booster. It calls
     * nothing on InventoryApi beyond the count check, so what happens to the item is left to the
     * onResult receiver.
     */
    private final com.badlogic.gdx.scenes.scene2d.utils.e useListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public void a(InputEvent event) {
            ConsumableItem current = booster;
            if (inventoryApi.getCount(booster.id) > 0l) {
                if (onResult != null) {
                    onResult.accept(true);
                }
                close();
            }
        }
    };

    /**
     * Assigned by show() only after the popup has been shown, so it can be null until then; both
     * listeners check for null before calling it.
     */
    private Callbacks.BooleanConsumer onResult;
    /**
     * Field initialisers run after the DialogPopup constructor returns, so both images are built
     * into content as it stands at that point.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.e emptyImage =
            ActorBuilders.emptyImage(content).build();
    private ShaderClipAngleCImage progressImage =
            ActorBuilders.ofIn(content, new ShaderClipAngleCImage()).build();

    @Override
    public void accept(Object next) {
        // An argument that is not a ConsumableItem fails here with ClassCastException before
        // update() runs.
        booster = (ConsumableItem) next;
        update();
    }

    public BoosterInfoPopup() {
        super("base.popup.booster_info");
        setListener("btn_buy", (com.badlogic.gdx.scenes.scene2d.h) buyListener);
        setListener("btn_use", (com.badlogic.gdx.scenes.scene2d.h) useListener);
        // Gives the empty image the grayscale shader's l value once, here rather than on every
        // update().
        emptyImage.b_4 = ShaderManager.Shaders.GrayscaleShader.l;
    }

    /**
     * The booster travels through PopupManager.showPopup. onResult is set on the returned instance
     * only after that call returns.
     */
    public static void show(ConsumableItem booster, Callbacks.BooleanConsumer onResult) {
        BoosterInfoPopup popup = AppCore.getService(PopupManager.class)
                .showPopup(BoosterInfoPopup.class, booster);
        popup.onResult = onResult;
    }

    @Override
    public void update() {
        super.update();
        // With no booster yet, only the timer is filled, with an end 600000 ms (ten minutes) after
        // now. The remaining widgets are left as they were.
        if (booster == null) {
            CountdownItem timer = (CountdownItem) content.b("timer");
            timer.setData(Long.valueOf(System.currentTimeMillis() + 600000L));
            return;
        }

        inventoryApi.refresh();
        // init widgets
        ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("title")).a(BoosterApi.getBoosterName(booster));
        ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("description")).a(BoosterApi.getBoosterDescription(booster));

        progressImage.j();
        ConfigApi configApi = AppCore.getService(ConfigApi.class);
        // The config booster is keyed by booster.boosterId. Its type picks the icon name that
        // progressImage uses here and emptyImage uses in the no-stock branch.
        final Booster configBooster = configApi.getBooster(booster.boosterId);
        String iconName = InventoryItemIds.boosterName(configBooster.type);
        progressImage.b(iconName);
        com.badlogic.gdx.scenes.scene2d.b itemActor = content.b("item");
        com.badlogic.gdx.scenes.scene2d.m.a(progressImage, itemActor);
        progressImage.a(Scaling.fit);
        CreateHelper.b(itemActor, progressImage);

        // get booster if exist
        InventoryApi inventoryApi = AppCore.getService(InventoryApi.class);
        long countInInventory = inventoryApi.getCount(booster.id);
        // These defaults stay when the stock is nonzero or when no active copy matches. Because
        // endTime -1 is always before now, the timer then gets no onFinish runnable.
        long endTime = -1;
        long activeTime = 1;
        if (countInInventory == 0) {
            List<ConsumableItem> activeBoosters = new ArrayList<ConsumableItem>();
            for (String itemKey : inventoryApi.getItems().keySet()) {
                final ConsumableItem item = inventoryApi.config.getConsumable(itemKey);
                // An item counts as active only if its type is 8 and its expiring record has
                // used below limit.
                if (item != null && item.type.value == 8) {
                    ExpiringItem expiringItem = inventoryApi.getExpiring(itemKey);
                    if (expiringItem != null && item.durability > expiringItem.used) {
                        activeBoosters.add(item);
                    }
                }
            }
            // The first active item whose boosterId equals the config booster's id supplies the
            // end time and usePeriod; later matches are ignored.
            for (ConsumableItem activeBooster : activeBoosters) {
                if (configBooster.id.equals(activeBooster.boosterId)) {
                    endTime = inventoryApi.getExpirationTime(activeBooster.id);
                    activeTime = activeBooster.usePeriod;
                    break;
                }
            }
        }

        // The timer, empty image and buy button receive the negated flag, and the use button and
        // counter receive the flag itself, so the two groups always get opposite values.
        boolean hasBoosters = countInInventory > 0;
        content.b("timer").b(!hasBoosters);
        emptyImage.b(!hasBoosters);
        content.b("btn_buy").b(!hasBoosters);
        content.b("btn_use").b(hasBoosters);
        content.b("booster_counter").b(hasBoosters);
        if (hasBoosters) {
            progressImage.b(1f);
            // With 3 in stock, the counter reads "x3".
            setChildValue("booster_counter", "count", "x" + countInInventory);
            getActor("booster_counter").e(Integer.MAX_VALUE);
        } else {
            CountdownItem timer = (CountdownItem) content.b("timer");
            // Only an end time still in the future gets a runnable built from this popup. The -1
            // default or an elapsed time gets null.
            timer.onFinish = endTime > System.currentTimeMillis() ? UpdatableUtils.asRunnable(this) : null;
            timer.setData(Long.valueOf(endTime));
            emptyImage.b(iconName);
            com.badlogic.gdx.scenes.scene2d.m.a(emptyImage, progressImage);
            com.badlogic.gdx.scenes.scene2d.m.b(emptyImage, progressImage);
            emptyImage.a(Scaling.fit);
            com.badlogic.gdx.scenes.scene2d.m.b(0.35f, emptyImage);
            // Example: with endTime 15000 ms ahead and an activeTime of 60000, the fraction is 1 -
            // 15000/60000 = 0.75, and 15000 / 1000f gives 15f for the call below.
            long timeLeft = endTime - System.currentTimeMillis();
            progressImage.b(1f - (float) timeLeft / activeTime);
            progressImage.a(com.badlogic.gdx.scenes.scene2d.a.s.a(1f, timeLeft / 1000f));
        }

        // cost
        PaymentApi paymentApi = AppCore.getService(PaymentApi.class);
        ShopCommodityItem commodityItem = paymentApi.getCommodity(booster);
        HashMap<Resource2, Long> price = commodityItem.costs;
        // Every entry writes the same btn_buy value, so with several cost resources the one
        // visited last in HashMap order remains. intValue() keeps only the low 32 bits of the long
        // amount.
        for (Resource2 resource : price.keySet()) {
            ResourceType type = resource.type;
            ResourceType primary = ResourceType.PRIMARY;
            setChildValue("btn_buy", "value", Integer.valueOf(price.get(resource).intValue()));
        }
    }
}
