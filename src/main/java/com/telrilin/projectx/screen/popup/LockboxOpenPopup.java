/*
 * Lockbox popup for the opening tutorial, built on GettingLockboxPopup and kept modal.
 * updateLockbox hides the cash, real-money and title elements, wires btn_use to closeListener2,
 * sets the key counter and builds a fresh tutorial hint over dimOverlay, a black overlay created
 * at alpha 0. dispose grants the lockbox table's tutorial item the first time, when the
 * LOCKBOX_OPEN tutorial is unshown and the lockbox is still held, then runs the "opening" Spine
 * action; otherwise it just closes. showReward swaps the hint for the received text, and close
 * passes hint and overlay to a scene helper first.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.LockboxManager;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.gen.overlay.ContinueTutorialPanel;
import com.telrilin.projectx.gen.overlay.TutorialTextPanel;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;

public class LockboxOpenPopup extends GettingLockboxPopup {

    /**
     * Built during field initialisation, after the superclass constructor, so content already
     * exists; it serves as the background of every hint built below and is given actions by
     * updateLockbox, showReward and closeListener2.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.d dimOverlay = ActorBuilders.ofIn(content, new com.badlogic.gdx.scenes.scene2d.ui.d()).fill().color(Color.BLACK).alpha(0f).
            align(CreateHelper.Align.CENTER).fit().build();
    /**
     * Replaced on each updateLockbox and showReward call; it is still null if close runs before
     * either of them.
     */
    private TutorialTextPanel tutorialHint;

    @Override
    public void accept(Object lockbox) {
        // Any argument that is not a ConsumableItem fails here with a ClassCastException.
        updateLockbox((ConsumableItem) lockbox);
    }

    @Override
    public void updateLockbox(ConsumableItem lockbox) {
        super.updateLockbox(lockbox);
        hideElements("btn_open_cash", "btn_buy_real", "title");
        com.badlogic.gdx.scenes.scene2d.b useButton = content.b("btn_use");
        useButton.b(true);
        useButton.e(Integer.MAX_VALUE);
        // The same closeListener2 instance is also attached to closeReward in showReward.
        useButton.a(closeListener2);

        // The key item is created only for its id, so the count covers keys of the lockbox's own
        // tier.
        ConsumableItem boostingKey = lockboxApi.createItem(ItemType.KEY, lockbox.tier);
        // The counter shows held keys plus one, e.g. two matching keys in the inventory display 3.
        setValue("counter", inventoryApi.countOf(boostingKey.id) + 1L);
        findActor("keys").e(Integer.MAX_VALUE);
        // The old hint is passed to scene2d.m.e before a new panel is built, so repeated calls
        // never reuse a panel.
        com.badlogic.gdx.scenes.scene2d.m.e(tutorialHint);
        // Anchored to btn_use with an x offset of -400 on ultra-wide screens and 0 otherwise, y
        // offset 50, and built invisible until showAnimated below.
        tutorialHint = ActorBuilders.ofSupplier(content, ContinueTutorialPanel.tutorialButton()).text(Localization.getString("base", "m.tutorial.lockbox-open")).background(dimOverlay).
                placeRelative(content.b("btn_use"), CreateHelper.Align.OUTSIDE_CENTER_TOP, ScreenSize.ultraWide ? -400 : 0, 50).visible(false).build();
        ((ContinueTutorialPanel) tutorialHint).setSubText(Localization.format("base", "m.tutorial.tap-to-open", Localization.getString("base", GdxPlatform.isDesktop() ? "m.pp.click" : "m.pp.tap")));
        tutorialHint.showAnimated(1.5f);
        com.badlogic.gdx.scenes.scene2d.c rewardHolder = (com.badlogic.gdx.scenes.scene2d.c) content.b("reward_holder");
        if (ScreenSize.ultraWide) com.badlogic.gdx.scenes.scene2d.m.a((com.badlogic.gdx.scenes.scene2d.b) rewardHolder);
        dimOverlay.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.5f, com.badlogic.gdx.scenes.scene2d.a.b.d(0.5f, 0.5f, null)));
    }

    public LockboxOpenPopup() {
        setModal(true);
    }

    @Override
    public void dispose() {
        // item stays null unless the tutorial branch below runs, and that null alone decides
        // between the opening action and close() at the end.
        ConsumableItem item = null;
        LockboxManager manager = lockboxApi;
        ConsumableItem lockbox = currentItem;
        // the first lockbox opened in the tutorial gives a predefined reward
        if (!manager.player.isTutorialShown(PlayerApi.TutorialType.LOCKBOX_OPEN) && manager.inventory.countOf(lockbox.id) > 0L) {
            // If getItem returns null, item.id on the following lines throws.
            item = manager.config.getItem(manager.lockboxTable.tutorialItemId);
            // Every call in this branch uses the same "tutorialLockbox" source tag, except the
            // booster event, which passes "Lockbox".
            manager.inventory.consume(lockbox.id, "tutorialLockbox");
            manager.inventory.add(item.id, "tutorialLockbox");
            Resource.LOCKBOX_OPEN.add(1, "tutorialLockbox");
            // The event carries the tag, the consumed lockbox, the granted item and its name.
            manager.fireEvent("EVENT_LOCKBOX_OPENED", "tutorialLockbox", lockbox, item, item.name);
            if (item.type == ItemType.BOOSTER) {
                manager.fireEvent("event_inventory_booster_added", item, "Lockbox");
            }
            // Stash collection and the inventory flush come after the add and before the
            // type-specific handling below.
            PlayerResources2.collectStash("tutorialLockbox");
            manager.inventory.flush("tutorialLockbox");
            if (item.type == ItemType.PACK) {
                manager.inventory.addPack(item, true);
                // Only a pending item returned after addPack gets a NewItemPopup; a null result
                // shows nothing.
                ConsumableItem pending = manager.inventory.pollPending();
                if (pending != null) {
                    AppCore.getService(PopupManager.class).showPopup(NewItemPopup.class, pending);
                }
            } else if (item.type == ItemType.REFRESH) {
                // A customization already owned is skipped, so a duplicate adds nothing here.
                manager.inventory.refresh();
            } else if (item.type == ItemType.CUSTOMIZATION && !manager.customizationApi.isOwned(item)) {
                String itemName = item.name;
                manager.inventory.addCustomization(item);
            }
            // Set last, so a later dispose call finds the tutorial shown, skips this branch and
            // only closes.
            manager.player.setTutorialShown(PlayerApi.TutorialType.LOCKBOX_OPEN, true);
        }
        // The opening action runs on selectedSpineBox instead of closing; the popup is closed only
        // when no tutorial item was granted.
        if (item != null) {
            runActions(selectedSpineBox, new com.badlogic.gdx.scenes.scene2d.a_2[]{SpineActor.createSpineActor("opening")});
        } else {
            close();
        }
    }

    @Override
    public void close() {
        // Both actors go to scene2d.m.d in one array before super.close(); tutorialHint may still
        // be null here.
        com.badlogic.gdx.scenes.scene2d.m.d(new com.badlogic.gdx.scenes.scene2d.b[]{tutorialHint, dimOverlay});
        super.close();
    }

    @Override
    protected void showReward(ConsumableItem item) {
        super.showReward(item);
        // After the superclass shows the reward, closeReward is wired to closeListener2 like
        // btn_use.
        com.badlogic.gdx.scenes.scene2d.b closeReward = content.b("closeReward");
        closeReward.e(Integer.MAX_VALUE);
        closeReward.a(closeListener2);
        com.badlogic.gdx.scenes.scene2d.m.e(tutorialHint);
        // A plain TutorialTextPanel with the lockbox-received text replaces the continue panel,
        // anchored to btn_use with the same offsets.
        tutorialHint = ActorBuilders.ofSupplier(content, TutorialTextPanel.tutorialText()).text(Localization.getString("base", "m.tutorial.lockbox-received")).background(dimOverlay).
                placeRelative(content.b("btn_use"), CreateHelper.Align.OUTSIDE_CENTER_TOP, ScreenSize.ultraWide ? -400 : 0, 50).visible(false).build();
        dimOverlay.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.5f, com.badlogic.gdx.scenes.scene2d.a.b.d(0.5f, 0.5f, null)));
        tutorialHint.showAnimated(1.5f);
    }

    /**
     * Shared by btn_use and closeReward: it gives dimOverlay an action built from 0f and 0.5f,
     * then passes itself to event.e.b.
     */
    private com.badlogic.gdx.scenes.scene2d.utils.e closeListener2 = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public void a(InputEvent event) {
            dimOverlay.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.5f, null));
            event.e.b(this);
        }
    };
}
