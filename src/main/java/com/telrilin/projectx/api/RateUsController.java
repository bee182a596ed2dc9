/*
 * Asks the player to rate the game once enough item-hunt sessions are finished. setup opens the
 * persistent store and, while the game is unrated, subscribes to session-finish notices on Android
 * outside WebGL and installs a screen controller. A finished session only marks a popup as
 * pending. The controller then shows it the next time MissionScreen opens, so the prompt does not
 * interrupt the session itself.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.serial.StringKeyStorable;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.popup.RatePopup;

public class RateUsController extends NoticeHandler implements Setup {
    public StringKeyStorable prefs;
    private boolean hogPopupPending;

    @Override
    public void setup() {
        prefs = AppCore.getService(ObjectRegistry.class).attach(new StringKeyStorable("rateus.save", "RATEUS_SAVE_KEY_PLACEHOLDER"));
        if (!GdxPlatform.isWebGL() && !isRated() && Gdx.app.e() == Application.ApplicationType.Android) {
            registerType(ItemHuntController.class);
        }
        if (!isRated()) {
            AppCore.getService(ScreenManager.class).setController(new RateUsScreenListener());
        }
    }

    @Override
    public void onNotice(final Notice notice) {
        {
            if (notice.is("EVENT_HOG_FINISED")) {
                // More than 86,400,000 ms (one day) must have passed since popup_shown_time; when
                // no time is stored, the default of 0 makes this true.
                boolean cooldownPassed = System.currentTimeMillis() - prefs.getLong("popup_shown_time", 0L) > 1000 * 60 * 60 * 24;
                // Also requires a ready platform and at least 3 finished sessions in the
                // statistics store.
                if (!isRated() && AppCore.getService(PlatformApi.class).isReady()
                        && AppCore.getService(StatisticsApi.class).storage.getInt(StatisticsApi.StatsKey.hogCount) >= 3 && cooldownPassed) {
                    hogPopupPending = true;
                }
            }
        }
    }

    public final void markRated() {
        prefs.put("rated", Boolean.valueOf(true));
    }

    private boolean isRated() {
        return prefs.getBoolean("rated", false);
    }

    private final class RateUsScreenListener extends ScreenController {

        @Override
        public void onOpen(ScreenManager screenManager, ScreenManager.ScreenContext context) {
            // The pending flag is cleared before showing, so each pending flag produces at most
            // one prompt.
            if (hogPopupPending && context.nextScreenType == MissionScreen.class && !isRated()) {
                hogPopupPending = false;
                // display rate popup
                if (Application.ApplicationType.iOS == Gdx.app.e()) {
                    markRated();
                    AppCore.getService(PlatformApi.class).onShow();
                } else {
                    AppCore.getService(PopupManager.class).showPopupOn(MissionScreen.class, RatePopup.class);
                }
            }
        }
    }
}
