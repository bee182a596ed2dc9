/*
 * Routes requests for HopaScreen and HogScreen through SplashScreen. The requested class and its
 * open parameters are stored in the context as screen and params, and the next screen becomes
 * SplashScreen. Requests made while SplashScreen is current pass unchanged.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.text.ArrayOps;

import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.screen.impl.HogScreen;
import com.telrilin.projectx.screen.impl.HogTutorialScreen;
import com.telrilin.projectx.screen.impl.HopaScreen;
import com.telrilin.projectx.screen.impl.SplashScreen;

/** This controller listener intercepts HOPA and HOG screen openings and redirects them to the SPLASH screen. */
public final class SplashScreenRedirector extends ScreenController {
    //@formatter:off
    @SuppressWarnings("unchecked")
    Class<? extends Screen>[]
            hopaScreens = ArrayOps.toClassArray(HopaScreen.class),
            hogScreens  = ArrayOps.toClassArray(HogScreen.class);
    //@formatter:on

    @Override
    public void onOpen(ScreenManager screenManager, ScreenContext context) {
        // save before splash
        if ((context.currentScreenType != SplashScreen.class) && ArrayOps.contains((Object) context.nextScreenType, hopaScreens)) {
            // Once nextScreenType is SplashScreen, neither later check matches, so a HOPA request
            // is redirected only once.
            context.putParam("screen", context.nextScreenType);
            context.putParam("params", context.openParams);
            context.nextScreenType = SplashScreen.class;
        }

        // A HogScreen request whose context_id HogContext is marked tutorial becomes
        // HogTutorialScreen here; because hogScreens holds only HogScreen, that request then skips
        // the splash redirect below.
        if ((context.currentScreenType != SplashScreen.class) && (context.nextScreenType == HogScreen.class)) {
            HogContext hogContext = (HogContext) ArrayOps.getParam("context_id", context.openParams);
            if (hogContext.tutorial) {
                context.nextScreenType = HogTutorialScreen.class;
            }
        }

        // save before splash
        if ((context.currentScreenType != SplashScreen.class) && ArrayOps.contains((Object) context.nextScreenType, hogScreens)) {
            context.putParam("screen", context.nextScreenType);
            context.putParam("params", context.openParams);
            context.nextScreenType = SplashScreen.class;
        }
    }
}
