package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.Callbacks;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.gen.overlay.BankItemWindow;
import com.telrilin.projectx.gen.overlay.CharacterView2;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.screen.components.ResourceBarPanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The bank ("base.popup.bank2" with the resource bar): one tab per ShopResource, each listing the
 * visible commodities that give that resource, in their configured order, as the matching offer
 * window. show and open pick the tab; the first energy visit opens the energy tutorial instead.
 */
public class ShopBankPopup extends DialogPopup implements Consumer<Object> {
    /** The bank's tabs, in the order of their tab buttons. */
    public enum ShopResource {
        CASH("tab_cash", "CashOfferWindow"),
        ENERGY("tab_energy", "EnergyOfferWindow"),
        LOCKBOX("tab_lockbox", "LockboxPanel"),
        OFFERS("tab_offers", "OfferPanel");

        public final String tabName;
        /** The template in the bank scene that a commodity of this tab is shown with. */
        public final String windowName;

        ShopResource(String tabName, String windowName) {
            this.tabName = tabName;
            this.windowName = windowName;
        }

        /** Whether the commodity belongs on this tab. */
        public boolean offers(ShopCommodityItem item) {
            switch (this) {
                case CASH:
                    return item.goods != null && item.goods.containsKey(PlayerResources.CASH_KEY);
                case ENERGY:
                    return item.goods != null && item.goods.containsKey(PlayerResources.ENERGY_KEY);
                case LOCKBOX:
                    return item.items != null && !item.items.isEmpty();
                default:
                    return item.temporaryOfferType != null || item.discountPercent > 0;
            }
        }
    }

    public static void show(ShopResource resource) {
        boolean tutorial = resource == ShopResource.ENERGY
                && !AppCore.getService(PlayerApi.class).isTutorialShown(PlayerApi.TutorialType.ENERGY);
        PopupManager popups = AppCore.getService(PopupManager.class);
        if (tutorial) {
            popups.showPopup(TutorialShopPopup.class, resource);
        } else {
            popups.showPopup(ShopBankPopup.class, resource);
        }
    }

    public static void open(ShopResource resource) {
        show(resource);
    }

    /** The tabbed list of offer windows. */
    public final class Shop {
        static final float SPACING = 10f;

        final Group list;
        final ArrayList<b> items = new ArrayList<b>();
        Tab tab;

        Shop(Group list) {
            this.list = list;
        }

        public final void selectTab(int index) {
            tab = new Tab(ShopResource.values()[index]);
            for (ShopResource resource : ShopResource.values()) {
                setActorVisible(resource.tabName + "_selected", resource.ordinal() == index);
            }
        }

        public final Tab getTab() {
            return tab;
        }

        public final List<b> getItems() {
            return items;
        }

        /** Lays the windows out top down in the given order. */
        public final void setItems(List<b> windows) {
            com.badlogic.gdx.scenes.scene2d.m.c(items);
            items.clear();
            items.addAll(windows);
            float y = list.u_2;
            for (b item : items) {
                y -= item.u_2;
                item.a(0f, y);
                list.a(item);
                y -= com.badlogic.gdx.scenes.scene2d.m.d(SPACING);
            }
        }

        /** The height one window takes in the list, spacing included. */
        public final float getItemHeight() {
            return items.isEmpty() ? 0f : items.get(0).u_2 + com.badlogic.gdx.scenes.scene2d.m.d(SPACING);
        }
    }

    /** One tab: the commodities of its resource. */
    public final class Tab {
        public final ShopResource resource;

        Tab(ShopResource resource) {
            this.resource = resource;
        }

        /** Rebuilds the tab's windows from the commodities that the payment service lists now. */
        public final void refresh() {
            List<ShopCommodityItem> commodities = new ArrayList<ShopCommodityItem>();
            for (ShopCommodityItem item : AppCore.getService(PaymentApi.class).getCommodities()) {
                if (item.visible && resource.offers(item)) {
                    commodities.add(item);
                }
            }
            Collections.sort(commodities, byOrder);
            Callbacks.Supplier<BankItemWindow> windows = AppCore.getService(PopupManager.class).loadResource("base.popup.bank2", resource.windowName);
            List<b> built = new ArrayList<b>(commodities.size());
            for (ShopCommodityItem item : commodities) {
                BankItemWindow window = windows.get();
                window.setData(item);
                built.add(window);
            }
            shop.setItems(built);
        }
    }

    static final Comparator<ShopCommodityItem> byOrder = new Comparator<ShopCommodityItem>() {
        @Override
        public int compare(ShopCommodityItem o1, ShopCommodityItem o2) {
            return o1.order - o2.order;
        }
    };

    public final Shop shop;
    public final ResourceBarPanel resourceBar;
    public ShopResource selectedResource = ShopResource.CASH;

    public ShopBankPopup() {
        super("base.popup.bank2");
        Group list = getActor("items");
        shop = new Shop(list != null ? list : content);
        resourceBar = ActorBuilders.ofIn(this, new ResourceBarPanel()).align(CreateHelper.Align.CENTER_TOP).build();
        for (final ShopResource resource : ShopResource.values()) {
            b tab = getActor(resource.tabName);
            if (tab != null) {
                tab.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
                    @Override
                    public void a(InputEvent event) {
                        setupResource(resource);
                        update();
                    }
                });
            }
        }
    }

    @Override
    public final void accept(Object data) {
        setData(data);
    }

    public void setData(Object data) {
        setupResource((ShopResource) data);
    }

    /** Selects the resource's tab. */
    public void setupResource(ShopResource resource) {
        selectedResource = resource;
        shop.selectTab(resource.ordinal());
    }

    /** Refreshes the selected tab and the resource bar. */
    @Override
    public void update() {
        shop.getTab().refresh();
        resourceBar.update();
    }

    //region helpers of the tutorial variant
    protected final void setAvatarDirection(String name, CustomizationApi.ViewDirection direction) {
        ((CharacterView2) getActor(name)).setViewDirection(direction);
    }

    protected final void setAvatarPic(String name, Object partner) {
        ((CharacterView2) getActor(name)).setCurrentItem(partner);
    }

    protected final void showHints(String... names) {
        showActors(names);
    }

    protected final void hideItem(String name) {
        hideActor(name);
    }

    protected static <T extends b> T findChild(b parent, String name) {
        return ((Group) parent).findActor(name);
    }
    //endregion
}
