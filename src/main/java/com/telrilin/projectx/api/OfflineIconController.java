/*
 * Shows an offline icon in the bottom-right corner of the result and finish-activity screens while
 * the platform is not connected. When a screen is shown, it gets the icon if PlatformApi is not
 * ready. A connectivity change updates the current screen according to whether the new state is
 * OFFLINE. A single icon actor is built lazily and moved between stages as needed.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.SetupDoneListener;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.screen.impl.FinishActivityScreen;
import com.telrilin.projectx.screen.impl.SceneResultScreen;

public final class OfflineIconController extends NoticeHandler implements SetupDoneListener {

    /**
     * Only screens of these classes get or lose the icon; other screen classes are left untouched.
     */
    private final Class<? extends Screen>[] screenClasses = ArrayOps.asArray(new Class[]{SceneResultScreen.class, FinishActivityScreen.class});
    private com.badlogic.gdx.scenes.scene2d.ui.e offlineIcon;

    @Override
    public void onNotice(Notice notice) {
        super.onNotice(notice);
        if (notice.is("ScreenApi:EVENT_SCREEN_SHOWN")) {
            Class screenCls = (Class) notice.getArg(0);
            boolean show = !AppCore.getService(PlatformApi.class).isReady();
            showOfflineIcon(screenCls, show);
        } else if (notice.is("connectivity_changed")) {
            Screen currentScreen = AppCore.getService(ScreenManager.class).getCurrentScreen();
            if (currentScreen == null)
                return;
            Object state = notice.getValue(0);
            // Any state other than OFFLINE hides the icon.
            boolean show = state == PlatformApi.ConnectivityState.OFFLINE;
            Class cx = currentScreen.getClass();
            showOfflineIcon(cx, show);
        }
    }

    private void showOfflineIcon(final Class<? extends Screen> cx, final boolean show) {
        com.badlogic.gdx.scenes.scene2d.g stage = AppCore.getService(ScreenManager.class).getScreen(cx).getStage();
        if (ArrayOps.contains(cx, screenClasses)) {
            if (show) {
                if (offlineIcon == null) {
                    offlineIcon = ActorBuilders.imageNamed("base-generic>offline-icon").build();
                }
                // The shared actor is added to this screen's stage and then aligned 20 units in
                // from the bottom-right corner using the -20, 20 offset.
                stage.a(offlineIcon);
                CreateHelper.a(offlineIcon, stage, CreateHelper.Align.BOTTOM_RIGHT, -20.0f, 20.0f);
            } else {
                stage.g(offlineIcon);
            }
        }
    }

    @Override
    public void setupDone() {
        // Notices from ScreenManager and PlatformApi are handled only after this registration,
        // which happens once setup is done.
        registerTypes(ScreenManager.class, PlatformApi.class);
    }
}
