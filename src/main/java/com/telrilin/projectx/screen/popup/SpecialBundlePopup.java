/*
 * Dialog for a time-limited special bundle offer that lets the player step through bundle sizes
 * and buy one. accept records the offer as both the initial and the selected offer and builds a
 * sorted list of sibling bundles; the less/more buttons move selectedOffer along that list, and
 * update redraws counts, rewards, prices and the timer from it. Reward kinds, badge and discount
 * text come from initialOffer, while count, price and button states follow selectedOffer. onShow
 * and onHide report the display to SpecialOfferApi, and an end-of-offer notice reruns only the
 * base onShow while the popup is visible.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NamedNoticeSubscriber;
import cm.common.gdx.util.CollectionHelper;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.gen.overlay.CompositeTextGroup;
import com.telrilin.projectx.gen.overlay.CountdownItem;
import com.telrilin.projectx.gen.overlay.InventoryItemView;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.screen.components.StatefulImageButton;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class SpecialBundlePopup extends DialogPopup implements Consumer {

    private ArrayList<ShopCommodityItem> offers;
    private ShopCommodityItem selectedOffer;
    private ShopCommodityItem initialOffer;
    private final SpecialOfferApi offerApi = AppCore.getService(SpecialOfferApi.class);

    @Override
    public final void accept(Object o) {
        // accept must run before the less/more buttons are used, since offers is only assigned
        // here; the offer passed in is where navigation starts.
        ShopCommodityItem offer = (ShopCommodityItem) o;
        selectedOffer = offer;
        initialOffer = offer;
        // collect the special bundles of the same temporary offer type
        ArrayList<ShopCommodityItem> bundles = new ArrayList<>();
        ArrayList<ShopCommodityItem> items = AppCore.getService(PaymentApi.class).getCommodities();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ShopCommodityItem item = items.get(i);
            // A commodity joins the list only when it is a special bundle with the same
            // temporaryOfferType as the offer passed in; the order of getCommodities does not
            // matter because of the sort below.
            if (item.isSpecialBundle() && item.temporaryOfferType == offer.temporaryOfferType) {
                bundles.add(item);
            }
        }
        CollectionHelper.sort(bundles, new Comparator<ShopCommodityItem>() {
            @Override
            public int compare(ShopCommodityItem first, ShopCommodityItem second) {
                // Ascending by pack size: sizes 1, 5 and 3 become 1, 3, 5, so btnLess steps toward
                // smaller bundles and btnMore toward larger ones.
                return first.getPackSize() - second.getPackSize();
            }
        });
        offers = bundles;
        offers.isEmpty();
    }

    private NamedNoticeSubscriber offerNotice = new NamedNoticeSubscriber(SpecialOfferApi.class, SpecialOfferApi.endEvent) {
        @Override
        protected final void deliver(Notice notice) {
            // Fires on SpecialOfferApi.endEvent so the base popup refreshes when the offer ends.
            callSuperOnShowIfShown(SpecialBundlePopup.this);
        }
    };

    /**
     * Runs the base {@link #onShow()} only while the popup is shown.
     */
    static void callSuperOnShowIfShown(SpecialBundlePopup popup) {
        // In any other state nothing happens, so a popup that is not showing is not redrawn by the
        // notice.
        if (popup.state == cm.common.gdx.api.screen.Popup.PopupState.SHOW) popup.superOnShow();
    }

    public SpecialBundlePopup() {
        super("base.popup.special_bundle");

        // The title ignores touch input.
        content.b("title").a(Touchable.disabled);

        ((StatefulImageButton) content.b("btnLess")).a((com.badlogic.gdx.scenes.scene2d.f) new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                ShopCommodityItem nextOffer;
                // The selection moves only when getOrNull returns an offer for index - 1; update
                // then also refreshes which buttons are disabled.
                int index = offers.indexOf(selectedOffer);
                if ((nextOffer = CollectionHelper.getOrNull(offers, index - 1)) != null) {
                    selectedOffer = nextOffer;
                    update();
                }
            }
        });
        ((StatefulImageButton) content.b("btnMore")).a((com.badlogic.gdx.scenes.scene2d.f) new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                ShopCommodityItem nextOffer;
                // Same as btnLess, but one step forward in the sorted list.
                int index = offers.indexOf(selectedOffer);
                if ((nextOffer = CollectionHelper.getOrNull(offers, index + 1)) != null) {
                    selectedOffer = nextOffer;
                    update();
                }
            }
        });
        content.b("btnBuy").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                // Buys the bundle selected at click time, not initialOffer.
                AppCore.getService(PaymentApi.class).buy(selectedOffer);
            }
        });
        final CountdownItem countdownItem = (CountdownItem) content.b("timer");
        // When the countdown finishes, its units animate and the title switches to the same
        // last-chance text that update picks once the end time has passed.
        countdownItem.onFinish = new Runnable() {
            @Override
            public final void run() {
                countdownItem.animateUnits(true);
                ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("title"))
                        .a(Localization.getString("base", "m.pp.special-bundle.last-chance"));
            }
        };
    }

    @Override
    public final void update() {
        int index1 = 0;
        super.update();
        if (selectedOffer != null) {
            selectedOffer.getPackSize();
            // At the first index btnLess is disabled; at the last index or beyond, btnMore is
            // disabled. With three offers, index 2 disables btnMore.
            int index = offers.indexOf(selectedOffer);
            ((StatefulImageButton) content.b("btnLess")).setDisabled(index == 0);
            ((StatefulImageButton) content.b("btnMore")).setDisabled(index >= offers.size() - 1);
            // count is 1 for an empty pack, otherwise the sum of the pack values; a pack of {2, 3}
            // gives 5, and every reward amount below is multiplied by it.
            int count = selectedOffer.getPackSize() == 0 ? 1 : CollectionHelper.sum(selectedOffer.pack.values()).intValue();
            ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("count")).a(StringUtils.formatNumber(count));
            // The badge shows only when initialOffer has fieldSet[5] set and a discount above
            // zero.
            content.b("badge").b(initialOffer.fieldSet[5] && initialOffer.discountPercent > 0);
            ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("discount")).a(
                    Localization.format("base", "pp.special-bundle.discount", Integer.valueOf(initialOffer.discountPercent))
            );
            // The same end time feeds the countdown and the title: once it is at or before the
            // current clock, the title uses the last-chance text.
            long endTime = offerApi.getEndTime();
            ((CountdownItem) content.b("timer")).setEndTime(Long.valueOf(endTime));
            ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("title")).a(Localization.getString("base",
                    endTime <= System.currentTimeMillis() ? "m.pp.special-bundle.last-chance" : "pp.special-bundle.title"));

            ConfigApi configApi = AppCore.getService(ConfigApi.class);
            HashMap<String, Long> simpleItems = initialOffer.items;
            simpleItems.size();
            if (initialOffer.goods != null) {
                initialOffer.goods.size();
            }
            // Reward views are filled in order, plain items first and then goods, with one running
            // index1 shared by both loops over these three slots.
            InventoryItemView[] views = new InventoryItemView[]{(InventoryItemView) content.b("item1"),
                    (InventoryItemView) content.b("item2"), (InventoryItemView) content.b("item3")};

            for (String id : simpleItems.keySet()) {
                ConsumableItem payload = configApi.getItem(id);
                InventoryItemView view = views[index1++];
                view.setItem(payload);
                // An item with 4 per pack and a count of 5 shows 20.
                view.setAmount(simpleItems.get(id).longValue() * count);
            }
            for (Resource2 goodKey : initialOffer.goods.keySet()) {
                InventoryItemView view = views[index1++];
                // Cash goods get the cash2 image, centred within the view's imageWidth and
                // imageHeight, before the amount is set.
                if (goodKey.type == ResourceType.CASH) {
                    view.image.setImage("base-main>cash2");
                    CreateHelper.a(view.image, view.imageWidth, view.imageHeight, CreateHelper.Align.CENTER);
                }
                view.setAmount(initialOffer.goods.get(goodKey).longValue() * count);
            }
            com.badlogic.gdx.pay.a purchase = AppCore.getService(PaymentApi.class).getInformation(selectedOffer);
            ((CompositeTextGroup) content.b("btnBuy")).setText(PaymentApi.formatPrice(purchase));

            // When getInformation returns the constant com.badlogic.gdx.pay.a.a, old_price reads
            // UNAVAILABLE instead of being computed.
            if (purchase == com.badlogic.gdx.pay.a.a) {
                setText("old_price", "UNAVAILABLE");
            } else {
                // price before the discount, in cents
                long desiredNetPrice = purchase.e.intValue() * 100 / (100 - selectedOffer.discountPercent);
                int kops = (int) (desiredNetPrice % 100L);
                com.badlogic.gdx.utils.ak builder = TextBuilder.obtain().buffer;
                // The text starts with purchase.f, or an empty string when it is null, then the
                // whole part, a dot and kops.
                builder.a((String) CommonUtils.firstNonNull(purchase.f, ""));
                builder.a(desiredNetPrice / 100L);
                builder.a('.');
                builder.c(kops);
                if (kops < 10) builder.a('0');
                setText("old_price", builder.toString());
            }
        }
    }

    @Override
    protected final void onHide() {
        super.onHide();
        // Reporting on hide as well as on show marks the popup as seen on either path.
        offerApi.markPopupShown();
    }

    @Override
    public final void onShow() {
        super.onShow();
        offerApi.markPopupShown();
        // If the offer has already ended when the popup opens, MissConfirmationPopup is shown with
        // initialOffer.
        if (offerApi.getEndTime() <= System.currentTimeMillis()) {
            AppCore.getService(PopupManager.class).showPopup(MissConfirmationPopup.class, initialOffer);
        }
    }

    /**
     * Lets the end-offer notice reach DialogPopup.onShow without running this class's override.
     */
    private void superOnShow() {
        super.onShow();
    }

}
