/*
 * Dialog that offers a reward for connecting Facebook. Each time it is shown, it works out the
 * bonus from the configured day table and moves the next prompt one day ahead. The "get" button
 * closes the dialog and starts sign-in. The "no" button sets the next prompt time to
 * Long.MAX_VALUE. A successful sign-in runs onConnected before queueing the success message; a
 * failed one only queues the failure message.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.InternetRequiredClickListener;
import com.telrilin.projectx.api.MessagePopupQueue;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.screen.DialogPopup;

import java.util.Map;
import java.util.Set;

public class ConnectFbPopup extends DialogPopup {
    /**
     * Optional hook, run only after a successful Facebook sign-in.
     */
    public Runnable onConnected;

    public ConnectFbPopup() {
        super("base.popup.connect_to_fb");

        addButtonListener("get", new InternetRequiredClickListener() {
            @Override
            public final void onEvent(InputEvent event) {
                // The dialog is closed before sign-in starts, so the outcome is reported through
                // MessagePopupQueue rather than through this dialog.
                close();

                SocialType.FACEBOOK.requestHandler.signIn(new Callbacks.BooleanConsumer() {
                    @Override
                    public final void accept(boolean successful) {
                        if (successful) {
                            CommonUtils.runIfPresent(onConnected);
                        }
                        AppCore.getService(MessagePopupQueue.class).findType(successful ? Localization.getString("base", "m.fb.login-successful") : Localization.getString("base", "m.fb.login-failed"));
                    }
                });
            }
        });

        addButtonListener("no", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                // Declining pushes the next prompt time as far ahead as a long allows, replacing
                // the one-day step that onShow wrote.
                AppCore.getService(StatisticsApi.class).setNextPromptTime(Long.MAX_VALUE);
                close();
            }
        });
    }

    @Override
    protected final void onShow() {
        super.onShow();

        Set<Map.Entry<Integer, Integer>> entries = AppCore.getService(ConfigApi.class).chapterLoader.session.gifts.facebookConnectReward.entrySet();
        // Day number counted from install, starting at 1: 36 hours after install gives 129600000 /
        // 86400000 = 1, plus 1, so day 2.
        long currentDay = (System.currentTimeMillis() - AppCore.getService(StatisticsApi.class).getInstallTime()) / (24 * 3600000) + 1;

        int bonus = 0;
        // The entry seen last whose day key is at most currentDay wins. With entries {1:10, 3:25}
        // on day 2 the bonus is 10. With no entries, or a day below every key, the bonus stays 0.
        for (Map.Entry<Integer, Integer> entry : entries) {
            bonus = currentDay >= entry.getKey() ? entry.getValue() : bonus;
        }

        setLabelText("get_now_btn_text", Localization.format("base", "pp.connect-to-fb.0-now", bonus));

        // Every show moves the next prompt to 24 hours from now, overwriting any earlier value.
        long nextPrompt = System.currentTimeMillis() + 24 * 3600000;
        AppCore.getService(StatisticsApi.class).setNextPromptTime(nextPrompt);
    }
}
