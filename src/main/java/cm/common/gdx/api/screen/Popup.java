package cm.common.gdx.api.screen;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A group shown above a screen by the screen manager. showPopupOn queues it (PENDING) until its
 * screen is current, then attaches it to the popup layer and shows it; close() hides it, takes it off
 * the layer (once the event that closed it has reached all its listeners) and out of the manager's popups,
 * shows the screen again when no covering popup is left and runs closeCallback.
 */
public abstract class Popup extends com.badlogic.gdx.scenes.scene2d.c {

	public enum PopupState { PENDING, SHOW, CLOSED }

	public ScreenManager manager;

	public Class<? extends Screen> screenType;

	public PopupState state;

	/** Whether it may be shown over another stackable popup, rather than waiting for it to close. */
	public boolean stackable;

	/** Whether the screen below is hidden while it shows. */
	public boolean coversScreen;

	/** Whether the back key leaves it open. */
	public boolean ignoresBack;

	public Runnable closeCallback;

	/** Checks, with assertions on, that the popups shown are all in the popup layer. */
	public static void validateStack() {
		assert instances.isEmpty() || instances.stream().allMatch(p -> p.state != PopupState.SHOW || p.k_2 != null)
			: "a shown popup is not attached";
	}

	private static final java.util.Set<Popup> instances = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Popup, Boolean>());

	public Popup() {
		instances.add(this);
		c(ScreenSize.width, ScreenSize.height);
	}

	/** Adds it to the manager's popup layer (or the screen's stage), the size of the screen. */
	public void attach(Screen screen) {
		c(ScreenSize.width, ScreenSize.height);
		com.badlogic.gdx.scenes.scene2d.l overlay = manager == null ? null : manager.getOverlay();
		com.badlogic.gdx.scenes.scene2d.g layer = overlay == null ? null : overlay.e.<com.badlogic.gdx.scenes.scene2d.g>o("popup_layer");
		(layer != null ? layer : screen.getStage()).a(this);
	}

	public void show() {
		state = PopupState.SHOW;
		b(true);
		onShow();
	}

	/** Dismisses it (the merge popup once the merge is through, a popup with nothing left to show): hidden, told so, and closed. */
	public void hide() {
		b(false);
		onHide();
		close();
	}

	/** Told each time it shows and hides; the popups override them. */
	protected void onShow() {
	}

	protected void onHide() {
	}

	public void close() {
		if (state != PopupState.SHOW) return;
		state = PopupState.CLOSED;
		// Hidden at once, off the layer after the event that closes it: a button's later listeners still get its click.
		b(false);
		com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (state != PopupState.SHOW) i();
			}
		});
		if (manager != null) {
			manager.getPopups().c(this, true);
			Screen current = manager.getCurrentScreen();
			boolean covered = false;
			for (Popup popup : manager.getPopups()) covered |= popup.coversScreen;
			if (current != null) current.getStage().b(!covered);
		}
		if (closeCallback != null) closeCallback.run();
	}

	/** Sets stackable, as HogStartPopup calls it: others (a booster's info) may then open over it. */
	public final void a(boolean stackable) {
		this.stackable = stackable;
	}

	/** close() under the name the click helpers call. */
	public final void c() {
		close();
	}

	protected void setDisabled(boolean disabled) {
		a(disabled ? Touchable.disabled : Touchable.enabled);
	}
}
