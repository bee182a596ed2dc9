package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.gen.overlay.CashOfferWindow;
import com.telrilin.projectx.gen.overlay.CharacterView2;
import com.telrilin.projectx.gen.overlay.EnergyOfferWindow;
import com.telrilin.projectx.gen.overlay.LockboxPanel;
import com.telrilin.projectx.gen.overlay.NamedGroup;
import com.telrilin.projectx.gen.overlay.OfferPanel;
import com.telrilin.projectx.gen.overlay.SpecialOfferWindow;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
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
 * window. show and open pick the tab (as the tab buttons do); the first energy and lockbox visits
 * open their tutorials instead.
 */
public class ShopBankPopup extends DialogPopup implements Consumer<Object> {
    /** The bank's tabs, in the order of their tab buttons. */
    public enum ShopResource {
        CASH("tab_cash", CashOfferWindow.class),
        ENERGY("tab_energy", EnergyOfferWindow.class),
        LOCKBOX("tab_lockbox", LockboxPanel.class),
        OFFERS("tab_offers", OfferPanel.class);

        public final String tabName;
        /** The window class a commodity of this tab is shown as: the class factory builds it from its bank template. */
        public final Class<? extends NamedGroup> windowType;

        ShopResource(String tabName, Class<? extends NamedGroup> windowType) {
            this.tabName = tabName;
            this.windowType = windowType;
        }

        /** Whether the commodity belongs on this tab. */
        public boolean offers(ShopCommodityItem item) {
            // a temporary offer only while it runs (the special offer's own), on the offers tab
            if (item.temporaryOfferType != null) return this == OFFERS && item == AppCore.getService(SpecialOfferApi.class).currentOffer;
            switch (this) {
                case CASH:
                    return item.goods != null && item.goods.containsKey(PlayerResources.CASH_KEY);
                case ENERGY:
                    return item.goods != null && item.goods.containsKey(PlayerResources.ENERGY_KEY);
                case LOCKBOX:
                    for (ConsumableItem content : PaymentApi.getContents(item)) {
                        if (content.type == ItemType.LOCKBOX || content.type == ItemType.KEY) return true;
                    }
                    return false;
                default:
                    return item.discountPercent > 0;
            }
        }

        /** The running special offer shows as its own window; the rest as the tab's. */
        Class<? extends NamedGroup> windowFor(ShopCommodityItem item) {
            return item.temporaryOfferType != null ? SpecialOfferWindow.class : windowType;
        }
    }

    /** Opens the bank on the resource's tab; a tab whose tutorial is still due (energy, lockbox keys) opens as the tutorial. */
    public static void show(ShopResource resource) {
        PlayerApi player = AppCore.getService(PlayerApi.class);
        boolean tutorial = resource == ShopResource.ENERGY && !player.isTutorialShown(PlayerApi.TutorialType.ENERGY)
                || resource == ShopResource.LOCKBOX && !player.isTutorialShown(PlayerApi.TutorialType.LOCKBOX_KEY);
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
            List<b> built = new ArrayList<b>(commodities.size());
            for (ShopCommodityItem item : commodities) {
                built.add(LangHelper.newInstance(resource.windowFor(item), item));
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
        stackable = true; // what its windows open (a lockbox's, an offer's popup) shows over it
        Group list = getActor("items");
        shop = new Shop(list != null ? list : content);
        resourceBar = ActorBuilders.ofIn(this, new ResourceBarPanel()).align(CreateHelper.Align.CENTER_TOP).build();
        for (final ShopResource resource : ShopResource.values()) {
            b tab = getActor(resource.tabName);
            if (tab != null) {
                tab.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
                    @Override
                    public void a(InputEvent event) {
                        show(resource);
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
