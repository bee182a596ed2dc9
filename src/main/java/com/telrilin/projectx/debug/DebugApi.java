/*
 * Sets up debug tooling when the app runs setup(): it loads stored debug flags, copies an
 * externally stored key/value store into the app properties, and may start an HTTP server that
 * serves the timeline report. When a page screen is current and the platform is not WebGL, it also
 * shows chapter-loading progress and a build string on that page. The httpServer field is shared
 * by setup, applyTimelogSettings and dispose: it is null until a server is started and is set back
 * to null once dispose stops it. DebugItems lists labelled debug entries, each grouped by
 * DebugType and optionally carrying an extra payload.
 */
package com.telrilin.projectx.debug;

import cm.common.gdx.GdxGraphicsUtils;
import cm.common.gdx.GdxPlatform;
import cm.common.gdx.GdxProperties;
import cm.common.gdx.api.common.CrashHandler;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.pages.PageScreen;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.gdx.builder.Named;
import cm.common.serial.EnumStorage;
import cm.common.serial.StringKeyStorable;
import cm.common.util.Callbacks;
import cm.common.util.impl.ArrayMap;
import cm.common.util.misc.StringUtils;
import cm.common.util.http.Server;
import cm.common.util.reflect.ReflectUtil;
import cm.common.util.timeline.TimelineReport;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.screen.impl.MissionResultScreen;
import com.telrilin.projectx.screen.impl.minigame.ConnectionWiresScreen;
import com.telrilin.projectx.serialization.ThriftHelper;

import java.io.IOException;

public final class DebugApi extends NoticeAppListener implements Setup {
    /**
     * Null until applyTimelogSettings starts a server, which it does only while this is null, so
     * repeated calls never create a second server; dispose stops the server and clears the field.
     */
    private Server httpServer;
    /**
     * Flags keyed by Keys; of these, only ENABLE_TIMELOG and ENABLE_LOG are read in this class,
     * both by applyTimelogSettings.
     */
    private EnumStorage<Keys> debugPrefs;
    /**
     * String-keyed store registered with ObjectRegistry; setup copies every entry into the app
     * properties as a string.
     */
    private StringKeyStorable externalPrefs;

    private enum Keys {
        ENABLE_TIMELOG,
        ENABLE_LOG,
        DEBUG_CAREER,
        DEBUG_UNLOCK_ALL,
        DEBUG_PURCHASE_OFFERS,
        DEBUG_CHAPTER,
    }

    /**
     * Each entry has a group, a label returned by getName, and an extra that is a dotted context
     * id string, a screen class, or null when the two-argument constructor is used.
     */
    public enum DebugItems implements Named {
        DEV_SP(DebugType.DEVELOPER, "Superpowered"),
        DEV_RENDERER(DebugType.DEVELOPER, "Debug Renderer"),
        DEV_GRAPH(DebugType.DEVELOPER, "Chapter Graph"),
        DEV_MISSION_INFO(DebugType.DEVELOPER, "Mission Info"),
        DEV_CHARACTER_ANIM_TEST(DebugType.DEVELOPER, "Anim Test"),
        DEV_HOG_DIFF_EDITOR(DebugType.DEVELOPER, "hogDiffEditor"),
        DEV_CUSTOMIZATION(DebugType.DEVELOPER, "Customization"),
        DEV_ANIMATION_TEST(DebugType.DEVELOPER, "AnimationTest"),
        DEV_CASE_REPORT(DebugType.DEVELOPER, "Case report"),
        DEV_SYNC_WITH_SERVER(DebugType.DEVELOPER, "Sync with server"),
        DEV_DISABLE_ASSET_UPDATE(DebugType.DEVELOPER, "Update Enabled"),
        DEV_ID_TO_CLIPBOARD(DebugType.DEVELOPER, "Copy AppID"),
        DEV_DEBUG_CRASH(DebugType.DEVELOPER, "CrashGame"),
        DEV_ADVERT_SHOW(DebugType.DEVELOPER, "Show AD"),
        DEV_SHARE_LINK(DebugType.DEVELOPER, "Share link"),
        DEV_SKIP_TUTORIAL(DebugType.DEVELOPER, "Skip Tutorial"),
        DEV_SHOW_ACHIEVEMENTS(DebugType.DEVELOPER, "Show achievements"),

