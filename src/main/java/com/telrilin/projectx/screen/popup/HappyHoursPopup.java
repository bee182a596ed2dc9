/*
 * Popup that shows one happy-hour bonus at a time. accept passes the item to setActive with false,
 * fills the player name, title, description and timer from the bonus config, and places the bonus
 * image in the holder. The button asks InventoryApi for the next happy hour. If there is one, the
 * button shows it through accept; if not, it hides the popup, so several bonuses can be stepped
 * through in one popup.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.HappyHourBonus;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.gen.overlay.TimerLabel;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.screen.DialogPopup;

public class HappyHoursPopup extends DialogPopup implements Consumer<ConsumableItem> {
    /**
     * A single image actor is reused for every bonus. Each accept passes it the bonus name and
     * places it in the holder again.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.e happyHoursView = ActorBuilders.emptyImage(content).build();
    final InventoryApi inventoryApi = AppCore.getService(InventoryApi.class);

    public HappyHoursPopup() {
        super("base.popup.happy_hours");

        content.b("button").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                ConsumableItem nextHappyHour = inventoryApi.nextHappyHour();
                // A null next happy hour ends the sequence and hides the popup; otherwise the same
                // popup is refilled.
                if (nextHappyHour == null) {
                    HappyHoursPopup.this.hide();
                } else {
                    HappyHoursPopup.this.accept(nextHappyHour);
                }
            }
        });
    }

    @Override
    public final void accept(ConsumableItem item) {
        // Each shown item is passed to setActive with false before its config is read.
        inventoryApi.setActive(item, false);

        // The config is looked up by the item's boosterId; every text and the timer duration below
        // come from it.
        HappyHourBonusConfig bonusConfig = AppCore.getService(ConfigApi.class).getHappyHourBonus(item.boosterId);
        ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("popup_title")).d(AppCore.getService(PlayerApi.class).getName());
        ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("title")).a(Localization.getString("base", bonusConfig.nameLocKey));
        ((com.badlogic.gdx.scenes.scene2d.ui.f) content.b("description")).a(Localization.getString("base", bonusConfig.descriptionLocKey));
        ((TimerLabel) content.b("timer")).setDuration(bonusConfig.duration);

        com.badlogic.gdx.scenes.scene2d.b holder = content.b("holder");
        happyHoursView.b(HappyHourBonus.happyHourName(bonusConfig));
        CreateHelper.b(holder, happyHoursView);
    }
}
