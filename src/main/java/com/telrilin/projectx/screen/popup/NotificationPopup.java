/*
 * Shows four notification switches (refill, gifts, friends and news), each a StatefulImageButton
 * linked to one SettingsApi.GameSettings entry. Each button starts selected to match its setting,
 * and every click writes the button's selected state back into that setting.
 */
package com.telrilin.projectx.screen.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.screen.components.StatefulImageButton;

public class NotificationPopup extends DialogPopup {

    public NotificationPopup() {
        super("base.popup.notification");

        bindSettingToggle("refilling", SettingsApi.GameSettings.NOTIFICATIONS_REFILL);
        bindSettingToggle("gifts",     SettingsApi.GameSettings.NOTIFICATIONS_GIFTS);
        bindSettingToggle("friends",   SettingsApi.GameSettings.NOTIFICATIONS_FRIENDS);
        bindSettingToggle("news",      SettingsApi.GameSettings.NOTIFICATIONS_NEWS);
    }

    /**
     * The setting is read here only, at construction. After that, the listener copies
     * button.isSelected() into the setting each time a click arrives.
     */
    private void bindSettingToggle(String id, final SettingsApi.GameSettings setting) {
        final StatefulImageButton button = (StatefulImageButton) content.findActor(id);
        button.setSelected(setting.isEnabled());
        button.addListener((com.badlogic.gdx.scenes.scene2d.f) new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                setting.setEnabled(button.isSelected());
            }
        });
    }
}
