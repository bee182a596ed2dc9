package com.telrilin.projectx.screen;

/**
 * A screen of the game's menus that follows the notices of the services it names.
 */
public class GameScreen extends BaseScreen {

    /** registerNotices subscribes the screen to these services' notices, unregisterNotices drops them. */
    protected final void subscribeTo(Class<?>... services) {
        addNoticeTypes(services);
    }
}
