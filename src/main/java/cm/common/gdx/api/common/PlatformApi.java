/*
 * Holds platform state flags and default hooks on top of NoticeHandler. isIdle and isReady combine
 * the pause, keyboard, busy, background, interaction-lock and ad flags into a single readiness
 * answer. The check and capability methods return fixed values, and initialize calls four of them.
 * ConnectionType maps numeric network codes to constants, and sendSupportEmail builds a mailto
 * text from device properties and opens it through Gdx.net.
 */
package cm.common.gdx.api.common;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.StringBuilder;

public class PlatformApi extends NoticeHandler {
    boolean paused;
    public boolean busy;
    boolean interactionLocked;
    public boolean keyboardShown;
    public boolean backgrounded;
    public boolean fullscreen;
    public boolean adShowing;

    /**
     * Stays null until set, and isOnline reports false then.
     */
    public ConnectivityState connectivityState;

    public enum ConnectivityState {
        ONLINE,
        OFFLINE
    }

    public enum ConnectionType {
        NA(-1),
        MOBILE(0),
        WIFI(1),
        MOBILE_MMS(2),
        MOBILE_SUPL(3),
        MOBILE_DUN(4),
        MOBILE_HIPRI(5),
        WIMAX(6),
        BLUETOOTH(7),

        TYPE_DUMMY(8),
        TYPE_ETHERNET(9);

        private final int code;

        ConnectionType(int code) { this.code = code; }

        /**
         * Scans all constants in turn. An unknown code such as 42 falls back to NA, while
         * fromCode(9) gives TYPE_ETHERNET.
         */
        public static ConnectionType fromCode (int v) {
            for (ConnectionType it : ConnectionType.values()) {
                if (it.code == v) return it;
            }
            return NA;
        }
    }

    public void onShow() { }
    public void onHide() { }

    public static void sendSupportEmail(String userId, String deviceId) {
        String deviceName = AppCore.getProperty("deviceModel");
        // A blank deviceModel property becomes "n/a".
        if (StringUtils.isBlank(deviceName)) deviceName = "n/a";


        String deviceSoftware = AppCore.getProperty("deviceSoftware");
        // Only deviceSoftware has a fallback: platformType "android" with no deviceSoftware gives
        // "android:n/a", while a null platformType shows as "null".
        String platformInfo = AppCore.getProperty("platformType") + ":" + ((deviceSoftware != null) ? deviceSoftware : "n/a");

        StringBuilder buffer = TextBuilder.getInstance()
                .resetBuffer()
                .a("mailto:support@game-studio.example?subject=The X-files: Deep State&body=To: X-Files Department Support")
                .a("\nFrom: Agent ").a(userId)
                .a("\nFBI Agent Badge number: ").a(deviceId)
                .a("\nX-Files investigation app version: ").a("1.12.6")
                .a("\nInvestigation tool model and OS: ").a(deviceName).a(" / ").a(platformInfo)
                .a("\n\nUnfortunately I've encountered some troubles during my investigation.\n")
                .a("My problem is ... (DESCRIBE YOUR PROBLEM HERE)\n\n")
                .a("Await further instructions.\n");

        buffer.a(" ", "%20");
        buffer.a("\n", "%0A");

        Gdx.net.openURI(buffer.toString());

    }

    public ConnectionType getConnectionType() {
        return ConnectionType.NA;
    }

    /**
     * The four hook results are discarded and true is always returned.
     */
    public boolean initialize () {
        checkDevice();
        needsUpdate();
        supportsBackground();
        isDebugBuild();
        return true;
    }

    public boolean isReady () {
        // Example: after setGameplayActive(true), isIdle is false, so isReady is false. A showing
        // ad also blocks readiness even when idle with interaction enabled.
        return isIdle() && isInteractionEnabled() && !adShowing;
    }

    /** Gameplay keeps the platform busy (no ads or other interruptions are ready meanwhile). */
    public void setGameplayActive(boolean active) {
        busy = active;
    }

    public boolean isIdle() {
        // Any one of these four flags makes the platform non-idle.
        return !(paused || keyboardShown || busy || backgrounded);
    }

    public final boolean isInteractionEnabled () {
        return !interactionLocked;
    }

    public final void setInteractionEnabled (boolean v) {
        interactionLocked = !v;
        // Enabling interaction also clears adShowing, while disabling it leaves adShowing as it
        // was.
        if (v) adShowing = false;
    }

    public boolean checkDevice() { return true; }
    public boolean needsUpdate() { return false; }
    public boolean supportsBackground() { return true; }
    public String getStoreUrl() {return "";}
    public boolean isDebugBuild() { return false; }
    public void onNetworkChanged(boolean isOnline) { }

    /** Online as the last server ping found it. */
    public boolean isOnline() { return connectivityState == ConnectivityState.ONLINE; }
    /**
     * getConnectionType here always yields NA, so this stays false unless an override reports
     * another type.
     */
    public boolean isNetworkAvailable() { return getConnectionType() != ConnectionType.NA; }

    private boolean sessionStarted;
    public boolean isSessionStarted() { return sessionStarted; }
    public void setSessionStarted(boolean started) { sessionStarted = started; }
}
