/*
 * Shows a reward notification and marks it claimed as soon as it arrives. accept() first adds the
 * reward id to MailboxApi's claimed rewards and flushes them to storage. It then fills the title
 * and description and picks one of two layouts. With no customizations, it shows an item image and
 * reward text; otherwise it shows a character preview wearing the equipped items, with each
 * rewarded customization swapped into its slot. removeCustomization() drops the current item for a
 * slot before the rewarded one is added.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.util.functional.Consumer;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryItemIds;
import com.telrilin.projectx.api.notification.MailboxApi;
import com.telrilin.projectx.gen.overlay.CharacterView2;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.CustomizationHelper;
import com.telrilin.projectx.model.player.CustomizationItem;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.notification.RewardNotification;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.screen.DialogPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameRewardPopup extends DialogPopup implements Consumer {
    private final ConfigApi configApi = AppCore.getService(ConfigApi.class);

    @Override
    public void accept(Object data) {
        RewardNotification reward = (RewardNotification) data;
        // clear reward
        MailboxApi mailboxApi = AppCore.getService(MailboxApi.class);
        // The claim is stored and flushed before any widget is filled.
        mailboxApi.getClaimedRewards().add(reward.id);
        mailboxApi.storage.put(MailboxApi.MailKey.MINIGAME_REWARDS, mailboxApi.getClaimedRewards());
        mailboxApi.storage.flush();

        setText("title", (CharSequence) Localization.getString("base", reward.title));
        setText("description", (CharSequence) Localization.getString("base", reward.text));
        HashMap<String, Long> consumables = reward.consumables;
        ArrayList<CustomizationItem2> customizationItems = reward.customizations;
        String rewardText = "";

        // ArrayOps.isEmpty on the customizations chooses the layout; the consumables decide only
        // the image and text.
        if (ArrayOps.isEmpty(customizationItems)) {// is consumable
            hideActor("reward_count");
            hideActor("avatar_holder");
            com.badlogic.gdx.scenes.scene2d.b closeButton = getActor("close");
            com.badlogic.gdx.scenes.scene2d.b bg = content.b("background");
            CreateHelper.a(bg.r_2 + bg.t * 0.5f, closeButton);

            rewardText = "";
            // Each key overwrites the image and text, so with several consumables the last one in
            // HashMap order remains. The text always starts with x1 whatever count the map holds,
            // and an empty map leaves it blank.
            for (String key : consumables.keySet()) {
                ConsumableItem item = configApi.getConsumable(key);
                setImage("image", InventoryItemIds.consumableName(item));
                rewardText = "x1 " + item.name.toUpperCase();
            }
        } else {// is customization
            hideActor("image");
            CharacterView2 avatarHolder = (CharacterView2) getActor("avatar_holder");
            avatarHolder.a(Touchable.disabled);

            CustomizationApi customizationApi = AppCore.getService(CustomizationApi.class);
            CustomizationItem.CustomizationGender gender = customizationApi.getGender();
            avatarHolder.setCurrentItem(customizationApi.viewFor(gender, CustomizationApi.ViewDirection.RIGHT));
            // Builds the preview from the equipped items, with each reward substituted slot by
            // slot.
            List<CustomizationItem> equipped = ArrayOps.toList(customizationApi.getEquipped());
            for (CustomizationItem2 customizationItem2 : customizationItems) {
                CustomizationItem customizationItem = new CustomizationItem(customizationItem2);
                // Removing first means that a rewarded item replaces the equipped item of the same
                // gender and slot instead of sitting beside it.
                removeCustomization(equipped, customizationItem.gender,
                        CustomizationItem.CustomizationSlot.of(customizationItem2.slot));
                equipped.add(customizationItem);
            }
            CustomizationHelper.applyCustomization(avatarHolder.spineActor, gender, equipped);

            // As in the consumable branch, the last consumable key wins. With no consumables,
            // rewardText stays empty even though reward_val is still set to x2.
            for (String key : consumables.keySet()) {
                ConsumableItem item = configApi.getConsumable(key);
                setImage("image", InventoryItemIds.consumableName(item));
                rewardText = Localization.getString("base", "pp.game-reward.reward-text") + " AND x" + item.name.toUpperCase();
            }
            setText("reward_val", (CharSequence) "x2");
        }
        setText("reward_text", (CharSequence) rewardText);
    }

    public GameRewardPopup() {
        super("base.popup.game_reward");
    }

    /**
     * Removes at most one item, the first whose gender and slot both match. The break also ends
     * the index loop right after the list shifts.
     */
    private static void removeCustomization(List<CustomizationItem> equipped,
            CustomizationItem.CustomizationGender gender, CustomizationItem.CustomizationSlot slot) {
        for (int i = 0; i < equipped.size(); i++) {
            CustomizationItem item = equipped.get(i);
            if (item.gender == gender && item.slot == slot) {
                equipped.remove(i);
                break;
            }
        }
    }
}
