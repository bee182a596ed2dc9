/*
 * Reacts to screen and chapter notices to load and unload assets. When the loading screen appears,
 * it starts loading the title scene; when AppContext.instance.enabled is false, it also loads
 * fonts and base localization and removes the loading screen. When the mission screen appears, it
 * hides customization and readies the shop bank popup, loading its bundle first if needed. When a
 * different chapter finishes loading, it unloads the previous chapter's non-image assets and its
 * spine folder, and removes that chapter's config entry.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.api.assets2.AssetBundle;
import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.util.misc.StringUtils;

import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ConfigEntry;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.screen.ScreenFactory;
import com.telrilin.projectx.screen.impl.CustomizationScreen;
import com.telrilin.projectx.screen.impl.LoadingScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.popup.ShopBankPopup;

import java.util.ArrayList;

public class ScreenEventHandler extends NoticeHandler implements Setup {
    /**
     * Fetched when the handler is constructed, so the ScreenManager service must exist before this
     * object is created.
     */
    public ScreenManager screenApi = AppCore.getService(ScreenManager.class);
    public boolean paused;
    public boolean playerFlag;
    ArrayList<Mission> pendingMessages = new ArrayList<>();

    public ScreenEventHandler() {
        registerAll(this, ScreenManager.class, ChapterApi2.class);
    }

    @Override
    public final void setup() {
        // Read in setup, after services are available, rather than in the constructor.
        playerFlag = AppCore.getService(PlayerApi.class).isNewPlayer;
    }

    @Override
    public final void onNotice(Notice notice) {
        if (notice.is("ScreenApi:EVENT_SCREEN_SHOWN")) {
            Class screen = (Class) notice.getArg(0);
            if (screen == LoadingScreen.class) {
                AppCore.getService(SceneLoader.class).sceneService.load("base.screen.title", SceneVO.class);
                if (!AppContext.instance.enabled) {
                    Font.load();
                    Localization.preload("base");
                    LoadingScreen loadingScreen = (LoadingScreen) screenApi.getScreen(LoadingScreen.class);
                    screenApi.removeScreen(loadingScreen.screenClass);
                }
            } else if (screen == MissionScreen.class) {
                screenApi.hideScreen(CustomizationScreen.class);
                // preload the shop bank popup resources
                PopupManager popups = AppCore.getService(PopupManager.class);
                AssetBundle bundle = popups.screens.getResources().get(ShopBankPopup.class);
                // An unloaded bundle is loaded asynchronously, and PopupLoadCallback receives the
                // popup class; when the bundle is already loaded, or none is registered, the popup
                // is created directly.
                if (bundle != null && !bundle.loaded) {
                    AssetLoader assetLoader = AppCore.getService(AssetLoader.class);
                    assetLoader.loadWithLoader(ScreenFactory.getPopupName(ShopBankPopup.class), AssetBundle.class, new com.badlogic.gdx.assets.loader.a_2.a(bundle));
                    assetLoader.addCallback(new PopupLoadCallback(popups, ShopBankPopup.class));
                } else {
                    popups.getOrCreatePopup(ShopBankPopup.class);
                }
            }
        } else if (notice.is("finish_mission")) {
            notice.getArg(0);
        } else if (notice.is("chapter_loaded")) {
            ConfigEntry chapter = (ConfigEntry) notice.getArg(0);
            String beforeId = (String) notice.getArg(1);
            String curId = chapter.data.id;
            // Unloading happens only on a switch between chapters: the first load, with a null
            // previous id, and a reload of the same id both leave assets alone.
            if (beforeId != null && !StringUtils.isEqual(beforeId, curId)) {
                // unload chapter assets
                if (!AppContext.instance.enabled) {
                    AssetLoader assetLoader = AppCore.getService(AssetLoader.class);
                    com.badlogic.gdx.utils.a_2<String> assets = assetLoader.getManager().d();
                    String spinePath = "spine/" + beforeId;
                    for (String asset : assets) {
                        // Assets under the old chapter id are unloaded except .jpg and .png
                        // images, while everything under spine/<id> goes regardless of type: for
                        // "ch1", "ch1/scene.json" and "ch1-items.atlas" are unloaded, "ch1/bg.png"
                        // and "ch10-items.atlas" stay and "spine/ch1/hero.atlas" is unloaded.
                        if ((isUnder(asset, beforeId) && !asset.endsWith(".jpg") && !asset.endsWith(".png")) || isUnder(asset, spinePath)) {
                            if (assetLoader.contains(asset)) {
                                assetLoader.unload(asset);
                            }
                        }
                    }
                    // The old chapter's config entry is dropped only in the same branch that
                    // unloads its assets.
                    AppCore.getService(ConfigApi.class).chapterLoader.entries.remove(beforeId);
                }
            }
        }
    }

    /** The prefix must end at a separator: "ch1" takes "ch1/x" and "ch1-items.atlas", not "ch10-items.atlas". */
    private static boolean isUnder(String asset, String prefix) {
        // The length check keeps charAt in range and excludes the bare prefix: for "ch1", "ch1_x"
        // is taken because '_' is not a letter or digit, but "ch1" itself is not.
        return asset.startsWith(prefix) && asset.length() > prefix.length() && !Character.isLetterOrDigit(asset.charAt(prefix.length()));
    }
}
