package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.notice.Notice;
import cm.common.util.Callbacks;

import com.telrilin.projectx.screen.VersusScreen;

/**
 * The versus splash shown before a HOPA or HOG scene (SplashScreenRedirector stores the requested
 * screen under "screen" and its open params under "params") and while the game starts (StartupFlow
 * passes a "runnable" that is handed the step which goes on). The stored screen opens after
 * SHOW_TIME, or when the runnable runs the step it was handed.
 */
public class SplashScreen extends VersusScreen {
    public static final float SHOW_TIME = 1.5f;

    final Runnable openNext = new Runnable() {
        @Override
        public void run() {
            Class<? extends Screen> next = params.get("screen");
            Object[] nextParams = params.get("params");
            if (next != null) {
                manager.openScreenArgs(next, nextParams == null ? new Object[0] : nextParams);
            }
        }
    };

    public SplashScreen() {
        addNoticeTypes(ScreenManager.class);
    }

    /** Once shown (the manager's notice that it is current; onShow is the app's pause). */
    @Override
    public void onNotice(Notice notice) {
        super.onNotice(notice);
        if (!notice.is("ScreenApi:EVENT_SCREEN_SHOWN", SplashScreen.class)) return;
        Callbacks.Consumer<Runnable> runnable = params.get("runnable");
        if (runnable != null) {
            runnable.accept(openNext);
        } else {
            runActionAfter(openNext, SHOW_TIME);
        }
    }
}
