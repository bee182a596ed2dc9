/*
 * Shop panel for one lockbox commodity. refresh fills in its image, texts, prices, tier key badge
 * and counters, and chooses between the buy buttons and a use button. One observer refreshes the
 * panel when a lockbox is opened. The other reacts to a purchase of this model by opening
 * LockboxOpenPopup, with a registered lockbox once the LOCKBOX_OPEN tutorial has been shown, or
 * with the resolved item alone before that; the use button follows the same logic. refresh also
 * collects the icon labels of the tier's possible contents into openedKeys, and animateItems flies
 * those icons out of the image.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.ActorStageObserver;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.util.CollectionHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.LockboxManager;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.screen.popup.LockboxOpenPopup;
import com.telrilin.projectx.l10n.Localization;

import java.util.HashMap;
import java.util.HashSet;

public class LockboxPanel extends BankItemWindow {
    /**
     * Alternates LockboxType values and child names; refresh passes the tier and this array to
     * CollectionHelper.findValue to choose the one badge to show.
     */
    protected static final Object[] secretKeys = {LockboxType.TWO, "topKey", LockboxType.ONE, "secretKey",
            LockboxType.ZERO, "confidentialKey"};

    /**
     * Set in setup from the counter's A field, and used by refresh as the count's color whenever
     * countOpened is above zero.
     */
    private Color glowColor = new Color();
    LockboxManager lockboxApi = AppCore.getService(LockboxManager.class);
    /**
     * Cleared and refilled on every refresh. As a set it keeps each booster label once even when
     * several content keys map to the same label, and animateItems makes one icon per entry.
     */
    HashSet<String> openedKeys = new HashSet<String>();

    // notices
    ActorStageObserver lockboxOpenedNotice = new ActorStageObserver(this, LockboxManager.class, "EVENT_LOCKBOX_OPENED") {
        @Override
        protected final void deliver(Notice notice) {
            LockboxPanel.this.refresh();
        }
    };

    ActorStageObserver paymentNotice = new ActorStageObserver(this, PaymentApi.class, PaymentApi.EVENT_ITEM_PURCHASED) {
        @Override
        protected final void deliver(Notice notice) {
            // The match is by reference to the current model, so purchases of any other commodity
            // are ignored.
            if (notice.getArg(0) != model) return;

            PlayerApi playerApi = AppCore.getService(PlayerApi.class);
            // After the tutorial, the model is registered and the popup receives the returned
            // lockbox; if register returns null no popup opens.
            if (playerApi.isTutorialShown(PlayerApi.TutorialType.LOCKBOX_OPEN)) {
                ConsumableItem lockbox = lockboxApi.register((ShopCommodityItem) model);
                if (lockbox != null) {
                    AppCore.getService(PopupManager.class).showPopup(LockboxOpenPopup.class, LockboxManager.resolveItem((ShopCommodityItem) model), lockbox);
                }
            } else {
                AppCore.getService(PopupManager.class).showPopup(LockboxOpenPopup.class,
                        LockboxManager.resolveItem((ShopCommodityItem) model));
            }
        }
    };

    @Override
    public final void applyItem(ShopCommodityItem obj) {
        ShopCommodityItem buyingItem = (ShopCommodityItem) obj;
        AppCore.getService(PaymentApi.class);
        ShopCommodityItem itemSettings = PaymentApi.getLinkedCommodity(buyingItem);

        // Checked only when assertions are enabled: the linked commodity must be a different
        // object from the one being applied.
        assert itemSettings != buyingItem;

        super.applyItem(buyingItem);
    }

    @Override
    public void refresh() {
        super.refresh();

        AppCore.getService(PaymentApi.class);
        // The first key of the linked commodity's items gives countOpened, its inventory count,
        // and lockboxType, the tier of its config item. countRemaining instead counts the first
        // key of the model's own items.
        ShopCommodityItem itemSettings = PaymentApi.getLinkedCommodity((ShopCommodityItem) model);
        int countRemaining = countRemaining();
        long countOpened = inventoryApi.getCount(CollectionHelper.first(itemSettings.items.keySet()));

        // All three key badges are hidden first, so only the one secretKeys gives for this tier is
        // shown afterwards.
        setChildrenVisible(false, "topKey", "secretKey", "confidentialKey");
        final LockboxType lockboxType = configApi.getItem(CollectionHelper.first(itemSettings.items.keySet())).tier;
        showChild((String) CollectionHelper.findValue(lockboxType, secretKeys));

        setImage("image", PaymentApi.getImage((ShopCommodityItem) model));
        setText("title", Localization.getString("base", ((ShopCommodityItem) model).titleLocKey));
        setLabel("item_descr", Localization.getString("base", ((ShopCommodityItem) model).descriptionLocKey).toUpperCase());
        setChildValue("counter", "value", countRemaining);

        int itemCash = PlayerResources.getCashAmount(((ShopCommodityItem) model).costs);
        // A cash cost of 0 makes the cash button show the same price text as the real-money
        // button.
        setChildValue("btn_buy_cash", "value", itemCash == 0 ? (Object) paymentApi.getPriceText((ShopCommodityItem) model) : itemCash);
        setChildValue("btn_buy_real", "value", paymentApi.getPriceText((ShopCommodityItem) model));

        layoutButton("btn_buy_cash", findChild("btn_buy_cash", "value"));
        layoutButton("btn_buy_real", findChild("btn_buy_real", "value"));

        // badges
        setChildrenVisible(((ShopCommodityItem) model).bestValue, "best");
        setChildrenVisible(((ShopCommodityItem) model).mostPopular, "popular");

        // The use button is hidden first. When both counts are above zero it is shown, the buy
        // buttons are hidden and the glow loop starts. When both are zero or below, all three are
        // hidden. In mixed cases the buy buttons keep their current visibility.
        setChildValue("btn_use", "counter", "1");
        setChildrenVisible(false, "btn_use");
        if (countRemaining > 0 && countOpened > 0) {
            setChildrenVisible(true, "btn_use");
            setChildrenVisible(false, "btn_buy_cash", "btn_buy_real");

            com.badlogic.gdx.scenes.scene2d.b glow = findChild("btn_use", "glow");
            glow.j();
            com.badlogic.gdx.scenes.scene2d.m.b(0.0F, glow);
            glow.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
                    com.badlogic.gdx.scenes.scene2d.a.b.b(2.0F, com.badlogic.gdx.math.d.D),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(2.0F, com.badlogic.gdx.math.d.C))));
        }
        if (countRemaining <= 0 && countOpened <= 0) {
            setChildrenVisible(false, "btn_use", "btn_buy_cash", "btn_buy_real");
        }

        // The count text is "x" followed by countOpened, for example "x3". It is RED at zero or
        // below and glowColor otherwise.
        a("lockbox_counter", countOpened >= 0);
        setChildValue("lockbox_counter", "count", "x" + countOpened);
        setChildColor("lockbox_counter", "count", countOpened <= 0 ? Color.RED : glowColor);

        // icons of the lockbox contents for the opening animation
        HashMap<String, Integer> lockboxContents = configApi.chapterLoader.session.lockboxes.probabilities.get(lockboxType);
        openedKeys.clear();
        for (String key : lockboxContents.keySet()) {
            String boosterLabel = LockboxManager.getBoosterLabel(configApi.getItem(key));
            openedKeys.add(boosterLabel);
        }
    }

    /** Panels are ordered by it (highest first): the number of these lockboxes held. */
    public final int getSortWeight() { return countRemaining(); }

    /**
     * Because of the break, only the first key of the model's items is counted. For keys A then B
     * with counts 2 and 5 the result is 2, and an empty map gives 0. The long count is cast to
     * int.
     */
    public final int countRemaining() {
        int available = 0;
        for (String modelName : ((ShopCommodityItem) model).items.keySet()) {
            ConsumableItem itemInLootbox = configApi.getItem(modelName);
            available += (int) (0 + inventoryApi.getCount(itemInLootbox.id));
            break; // only the first item counts
        }
        return available;
    }

    @Override
    public final void setup() {
        super.setup();

        // This listener only calls purchase. Any popup comes from paymentNotice when an
        // EVENT_ITEM_PURCHASED notice carries this model.
        addClickListener("btn_buy_cash", "btn_buy_real", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                paymentApi.purchase((ShopCommodityItem) model);
            }
        });
        com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), findActor("btn_use"), 66);
        addListener("btn_use", (com.badlogic.gdx.scenes.scene2d.h) new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                // The click is ignored when event.f.o() is false or no model is set; otherwise it
                // follows the same tutorial split as paymentNotice.
                if (!event.f.o() || model == null) return;

                PlayerApi playerApi = AppCore.getService(PlayerApi.class);
                if (playerApi.isTutorialShown(PlayerApi.TutorialType.LOCKBOX_OPEN)) {
                    ConsumableItem lockbox = lockboxApi.register((ShopCommodityItem) model);
                    if (lockbox != null) {
                        AppCore.getService(PopupManager.class).showPopup(LockboxOpenPopup.class, LockboxManager.resolveItem((ShopCommodityItem) model), lockbox);
                    }
                } else {
                    AppCore.getService(PopupManager.class).showPopup(LockboxOpenPopup.class,
                            LockboxManager.resolveItem((ShopCommodityItem) model));
                }
            }
        });

        glowColor.set(findChild("lockbox_counter", "count").A);
    }

    /**
     * The image runs its own action sequence while each label in openedKeys becomes an icon. Each
     * icon is added to this panel near the image and given a sequence that starts after its own
     * delay.
     */
    public final void animateItems() {
        com.badlogic.gdx.scenes.scene2d.b image = findActor("image");
        image.j();

        final float minus150dp = com.badlogic.gdx.scenes.scene2d.m.c(150f), minus75dp = com.badlogic.gdx.scenes.scene2d.m.d(75f);
        float targetX = image.r_2 + image.t * 0.5f;
        float targetY = image.s_2 + image.u_2 * 0.5f + com.badlogic.gdx.scenes.scene2d.m.d(50f);
        // 0.33 for each icon beyond the first: 4 icons give 0.99, and the loop lowers the delay by
        // 0.33 per icon, so the icons wait 0.99, 0.66, 0.33 and 0. With no icons the value is
        // -0.33.
        float delay = (openedKeys.size() - 1) * 0.33f;

        // The middle value is 2 + delay - 0.66: 2.33 for four icons, and 1.34 for a single icon.
        image.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.d(.5f, 0.33f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.b(2f + delay - 0.33f * 2),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.33f, null)));

        // HashSet iteration order decides which label gets which delay, so that order is not
        // fixed.
        for (String icon : openedKeys) {
            com.badlogic.gdx.scenes.scene2d.ui.e pic = com.badlogic.gdx.utils.g.b(com.badlogic.gdx.scenes.scene2d.ui.e.class);
            pic.b(icon);
            a(pic);
            com.badlogic.gdx.scenes.scene2d.m.f(pic);
            com.badlogic.gdx.scenes.scene2d.m.b(0.0F, pic);

            pic.a(targetX - pic.t * 0.5f + minus150dp, targetY - pic.u_2 * 0.5f);
            pic.h(0.1f);
            pic.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(delay),
                    com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(1f, com.badlogic.gdx.math.d.x),
                            com.badlogic.gdx.scenes.scene2d.a.b.d(.35f, .35f, 1f, com.badlogic.gdx.math.d.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.d(
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(-minus150dp, 0.0F, 1f, com.badlogic.gdx.math.d.L),
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F, -minus75dp, 1f, com.badlogic.gdx.math.d.w))),
                    com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.a(1f, com.badlogic.gdx.math.d.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.d(0.1f, .1f, 1f, com.badlogic.gdx.math.d.x),
                            com.badlogic.gdx.scenes.scene2d.a.b.d(
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(-minus150dp, 0.0F, 1f, com.badlogic.gdx.math.d.M),
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F, minus75dp, 1f, com.badlogic.gdx.math.d.x))),
                    com.badlogic.gdx.scenes.scene2d.a.b.c(),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(com.badlogic.gdx.scenes.scene2d.a.v.class)));

            delay -= 0.33f;
        }
    }
}
