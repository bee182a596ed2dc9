/*
 * Runs a timed special bundle offer using the first BUNDLE commodity whose temporary offer type is
 * NoneShopType.INSTANCE. Start, end, last popup time and an active flag persist in an EnumStorage.
 * Once setup is done and the player is past chapter ch0, an idle task refreshes the offer and
 * schedules an expiry task for the remaining time. A new offer lasts 72 h and may start only 72 h
 * after the previous end and 72 h after the last purchase. A matching PaymentApi purchase notice
 * ends it through findType, and SpecialBundleFinish is kept one hour before the end.
 */
package com.telrilin.projectx.api.payment;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.app.SetupDoneListener;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.serial.EnumStorage;

import com.badlogic.gdx.utils.am;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.notification.PushNotification;
import com.telrilin.projectx.protocol.shop.ItemRarity;
import com.telrilin.projectx.protocol.shop.NoneShopType;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.popup.SpecialBundlePopup;

import java.util.ArrayList;

public class SpecialOfferApi extends NoticeHandler implements SetupDoneListener, Setup {
    public static final String eventPrefix = getPrefix(SpecialOfferApi.class);
    public static final String availableEvent = eventPrefix + "EVENT_SPECIAL_OFFER_AVAILABLE";
    public static final String endEvent = eventPrefix + "EVENT_SPECIAL_OFFER_END";
    public static final String purchasedEvent = eventPrefix + "EVENT_SPECIAL_OFFER_PURCHASED";

    private EnumStorage<StorageKey> storage;
    private final PaymentApi paymentApi;
    /**
     * null whenever no offer is running; updateOffer resets it before each check.
     */
    public ShopCommodityItem currentOffer;
    /**
     * Set when an offer starts or a popup is due again; cleared by markPopupShown, by the expiry
     * task and at the start of updateOffer.
     */
    public boolean showPopup;
    /**
     * Created on first use and reused for later schedules.
     */
    private am.a expiryTask;

    public SpecialOfferApi() {
        super();
        // PaymentApi must already be registered with AppCore when this object is constructed.
        this.paymentApi = AppCore.getService(PaymentApi.class);

    }

    @Override
    public final void setup() {
        registerType(PaymentApi.class);
        final ObjectRegistry registry = AppCore.getService(ObjectRegistry.class);
        // The storage is only available after setup, so getEndTime and updateOffer must not run
        // before it.
        storage = registry.attach(new EnumStorage<StorageKey>("poff.save", "OFFER_STORAGE_KEY_PLACEHOLDER"));
    }

    @Override
    public final void setupDone() {
        // The chapter check and offer refresh run later as an idle task, not inside setupDone.
        AppCore.postIdle(new Runnable() {
            @Override
            public final void run() {
                ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
                ConfigApi configApi = AppCore.getService(ConfigApi.class);
                // Offers start only once the current chapter index exceeds the index of chapter "ch0".
                if (chapterApi.getCurrentChapterIndex() > configApi.getChapterIndex("ch0")) {
                    updateOffer();
                    // This is -1 if no offer was ever started; then remainSpendTime is negative
                    // and no expiry is scheduled.
                    long end = getEndTime();
                    long remainSpendTime = end - System.currentTimeMillis();
                    // Example: an end time 5 h from now schedules the expiry task 5 h ahead.
                    if (currentOffer != null && remainSpendTime > 0L) {
                        scheduleExpiry(remainSpendTime);
                    }
                }
            }
        });
    }