        QA_UNLOCK(DebugType.QA, "Unlock HOGs"),
        QA_RESET(DebugType.QA, "Reset Progress"),
        QA_HINT_CHEAT(DebugType.QA, "hintCheat"),
        QA_OFFLINE(DebugType.QA, "Offline"),
        QA_INVENTORY(DebugType.QA, "Inventory "),
        QA_OPEN_LOCKBOXES(DebugType.QA, "Open Lockboxes"),
        QA_FINALIZE_TRANSACTIONS(DebugType.QA, "Finalize transaction"),
        QA_RESTORE_NONCONSUMABLE_TRANSACTIONS_IOS(DebugType.QA, "Restore iOS nonconsumable"),
        QA_SAFEZONES(DebugType.QA, "Safezones"),

        MG_SCOPE(DebugType.MINIGAME, "Scope", "ch0.chemicalanalysis.story.bloodiedclotheschemanalysis"),
        MG_REPORT(DebugType.MINIGAME, "Case Report", MissionResultScreen.class),
        MG_PUZZLE(DebugType.MINIGAME, "Puzzle", "ch2.jigsawpuzzle.story.jigsawpuzzlem24b1"),
        MG_PUZZLE_HAPPY_FAMILY(DebugType.MINIGAME, "Puzzle Happy Family", "ch0.jigsawpuzzle.story.happyfamilypuzzle"),
        MG_TRIANGULATION(DebugType.MINIGAME, "Trianglulation", "ch2.triangulation.story.triangulationm271"),
        MG_LOCKPICK(DebugType.MINIGAME, "Lock pick", "ch2.lockpicking.story.lockpickingm3a"),
        MG_FINDING_CLUE(DebugType.MINIGAME, "Finding Business Card", "ch2.findingclues.story.findingcluesm11"),
        MG_FINDING_CLUE3(DebugType.MINIGAME, "Finding Purse", "ch2.findingclues.story.findingcluesm20c1"),
        MG_AUTOPSY(DebugType.MINIGAME, "Autopsy", "ch2.autopsy.story.autopsym21"),
        MG_TEST_CASEBOARD(DebugType.MINIGAME, "CaseBoard"),
        MG_SEARCH_AREA(DebugType.MINIGAME, "SearchArea", "ch2.minigame.search_for_area2"),
        MG_BASEMENT_SCRIPT(DebugType.MINIGAME, "BasementScript", "ch0.cutscene.basement_monster_in_the_dark"),
        MG_DECISION(DebugType.MINIGAME, "Decide!", "ch0.decision.story.ch0storydecision"),
        MG_WIRES(DebugType.MINIGAME, "ConnectWires", ConnectionWiresScreen.class),

        HOG_ALL_ITEMS(DebugType.HOG, "All Items"),
        HOG_COLLECT_BY_NAME(DebugType.HOG, "Collect by Name"),
        HOG_CONSTANT_HINT(DebugType.HOG, "Highlight Items"),

        DLG_ANIMATION(DebugType.DIALOGUE, "Skip Animation"),
        DLG_GRAPH(DebugType.DIALOGUE, "Graph"),
        DLG_DEBUG_INFO(DebugType.DIALOGUE, "Debug Info"),
        ;

        private final DebugType type;
        private final String label;
        private Object extra;

        /** The menu group an entry is listed under. */
        enum DebugType { DEVELOPER, QA, MINIGAME, HOG, DIALOGUE }

        @Override
        public CharSequence getName() {
            return label;
        }

        /**
         * Delegates with a null extra.
         */
        DebugItems(DebugType type, String label) {
            this(type, label, null);
        }

        DebugItems(DebugType type, String label, Object extra) {
            this.type = type;
            this.label = label;
            this.extra = extra;
        }
    }

