package cm.common.gdx.app.input;

/**
 * When a click listener fires: on the click (CLICK) or on the touch-down (TOUCH).
 */
public enum ListenerMode {
	CLICK, TOUCH
}