    private void updateOffer() {
        currentOffer = null;
        showPopup = false;
        long now = System.currentTimeMillis();
        // 259,200,000 ms is 72 h. A purchase within that window returns with no offer and
        // showPopup false.
        if (paymentApi.getLastPurchaseTime() + 259200000L > now) {
            return;
        }
        // check available special bundle
        ShopCommodityItem commodityItem = null;
        NoneShopType noneShopType = NoneShopType.INSTANCE;
        ArrayList<ShopCommodityItem> tempOfferItems = paymentApi.getCommodities(ItemRarity.BUNDLE);
        for (ShopCommodityItem temp : tempOfferItems) {
            // The first matching bundle wins, and isSetTemporaryOfferType is checked before its
            // field is compared.
            if (temp.isSetTemporaryOfferType() && temp.temporaryOfferType == noneShopType) {
                commodityItem = temp;
                break;
            }
        }
        if (commodityItem == null) { // do not have
            return;
        }
        long endTime = getEndTime();
        // For an active offer, the popup is due if more than 8 h (28,800,000 ms) passed since it
        // was last shown, or if the offer is already past its end. A show time of -1 always
        // qualifies; shown at 10:00 and checked at 19:00 also qualifies.
        if (storage.getOrDefault(StorageKey.ACTIVE, false)) {
            long showTime = storage.getOrDefault(StorageKey.POPUP_SHOW_TIME, -1L);
            long period = 28800000L;
            if (now - showTime > period || endTime < now) {
                showPopup = true;
            }
            currentOffer = commodityItem;
            // 3,600,000 ms puts the bundle notification one hour before the stored end.
            PushNotification.SpecialBundleFinish.time = endTime - 3600000L;
        } else if (now > endTime + 259200000L) {
            // finished+cooldown or is first time
            storage.put(StorageKey.START_TIME, now);
            // With END_TIME at -1 (first run), now > −1 + 72 h holds for any current clock, so an
            // offer starts at once. After an offer ended at time T, the next one starts no sooner
            // than T + 72 h.
            storage.put(StorageKey.END_TIME, now + 259200000L);
            storage.put(StorageKey.POPUP_SHOW_TIME, -1L);
            storage.put(StorageKey.ACTIVE, true);
            showPopup = true;
            currentOffer = commodityItem;
            fireNotice(availableEvent, currentOffer.name);

            PushNotification.SpecialBundleFinish.time = now + 259200000L - 3600000L;
        }
    }

    private void scheduleExpiry(long delay) {
        if (expiryTask == null) {
            expiryTask = new am.a() {
                @Override
                public final void run() {
                    // Storage is left unchanged and ACTIVE stays true, so a later updateOffer sees
                    // endTime < now and sets showPopup again.
                    showPopup = false;
                    PopupManager popupManager = AppCore.getService(PopupManager.class);
                    popupManager.showPopupOn(MissionScreen.class, SpecialBundlePopup.class, currentOffer);
                }
            };
        }
        // The delay is the remaining offer time in milliseconds.
        AppCore.scheduleLoop(expiryTask, delay);
    }

    @Override
    public final void onNotice(Notice notice) {
        // The base handler runs first for every notice.
        super.onNotice(notice);
        if (notice.is(PaymentApi.purchasedEvent)) { // successful purchased.
            ShopCommodityItem item = (ShopCommodityItem) notice.getArg(0);
            // A purchase counts as the offer's when its temporary offer type equals the current
            // offer's.
            if (item.isSetTemporaryOfferType() && item.temporaryOfferType == currentOffer.temporaryOfferType) {
                // Passes the stored start time along with the name, or -1 if none was stored.
                fireNotice(purchasedEvent, item.name, Long.valueOf(storage.getOrDefault(StorageKey.START_TIME, -1L)));
                findType("purchase");
            }
        }
    }

    /**
     * Ends the current offer with the given reason, here "purchase". END_TIME becomes now, so the
     * 72-hour gap in updateOffer is counted from this call.
     */
    public final void findType(String reason) {
        storage.put(StorageKey.ACTIVE, false);
        storage.put(StorageKey.END_TIME, System.currentTimeMillis());
        // The name is saved before currentOffer is cleared, because the end event still needs it.
        String resons = currentOffer.name;
        currentOffer = null;
        fireNotice(endEvent, resons, reason);
        if (expiryTask != null) {
            expiryTask.c();
        }

        // 0 clears the scheduled time of the bundle notification.
        PushNotification.SpecialBundleFinish.time = 0L;
    }

    public final long getEndTime() {
        return storage.getOrDefault(StorageKey.END_TIME, -1L);
    }

    public final void markPopupShown() {
        showPopup = false;
        // This timestamp drives the 8-hour repeat check in updateOffer.
        storage.put(StorageKey.POPUP_SHOW_TIME, System.currentTimeMillis());
    }

    private static enum StorageKey {
        OFFER_TYPE, START_TIME, END_TIME, POPUP_SHOW_TIME, ACTIVE
    }

}
