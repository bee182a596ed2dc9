/*
 * Popup for a chapter gate. accept takes the mission and gate, builds one GateGiftItem view per
 * gate item and sets the chapter background; update then redraws everything from that state.
 * update looks for the GATE_SKIP item configured for the mission's chapter. If the player holds
 * one, it is used and the mission completed; otherwise PaymentApi is asked for its store info, and
 * call puts the item and price on "play_now". "next_case" spends chapter stars and consumes the
 * friend gifts to complete the mission. Four subscribers re-run update on inventory, payment,
 * chapter and resource notices. accept must run first, since update skips its work while gateData
 * is null.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NamedNoticeSubscriber;
import cm.common.util.Callbacks;
import cm.common.util.functional.BiConsumer;
import cm.common.util.functional.LangHelper;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.notification.MailboxApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.gen.overlay.ChapterScreen;
import com.telrilin.projectx.gen.overlay.CompositeTextGroup;
import com.telrilin.projectx.gen.overlay.CountdownItem;
import com.telrilin.projectx.gen.overlay.GateGiftItem;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.Gate;
import com.telrilin.projectx.protocol.activity.GateItem;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.screen.DialogPopup;

import java.util.List;

public class GatePopup extends DialogPopup implements Callbacks.BiCallback, BiConsumer {
    /** Flags the popup sets on itself; DialogPopup always dims the screen with its vignette. */
    boolean dimmed, autoClose;
    /**
     * Mission and gate are set together by accept; update tests gateData to know whether they
     * exist yet.
     */
    private Mission gateInfo;
    private Gate gateData;
    private List<GateItem> gateItems;
    /**
     * Rebuilt in accept with one view per entry of gateItems, and refilled from that list on every
     * update.
     */
    private GateGiftItem[] gateItemViews;
    /** The mission the skip item was already used for, so redraws do not use it again. */
    private Mission skippedMission;

    private InventoryApi inventoryApi = AppCore.getService(InventoryApi.class);
    ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);

    private NamedNoticeSubscriber inventoryListener = new NamedNoticeSubscriber(InventoryApi.class) {
        @Override
        protected final void deliver(Notice notice) {
            // Inventory changes can alter both the skip-item count and which gate gifts are found,
            // so the whole popup is redrawn.
            if (notice.matches("event_inventory_updated", "event_item_consumed")) {
                update();
            }
        }
    };
    private NamedNoticeSubscriber paymentListener = new NamedNoticeSubscriber(PaymentApi.class) {
        @Override
        protected final void deliver(Notice notice) {
            if (notice.matches(PaymentApi.EVENT_PURCHASED, PaymentApi.EVENT_PURCHASE_FAILED) || notice.is("gate_mission_started")) {
                update();
            }
        }
    };
    private NamedNoticeSubscriber chapterListener = new NamedNoticeSubscriber(ChapterApi2.class) {
        @Override
        protected final void deliver(Notice notice) {
            if (notice.matches("finish_mission", Boolean.TRUE, Notice.ICheck.EQUALS, 2) || notice.matches("gate_mission_started")) {
                update();
            }
        }
    };
    private NamedNoticeSubscriber resourcesListener = new NamedNoticeSubscriber(PlayerApi.class, "EVENT_RESOURCES_CHANGED") {
        @Override
        protected final void deliver(Notice notice) {
            update();
        }
    };

    public GatePopup() {
        super("base.popup.gates");

        modal = true;
        dimmed = true;
        autoClose = true;

        addButtonListener("play_now", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                // Reads the item that call last stored on the play_now actor. update hides this
                // button when that stored item is null. update runs right after the purchase
                // request so the button and texts are redrawn.
                ConsumableItem item = (ConsumableItem) event.f.B;
                AppCore.getService(PaymentApi.class).purchaseItem(item);
                update();
            }
        });

        addButtonListener("next_case", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                ChapterApi2 chapterApi = GatePopup.this.chapterApi;
                Mission info = GatePopup.this.gateInfo;
                Gate data = GatePopup.this.gateData;

                boolean result = false;

                // When the target chapter is already unlocked nothing is spent, result stays
                // false, and neither the redraw nor the mailbox refresh happens.
                if (!Resource.UNLOCKED_CHAPTERS.isUnlocked(data.goToChapter)) {
                    // Stars are checked against the key built from the mission's chapter. The
                    // reward value is computed once for the check and again for the spend.
                    if (PlayerResources2.canAfford(PlayerResources2.createKey(info.chapterId), chapterApi.countRewardsValue(info, data))) {
                        int value = chapterApi.countRewardsValue(info, data);
                        List<GateItem> items = data.gateItems;
                        // The value is applied as a negative delta tagged with the mission id; a
                        // value of 12 applies -12.
                        Resource.CHAPTER_STAR.applyDelta(info.chapterId, -value, info.missionId);

                        InventoryApi api = AppCore.getService(InventoryApi.class);
                        String missionId = info.missionId;
                        for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
                            GateItem gateItem = items.get(i);
                            // Gate items with no matching GATE_ITEM gift are skipped, so only
                            // gifts the player holds are consumed and recorded.
                            Gift gift = api.findGift(GiftType.GATE_ITEM, gateItem.giftSubId);
                            if (gift != null) {
                                String itemId = gift.id;
                                GdxPlatform.isMainThread();
                                api.consumeItem(itemId);
                                // post-processing items by mission
                                com.badlogic.gdx.utils.a_2 list = api.itemsByMission.get(missionId);
                                // The per-mission list is created and stored on first use, so
                                // later gifts for the same mission are appended to the same list.
                                if (list == null) {
                                    list = com.badlogic.gdx.utils.ab.b(com.badlogic.gdx.utils.a_2.class);
                                    api.itemsByMission.put(missionId, list);
                                }
                                list.a(itemId);
                            }
                        }
                        // The mission is completed only after every found gift has been consumed,
                        // and syncApi is flushed before the popup redraws.
                        chapterApi.completeMission(info, true);
                        chapterApi.syncApi.flush();
                        result = true;
                    }
                }

                if (result) {
                    update();

                    AppCore.getService(MailboxApi.class).refresh();
                }
            }
        });
        // The same closeListener is attached to both the "close" and "play" actors.
        addListenerToBoth("close", "play", closeListener);
    }

    @Override
    public final void update() {
        ConsumableItem boosterItem = null;
        com.badlogic.gdx.pay.a storeItem = null;

        super.update();
        // Everything below depends on state set by accept; before that only super.update runs.
        if (gateData != null) {
            // bind gate items to their views
            LangHelper.fillEach(gateItemViews, gateItems);

            ChapterApi2 chapterApi = this.chapterApi;
            String gateChapterId = gateInfo.chapterId;
            ConfigApi configApi = AppCore.getService(ConfigApi.class);
            // the gate skip item configured for this chapter
            ConsumableItem gateSkipItem = null;
            // Takes the first GATE_SKIP item whose gateChapter equals the mission's chapter. If
            // none matches, boosterItem and storeItem both stay null.
            for (ConsumableItem candidate : configApi.getItems()) {
                if (candidate.type == ItemType.GATE_SKIP && candidate.gateChapter.equals(gateChapterId)) {
                    gateSkipItem = candidate;
                    break;
                }
            }
            if (gateSkipItem != null) {

                // When the player holds the skip item, it is used for this mission and the mission
                // is completed during the first update that sees it.
                if (skippedMission == gateInfo || AppCore.getService(InventoryApi.class).getCount(gateSkipItem.id) > 0L) {
                    // skippedMission is set before useFor and completeMission. An update triggered
                    // by their notices therefore sees it and does not use the item again. Later
                    // updates still show the item even if its count has dropped to 0.
                    if (skippedMission != gateInfo) {
                        skippedMission = gateInfo;
                        AppCore.getService(InventoryApi.class).useFor(gateSkipItem.id, gateInfo.missionId);
                        chapterApi.completeMission(gateInfo, true);
                    }

                    boosterItem = gateSkipItem;

                } else {
                    PaymentApi paymentApi = AppCore.getService(PaymentApi.class);
                    // Store info is fetched only when payments are available. Otherwise
                    // boosterItem stays null and the play_now button ends up hidden.
                    if (paymentApi.isAvailable()) {
                        storeItem = paymentApi.getPurchaseInfo(gateSkipItem);
                        if (paymentApi.isAvailable()) {
                            com.badlogic.gdx.pay.a noInternet = com.badlogic.gdx.pay.a.a;
                        }
                        new StringBuilder("Unable to find gate skip item info: ").append(gateSkipItem);
                        boosterItem = gateSkipItem;
                    }
                }
            }
            // call runs even with nulls, so the play_now actor never keeps an item from an earlier
            // pass.
            call(boosterItem, storeItem);

            // Whether the target chapter is open switches the title, description, button text and
            // timer between the "let's go" state and the locked state.
            boolean unlockedChapters = Resource.UNLOCKED_CHAPTERS.isUnlocked(gateData.goToChapter);
            {
                ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("title")).a(Localization.getString("base", unlockedChapters ? "m.pp.gates.lets-go" : "pp.gates.title"));
            }
            if (unlockedChapters) {
                for (int i = 0; i < gateItemViews.length; i++) {
                    GateGiftItem itemView = gateItemViews[i];
                    if (itemView.hasGate == false) {
                        itemView.refresh();
                    }
                }
            }
            // Counts gate items whose gift is found in the inventory. The locked description shows
            // the remainder: 4 items with 1 found gives 3.
            int friendItemsCount = 0;
            for (GateItem gateItem : gateItems) {
                Gift gift = inventoryApi.findGift(GiftType.GATE_ITEM, gateItem.giftSubId);
                if (gift != null) {
                    friendItemsCount++;
                }
            }
            long deadlineLeft = chapterApi.getDeadline(gateInfo);
            CountdownItem timer = (CountdownItem) content.b("timer");
            // A deadline of -1 while locked shows the mission's TIME_KEY cost, or 0 when it has
            // none. A deadline still in the future is passed to the timer as its end time.
            if (!unlockedChapters && deadlineLeft == -1) {
                timer.setTime(CommonUtils.longOrDefault(gateInfo.cost.get(PlayerResources.TIME_KEY), 0L));
            }
            timer.setActive(!unlockedChapters);
            if (deadlineLeft > System.currentTimeMillis()) {
                timer.setData(deadlineLeft);
            }

            com.badlogic.gdx.scenes.scene2d.b delimeter = content.b("delimeter");
            delimeter.b(!timer.o());

            com.badlogic.gdx.scenes.scene2d.b gateComponent = content.b("gate_area");
            CreateHelper.b(gateComponent.r_2 + gateComponent.t * 0.5F, com.badlogic.gdx.scenes.scene2d.m.d(0.0F),
                    com.badlogic.gdx.scenes.scene2d.m.d(15.0F), com.badlogic.gdx.scenes.scene2d.m.d(1150.0F),
                    com.badlogic.gdx.scenes.scene2d.m.g(content.b("buttons"), delimeter, timer, gateComponent));

            {
                String description;
                if (unlockedChapters) description = Localization.getString("base", "m.pp.gates.information-from-riends-received");
                else {
                    description = Localization.format("base", "m.pp.gates.to-investigate-the-next-caset", gateItems.size() - friendItemsCount);
                }
                ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("descrText")).a(description);
            }
            {
                ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("button_descr")).a(Localization.getString("base", unlockedChapters ? "m.pp.gates.now-you-can-work-on-a-new-case" : "pp.gates.or-play-now"));
            }

            CompositeTextGroup playNow = (CompositeTextGroup) content.b("play_now");
            ChapterScreen nextCaseButton = (ChapterScreen) content.b("next_case");
            com.badlogic.gdx.scenes.scene2d.m.b(unlockedChapters || chapterApi.countRewardsValue(gateInfo, gateData) == 0, nextCaseButton);
            // play_now's flag reads next_case's state, so it must follow the next_case line. It is
            // also false when call stored no item.
            com.badlogic.gdx.scenes.scene2d.m.b(nextCaseButton.o() || null == playNow.B ? false : true, playNow);

            {
                ConfigApi config = AppCore.getService(ConfigApi.class);
                // The next_case button always shows the gate's target chapter, looked up from
                // config.
                nextCaseButton.setChapter(config.getChapter(gateData.goToChapter));
            }
        }
    }

    @Override
    public final void call(Object o1, Object o2) {
        // The booster item is stored on the play_now actor for its click handler even when it is
        // null.
        ConsumableItem boosterItem = (ConsumableItem) o1;
        com.badlogic.gdx.pay.a storeItem = (com.badlogic.gdx.pay.a) o2;
        CompositeTextGroup playNow = (CompositeTextGroup) content.b("play_now");
        playNow.B = boosterItem;
        Object[] DEBUG = new Object[]{"GatePopup.call", boosterItem, storeItem};
        // With no store entry the button text is left unchanged. The shared
        // com.badlogic.gdx.pay.a.a entry gets the no-internet text; any other entry gets its
        // formatted price.
        if (storeItem != null) {
            if (storeItem == com.badlogic.gdx.pay.a.a) {
                playNow.setText(Localization.getString("base", "m.base.no-internet"));
            } else {
                playNow.setText(Localization.format("base", "pp.gates.play-now-for-0", PaymentApi.formatPrice(storeItem)));
            }
        }
    }

    @Override
    public final void accept(Object o1, Object o2) {
        Mission mission = (Mission) o1;
        Gate gate = (Gate) o2;
        gateInfo = mission;
        gateData = gate;
        gateItems = gate.gateItems;

        // The previous views are passed on before the array is replaced. A second accept with
        // another gate rebuilds the views from gateItemsPool at the new size.
        com.badlogic.gdx.scenes.scene2d.m.d(gateItemViews);
        // init gateItemViews
        gateItemViews = LangHelper.newArrayOf(GateGiftItem.class, gateItemsPool, gateItems.size());
        LookupList component = (LookupList) findActor("gate_area");
        detachChild("gate_area");
        component.setItemViews(gateItemViews);

        // The background key is built from the chapter id; chapter "c2" gives "c2.bg.gate".
        setBackground("background", gateInfo.chapterId + ".bg.gate");
    }

    /**
     * Loaded from the same "base.popup.gates" layout; accept draws one view from it per gate item.
     */
    Callbacks.Supplier<GateGiftItem> gateItemsPool = AppCore.getService(PopupManager.class).loadResource("base.popup.gates", "friendItem");
}
