/*
 * Grants lockboxes and keys as hog activities finish, and opens lockboxes by drawing a reward from
 * a per-tier pool, with every trigger arriving as a notice. EVENT_HOG_START records the activity
 * context, the bar length and an optional fixed tier. A later reward_computed advances the
 * HOGS_BAR resource through provideLockbox and may add a tier ONE key when the star count crosses
 * the configured threshold. Inventory-added notices then decide whether a key or lockbox popup
 * appears, based on the open popups and the current screen. setup must run before any notice is
 * handled, because it fills the service fields and the stringified drop weights that the handlers
 * read.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.notice.NamedNoticeSubscriber;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.MathUtils;
import cm.common.util.array.PairMatcher;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.hog.RewardResult;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.protocol.lockbox.LockboxesConfig;
import com.telrilin.projectx.screen.impl.FinishActivityScreen;
import com.telrilin.projectx.screen.impl.HogScreen;
import com.telrilin.projectx.screen.impl.MissionResultScreen;
import com.telrilin.projectx.screen.impl.ResourceMarkerScreen;
import com.telrilin.projectx.screen.impl.SceneResultScreen;
import com.telrilin.projectx.screen.popup.GettingLockboxPopup;
import com.telrilin.projectx.screen.popup.HappyHoursPopup;
import com.telrilin.projectx.screen.popup.KeyRewardPopup;
import com.telrilin.projectx.screen.popup.LockboxOpenPopup;
import com.telrilin.projectx.screen.popup.ShopBankPopup;
import com.telrilin.projectx.shared.drop.Dropper;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class LockboxManager extends NoticeHandler implements Setup {
    // pairs of item name and icon region
    private static final String[] itemNamePaths = {"Lights Up", "base-main>booster_lights_up", "Lights Up x2", "base-main>booster_lights_up", "Lights Up x3", "base-main>booster_lights_up", "Lights Up x10", "base-main>booster_lights_up", "Show Image", "base-main>booster_true_color", "Show Image x2", "base-main>booster_true_color", "Show Image x3", "base-main>booster_true_color", "Show Image x10", "base-main>booster_true_color", "Time Freeze", "base-main>booster_time_freeze", "Time Freeze x3", "base-main>booster_time_freeze", "Time Freeze x2", "base-main>booster_time_freeze", "Time Freeze x10", "base-main>booster_time_freeze", "5 Hints", "base-main>booster_hints_big", "2x 5 Hints Booster", "base-main>booster_hints_x2", "3x 5 Hints Booster", "base-main>booster_hints_x3", "Combo Freeze", "base-main>booster_combofreeze", "Combo Freeze x2", "base-main>booster_combofreeze_x2", "Combo Freeze x3", "base-main>booster_combofreeze_x3", "Combo Freeze x10", "base-main>booster_combofreeze", "x6 Combo", "base-main>booster_combo", "2x x6 Combo Booster", "base-main>booster_combo_x2", "3x x6 Combo Booster", "base-main>booster_combo_x3", "x6 Combo x10", "base-main>booster_combo", "Points x2", "base-main>booster_x2_score", "x2 Points x2", "base-main>booster_x2_score", "x2 Points x3", "base-main>booster_x2_score", "x2 Points x10", "base-main>booster_x2_score", "7 day Coffee Income", "base-main>energy_coffee_month", "7 day Burgers Income", "base-main>energy_burger_month", "7 day x 20 000 cash Income", "base-main>cash_month", "7 day x 1 000 cash Income", "base-main>cash_month", "7 day x 2 000 cash Income", "base-main>cash_month", "7 day Pizzas Income", "base-main>energy_pizza_month", "7 day x 10 000 cash Income", "base-main>cash_month", "7 day x 5 000 cash Income", "base-main>cash_month", "1 hour Unlimited Combo Freeze Booster", "base-main>booster_combofreeze_unlim", "8 hour Unlimited Combo Freeze Booster", "base-main>booster_combofreeze_unlim", "4 hour Unlimited Combo Freeze Booster", "base-main>booster_combofreeze_unlim", "1 hour Unlimited 5-Hints Booster", "base-main>booster_hints_unlim", "4 hour Unlimited 5-Hints Booster", "base-main>booster_hints_unlim", "8 hour Unlimited 5-Hints Booster", "base-main>booster_hints_unlim", "1 hour Cash x2", "base-main>happyhour_cash_x2", "4 hour Cash x2", "base-main>happyhour_cash_x2", "8 hour Cash x2", "base-main>happyhour_cash_x2", "1 hour 15 Energy Cost", "base-main>happyhour_energy_15x", "4 hour 15 Energy Cost", "base-main>happyhour_energy_15x", "8 hour 15 Energy Cost", "base-main>happyhour_energy_15x", "5 minutes exp x2", "base-main>exp_x2", "10 minutes exp x2", "base-main>exp_x2", "20 minutes exp x2", "base-main>exp_x2", "1 hour Exp x2", "base-main>exp_x2", "4 hour Exp x2", "base-main>exp_x2", "8 hour Exp x2", "base-main>exp_x2", "1 hour Unlimited x6 Combo Booster", "base-main>booster_combo_unlim", "4 hour Unlimited x6 Combo Booster", "base-main>booster_combo_unlim", "8 hour Unlimited x6 Combo Booster", "base-main>booster_combo_unlim", "Slice of Pizza", "base-main>energy_pizza", "2 Pizza", "base-main>energy_pizza_x2", "Cup of Coffee", "base-main>energy_coffee", "2 Coffee", "base-main>energy_coffee", "Coffee x3", "base-main>energy_coffee", "Burger", "base-main>energy_burger", "2 Burger", "base-main>energy_burger", "Burger x3", "base-main>energy_burger", "Burger x5", "base-main>energy_burger", "50000 Cash", "base-main>cash1", "7 day x 5 000 cash x10", "base-main>cash_month", "7 day burgers income x10", "base-main>energy_burger_month", "x6 combo x2", "base-main>booster_combo_x2", "7 day pizza income x10", "base-main>energy_pizza_month", "x6 combo x3", "base-main>booster_combo_x3", "7 day x 10 000 cash x10", "base-main>cash_month"};
    public InventoryApi inventory;
    public PlayerApi player;
    public ConfigApi config;
    public PaymentApi payment;
    public CustomizationApi customizationApi;
    public LockboxesConfig lockboxTable;
    public boolean debug = false;
    static int instanceCount = 0;
    /**
     * Orders items by the numeric value of their ItemType, so items of the same type end up next
     * to each other.
     */
    public static final Comparator<ConsumableItem> sortByOrder = new Comparator<ConsumableItem>() {
        @Override
        public int compare(ConsumableItem o1, ConsumableItem o2) {
            int i = o1.type.value;
            int i1 = o2.type.value;
            return MathUtils.compareInts(i, i1);
        }
    };
    /**
     * Tier fixed by the current hog context; null makes provideLockbox roll the tier from
     * poolCounts instead.
     */
    private LockboxType currentTier;
    private PopupManager popupScreen;
    /**
     * Tier drop weights keyed by the tier value written as a string, built from boxesProbability
     * in setup.
     */
    private HashMap<String, Integer> poolCounts;

    /**
     * Stays -1 until the first EVENT_HOG_START; because provideLockbox also requires the target to
     * be positive, before that point rewards only increment HOGS_BAR and never drop a box.
     */
    private int hogProgress = -1;

    private HogContext hogStart;

    /**
     * Returns the first configured item that passes boxMatcher for the type and tierMatcher for
     * the tier.
     */
    public ConsumableItem createItem(ItemType type, LockboxType tier) {
        return ArrayOps.findFirstByTypeAndTier(config.getItems(), type, boxMatcher, tier, tierMatcher);
    }

    /**
     * Called once per computed reward, after the matching EVENT_HOG_START has set hogProgress and
     * currentTier.
     */
    private void provideLockbox(RewardResult rewardResult) {
        String ctxKey = rewardResult.questInfo.contextId;
        rewardResult.barMax = hogProgress;
        // The reported bar value is the count after this reward in both branches, so the bar reads
        // full on the reward that drops the box even though HOGS_BAR is then reset.
        rewardResult.barValue = Resource.HOGS_BAR.getValue() + 1;
        int maxBarValue = hogProgress;
        // A box drops when this reward brings the bar to the target: with hogProgress 5 and
        // HOGS_BAR 4, 4 + 1 >= 5 drops a box, while with HOGS_BAR 2 the else branch just raises
        // the bar to 3.
        if (Resource.HOGS_BAR.getValue() + 1 >= maxBarValue && maxBarValue > 0) {
            // provide lockbox
            LockboxType lockboxType = currentTier;
            // no tier given by the activity: roll it from the drop probabilities
            if (lockboxType == null) {
                // The pick receives the app id, the number of boxes dropped so far and the
                // string-keyed weights, and returns one of those keys.
                String boxUID = Dropper.pick(player.getAppId(), Resource.LOCKBOX_DROP.getValue(), poolCounts);
                Iterator<LockboxType> iterator = lockboxTable.boxesProbability.keySet().iterator();
                while (iterator.hasNext()) {
                    LockboxType candidate = iterator.next();
                    // poolCounts keys are String.valueOf(tier.value), so comparing the string form
                    // of each tier's value maps the picked key back to its LockboxType.
                    if (String.valueOf(candidate.value).equals(boxUID)) {
                        lockboxType = candidate;
                        break;
                    }
                }
                Object[] logArgs = {"checkToProvideNewLock tier", lockboxType, "boxboxesProbability ", poolCounts};
            } else {
                Object[] logArgs = {"checkToProvideNewLock tier", lockboxType, "boxboxesProbability NOT USED ", poolCounts};
            }
            // creating
            ConsumableItem newLockBox = ArrayOps.findFirstByTypeAndTier(config.getItems(), ItemType.LOCKBOX, boxMatcher, lockboxType, tierMatcher);
            // adding into inventory
            inventory.add(newLockBox.id, ctxKey);
            // Adding the negative of the current value brings HOGS_BAR back to zero, so the next
            // box needs a full bar again.
            Resource.HOGS_BAR.add(-Resource.HOGS_BAR.getValue(), ctxKey);
            // Raising LOCKBOX_DROP changes the count passed to the next Dropper.pick.
            Resource.LOCKBOX_DROP.add(1, ctxKey);
            // Once this flag is set, later EVENT_HOG_START notices use the regular bar length
            // instead of tutorialHogBar.
            player.setTutorialShown(PlayerApi.TutorialType.LOCKBOX_DROP, true);
            // notify about the new lockbox
            postValue("EVENT_LOCKBOX_GENERATE", newLockBox, rewardResult.questInfo.contextId);
            // save lockbox instance into reward
            rewardResult.lockbox = newLockBox;
        } else {
            Resource.HOGS_BAR.add(1, ctxKey);
        }
    }

    @Override
    public void onNotice(Notice notice) {
        super.onNotice(notice);
        if (notice.is("event_inventory_item_added")) {
            String itemId = notice.getString(0);
            final ConsumableItem item = config.getItem(itemId);
            if (item != null) {
                if (item.type == ItemType.KEY) {
                    // No key popup opens while the shop bank, lockbox-getting or lockbox-open
                    // popup is showing; in that case the key is added silently.
                    if (!ArrayOps.containsAny((Iterable) AppCore.getService(ScreenManager.class).getPopups(),
                            new Class[]{ShopBankPopup.class, GettingLockboxPopup.class, LockboxOpenPopup.class})) {
                        final Class[] dontShowScreens = ArrayOps.copyArray(new Class[]{MissionResultScreen.class, ResourceMarkerScreen.class, FinishActivityScreen.class});
                        // On the mission-result, resource-marker and finish-activity screens the
                        // popup is deferred instead of shown.
                        if (!ArrayOps.containsAny(AppCore.getService(ScreenManager.class).getCurrentScreen(), dontShowScreens)) {
                            popupScreen.showPopup(KeyRewardPopup.class, item);
                        } else {
                            // show the key popup once one of these screens is left
                            new NamedNoticeSubscriber(ScreenManager.class, "ScreenApi:EVENT_SCREEN_SHOWN") {
                                @Override
                                protected void deliver(Notice screenNotice) {
                                    // This check runs on every screen-shown notice, so the popup
                                    // waits through any number of blocked screens and opens on the
                                    // first screen outside the list.
                                    if (!ArrayOps.containsAny(AppCore.getService(ScreenManager.class).getCurrentScreen(), dontShowScreens)) {
                                        popupScreen.showPopup(KeyRewardPopup.class, item);
                                        // Detach happens only after the popup is shown, so the
                                        // deferred key is announced once.
                                        detach();
                                    }
                                    super.deliver(screenNotice);
                                }
                            };
                        }
                    }
                } else if (item.type == ItemType.LOCKBOX) {
                    // Boxes added by provideLockbox also arrive here; on HogScreen or
                    // SceneResultScreen no popup opens, and the box is still stored on
                    // RewardResult.lockbox.
                    if (!ArrayOps.containsAny(AppCore.getService(ScreenManager.class).getCurrentScreen(), new Class[]{HogScreen.class, SceneResultScreen.class})) {
                        GettingLockboxPopup.openLockboxPopup(item);
                    }
                }
            }

        } else if (notice.is("EVENT_LOCKBOX_GENERATE")) {
            // no action on generation
        } else if (notice.is("EVENT_LOCKBOX_OPENED")) {
        } else if (notice.is("EVENT_LOCKBOX_ADD_SECRET_KEY")) {
            // Argument 0 is the key item, as posted by the stars branch below.
            popupScreen.showPopup(KeyRewardPopup.class, notice.getArg(0));
        } else if (notice.is("reward_computed")) {
            // Arguments are the reward at index 1, the context id at 2 and the star counts before
            // and after at 3 and 4.
            RewardResult roomReward = (RewardResult) notice.getValue(1);
            String ctxId = notice.getString(2);
            int prevStars = notice.getInt(3);
            int nextStars = notice.getInt(4);
            // check context id
            assert roomReward.questInfo.contextId == ctxId;
            assert hogStart.contextId == ctxId;
            // check lockbox drop
            provideLockbox(roomReward);

            // stars key
            int keyDrop = lockboxTable.keyDropStars;
            // The key is given only on the reward that crosses the threshold: with keyDropStars 3,
            // going from 2 to 3 or from 1 to 4 stars grants it, while going from 3 to 3 does not.
            if (prevStars < keyDrop && nextStars >= keyDrop) {
                ctxId = roomReward.questInfo.contextId;
                // Star keys are always tier ONE, whatever tier the dropped boxes have.
                ConsumableItem tieredBox = ArrayOps.findFirstByTypeAndTier(config.getItems(), ItemType.KEY, boxMatcher, LockboxType.ONE, tierMatcher);
                inventory.add(tieredBox.id, ctxId);
                postValue("EVENT_LOCKBOX_ADD_SECRET_KEY", tieredBox, "stars");
            }
        } else if (notice.is("EVENT_HOG_START")) {
            // Bar length follows this rule: tutorial not yet shown gives tutorialHogBar; otherwise
            // the context's lockboxBar if positive, else the config default. With hogBar 10, a
            // lockboxBar of 0 gives 10 and a lockboxBar of 6 gives 6.
            hogStart = (HogContext) notice.getValue(0);
            // initial progress value
            int hogBar = lockboxTable.hogBar;
            if (player.isTutorialShown(PlayerApi.TutorialType.LOCKBOX_DROP)) {
                if (hogStart.lockboxBar > 0) {
                    hogBar = hogStart.lockboxBar;
                }
            } else {
                hogBar = lockboxTable.tutorialHogBar;
            }
            hogProgress = hogBar;
            // A null tier here makes the next drop a weighted roll.
            currentTier = hogStart.lockboxTier;
        }
    }

    @Override
    public void setup() {
        registerTypes(ItemHuntController.class, PlayerApi.class,
                HogRewardController.class, LockboxManager.class, SyncApi.class, InventoryApi.class
        );

        // Services are fetched here rather than at construction, so onNotice and register depend
        // on setup having run.
        config = AppCore.getService(ConfigApi.class);
        inventory = AppCore.getService(InventoryApi.class);
        payment = AppCore.getService(PaymentApi.class);
        customizationApi = AppCore.getService(CustomizationApi.class);
        player = AppCore.getService(PlayerApi.class);
        popupScreen = AppCore.getService(PopupManager.class);
        lockboxTable = config.chapterLoader.session.lockboxes;
        // stringify
        poolCounts = new HashMap<>();
        HashMap<LockboxType, Integer> boxesProbability = lockboxTable.boxesProbability;
        for (LockboxType t : boxesProbability.keySet()) {
            poolCounts.put("" + t.value, boxesProbability.get(t));
        }
        int keyDrop = lockboxTable.keyDropStars;
        int hogBar = lockboxTable.hogBar;

        ItemType keyTypeOne = ItemType.KEY;
        LockboxType keyTierOne = LockboxType.ONE;
        ItemType keyTypeZero = ItemType.KEY;
        LockboxType keyTierZero = LockboxType.ZERO;
        ItemType keyTypeTwo = ItemType.KEY;
        LockboxType keyTierTwo = LockboxType.TWO;
        ItemType boxTypeOne = ItemType.LOCKBOX;
        LockboxType boxTierOne = LockboxType.ONE;
        ItemType boxTypeZero = ItemType.LOCKBOX;
        LockboxType boxTierZero = LockboxType.ZERO;
        ItemType boxTypeTwo = ItemType.LOCKBOX;
        LockboxType boxTierTwo = LockboxType.TWO;
    }

    /**
     * Opens a box. realItem's only content is the box, and resolveItem gives the item it links to;
     * both must be in the inventory, otherwise nothing changes and null is returned.
     */
    public ConsumableItem register(ShopCommodityItem realItem) {
        ConsumableItem box = ArrayOps.onlyElement(PaymentApi.getContents(realItem));
        // The linked commodity's item is consumed together with the box when the draw succeeds.
        ConsumableItem realItemItem = resolveItem(realItem);
        ConsumableItem resultItem = null;

        String ctx = box.id;
        if (inventory.count(ctx) > 0L && inventory.count(realItemItem.id) > 0L) {
            LockboxType tier = box.tier;
            int attempt = 0;
            // Draws repeat until one succeeds: the drawn item must exist in config and still have
            // a positive count in the tier's pool.
            while (true) {
                HashMap<LockboxType, HashMap<String, Integer>> map = inventory.getPools();
                HashMap<String, Integer> counts = map.get(tier);
                // refill an exhausted pool from the configured defaults
                if (counts == null || InventoryApi.totalCount(counts) <= 0) {
                    HashMap<LockboxType, HashMap<String, Integer>> defaultPools = inventory.config.chapterLoader.session.lockboxes.probabilities;
                    HashMap<String, Integer> defaultPool = defaultPools.get(tier);
                    if (counts == null) {
                        counts = new HashMap<>(defaultPool);
                    } else {
                        counts.putAll(defaultPool);
                    }
                    map.put(tier, counts);
                    inventory.storage.flush();
                    if (counts != null && counts.isEmpty()) {
                        new StringBuilder("Empty lockbox pool tier: ").append(tier);
                    }
                }
                HashMap<String, Integer> pool = map.get(tier);
                // Adding attempt to LOCKBOX_OPEN gives each retry within one opening a different
                // input, so a rejected item need not be drawn again.
                String itemId = Dropper.pick(player.getAppId(), Resource.LOCKBOX_OPEN.getValue() + attempt++, pool);
                ConsumableItem item = config.getItem(itemId);
                if (item != null) {
                    //  remove current item from the pool
                    boolean boxPassed;
                    if (item != null && tier != null) {
                        ItemType sa = item.type;
                        ItemType keyType = ItemType.KEY;
                        ItemType sb = item.type;
                        ItemType lockboxItemType = ItemType.LOCKBOX;
                        HashMap<LockboxType, HashMap<String, Integer>> copy = inventory.getPools();
                        HashMap<String, Integer> tierCounts = copy.get(tier);
                        Integer count = tierCounts.get(item.id);
                        // Only a positive remaining count accepts the draw; the pool entry is
                        // decremented and flushed right after the check, before the outcome is
                        // known.
                        boxPassed = count != null && count > 0;
                        new StringBuilder().append("Item amount in pool is empty: ").append(item.name).append(" count: ").append(count).append(" box: ").append(item).append(" map: ").append(copy);
                        tierCounts.put(item.id, count - 1);
                        inventory.storage.flush();
                    } else {
                        boxPassed = false;
                    }
                    if (boxPassed) {
                        // Box, linked item and reward all move under the box id as context, which
                        // collectStash and commitContext then settle.
                        inventory.remove(box.id, ctx);
                        // move to inventory
                        inventory.remove(realItemItem.id, ctx);
                        inventory.add(item.id, ctx);
                        resultItem = item;
                        // register opening
                        Resource.LOCKBOX_OPEN.add(1, ctx);
                        postValue("EVENT_LOCKBOX_OPENED", box.id, realItemItem, item, item.name);
                        if (item.type == ItemType.BOOSTER) {
                            postValue("event_inventory_booster_added", item, "Lockbox");
                        }
                        // add reward
                        PlayerResources2.collectStash(ctx);
                        inventory.commitContext(ctx);
                        // Happy-hour rewards are activated immediately, and the popup shows
                        // whatever effect is active afterwards.
                        if (item.type == ItemType.HAPPY_HOUR) {
                            inventory.activateEffect(item, true);
                            ConsumableItem activeEffect = inventory.getActiveEffect();
                            if (activeEffect != null) {
                                // show popup presenting the new active effect
                                PopupManager popupScreen = AppCore.getService(PopupManager.class);
                                popupScreen.showPopup(HappyHoursPopup.class, activeEffect);
                            }
                            return resultItem;
                        }
                        // Income rewards only renew income and return; the ownable grant below is
                        // never reached for them.
                        if (item.type == ItemType.INCOME) {
                            inventory.renewIncome();
                            return resultItem;
                        }
                        // Ownable items are granted only if the payment service does not already
                        // list them as owned.
                        if (item.type == ItemType.OWNABLE && !payment.isOwned(item)) {
                            String itemName = item.name;
                            inventory.grant(item);
                        }
                        return resultItem;
                    }
                }
            }
        }
        return resultItem;
    }

    /**
     * Maps a shop commodity to the single item inside the commodity it links to.
     */
    public static ConsumableItem resolveItem(ShopCommodityItem real) {
        return ArrayOps.onlyElement(PaymentApi.getContents(PaymentApi.getLinkedCommodity(real)));
    }

    /**
     * Tier matcher used by every type-and-tier lookup in this class.
     */
    public static final PairMatcher<ConsumableItem, LockboxType> tierMatcher = new PairMatcher<ConsumableItem, LockboxType>() {
        @Override
        public boolean test(ConsumableItem obj, LockboxType token) {
            return obj.tier == token;
        }
    };
    public static final PairMatcher<ConsumableItem, ItemType> boxMatcher = new PairMatcher<ConsumableItem, ItemType>() {
        @Override
        public boolean test(ConsumableItem obj, ItemType token) {
            return (obj).type == token;
        }
    };


    /**
     * Tier values 0, 1 and 2 have display names; any other value yields an empty string.
     */
    public static String getTierName(LockboxType boxType) {
        switch (boxType.value) {
            case 0:
                return "CONFIDENTIAL";
            case 1:
                return "SECRET";
            case 2:
                return "TOPSECRET";
        }
        return "";
    }

    static String[] stateKeys = {"itemsToAdd:{}", "timerMissionId:,", "gateChapter:,", "goods:{},", "bonusGoods:{},", "packItems:[],", "actionItemId:,", "realPurchasesId:{},", "boosterId:,"};

    /**
     * The table is flat name/region pairs, so "Combo Freeze x2" is followed by its region string;
     * names not in the table are looked up the same way.
     */
    public static String getBoosterLabel(ConsumableItem item) {
        return ArrayOps.valueForKey(item.name, itemNamePaths);
    }

}