    @Override
    public void setup() {
        debugPrefs = new EnumStorage<DebugApi.Keys>("debugApi.brb", "daerasda");
        debugPrefs.dispose();
        // The object returned by the registry's attach is the one kept and read from below.
        externalPrefs = AppCore.getService(ObjectRegistry.class).attach(new StringKeyStorable("debugExternalApi.brb", "daerasda"));
        ArrayMap map = externalPrefs.getMap();
        // Walks indices 0 to size-1 of the raw key and value arrays; the keys must be Strings or
        // the cast fails, and a null value becomes the text "null" through String.valueOf.
        for (int i = 0; i < map.size; i++) {
            AppCore.setProperty(((String[]) map.keys)[i], String.valueOf(map.values[i]));
        }

        DebugItems.QA_OFFLINE.toString();
        // The stored flags are applied first; if the timeLog property is set, the flag is also
        // saved and the settings applied again, and that second pass starts a server only if the
        // first one did not.
        applyTimelogSettings();
        if (GdxProperties.getBoolean("timeLog")) {
            debugPrefs.put(Keys.ENABLE_TIMELOG, true);
            debugPrefs.saveIfDirty();
            applyTimelogSettings();
        }
        // Progress and build info are wired only when a page screen exists and the platform is not
        // WebGL; the first content of the page shows progress and the second shows the build
        // string.
        final PageScreen page = AppCore.getService(ScreenManager.class).getState();
        if (page != null && !GdxPlatform.isWebGL()) {
            AppCore.getService(ConfigApi.class).chapterLoader.progress.listener = new Callbacks.IntConsumer() {
                @Override
                public void accept(final int value) {
                    // The anonymous Runnable captures value, so each posted update shows the
                    // progress value that accept received.
                    AppCore.postIdle(new Runnable() {
                        @Override
                        public void run() {
                            page.first.content.setText(StringUtils.formatInt(value));
                        }
                    });
                }
            };
            String cfg = ThriftHelper.findFieldName(ConfigApi.getEnvironment());
            // Joins versionCode (0 when unset), the environment's field name and a fixed suffix,
            // e.g. versionCode 42 with field name NAME gives "42-NAME-1.12.6".
            cfg = GdxProperties.getInt("versionCode", 0) + "-" + cfg + "-1.12.6";
            if (!GdxPlatform.isWebGL()) {
                page.second.content.setText(cfg);
            }
        }
    }

    /**
     * Starts at most one timeline server, and only while ENABLE_TIMELOG is true; it changes the
     * log level only when ENABLE_LOG has a stored value.
     */
    private void applyTimelogSettings() {
        if (debugPrefs.getOrDefault(Keys.ENABLE_TIMELOG, false) && httpServer == null) {
            // Timeline recording is switched on before the server that serves it is created.
            TimelineReport.getInstance().enabled = true;
            if (httpServer != null || Gdx.app.getType() == Application.ApplicationType.WebGL) {
                throw new IllegalStateException();
            }
            // The server class is taken from the HTTP_SERVER_IMPL property and created
            // reflectively, so that property must hold a Server class that ReflectUtil can
            // instantiate.
            httpServer = (Server) ReflectUtil.newInstance((Class) AppCore.getProperties().get("HTTP_SERVER_IMPL"));
            httpServer.setDefaultPort();
            try {
                // start returns the server thread, which the crash handler then names after the
                // port the server uses.
                Thread thread = httpServer.start();
                AppCore.getService(CrashHandler.class).setThreadName(thread, "debugHttpServer-" + httpServer.getPort());
            } catch (IOException e) {
                CrashHandler.throwCallFailed(e, this, Integer.valueOf(9876));
            }
            // The report is registered under /timelog only after start has been attempted.
            httpServer.register(TimelineReport.getInstance(), "/timelog");
        }
        // The log level is changed only when getAs returns a non-null value for ENABLE_LOG; the
        // flag then selects 3 when true and 1 when false.
        if (debugPrefs.getAs(Keys.ENABLE_LOG, (Class) null) != null) {
            GdxGraphicsUtils.setLogLevel(debugPrefs.getOrDefault(Keys.ENABLE_LOG, false) ? 3 : 1);
        }
    }

    /**
     * Stops the server only if one exists and is still running, then clears the field. Exceptions
     * from the stop path are caught, so super.dispose() still runs.
     */
    @Override
    public void dispose() {
        if (httpServer != null && httpServer.isRunning()) {
            try {
                Server server = httpServer;
                if (server == null) throw new IllegalStateException();
                try {
                    server.stop();
                } catch (IOException e) {
                    CrashHandler.throwCallFailed(e, this);
                }
                // Clearing the field lets a later applyTimelogSettings call create a new server.
                httpServer = null;
            } catch (Exception ignored) {}
        }
        super.dispose();
    }
}
