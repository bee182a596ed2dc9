/*
 * Reacts to network and player notices rather than to screen opens, since onOpen does nothing. An
 * invalid-protocol notice sets the platform busy flag. A network error is matched against Errors
 * by its numeric code, then dispatched to a session-lost popup, a ban flow, or a localized message
 * when a user change is required.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;

import com.telrilin.projectx.api.MessagePopupQueue;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.ScreenEventHandler;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.screen.popup.BanPopup;
import com.telrilin.projectx.screen.popup.SessionLostPopup;
import com.telrilin.projectx.shared.client.Errors;

/** Displays network errors */
public final class NetworkErrorFilter extends ScreenController {
	/**
	 * Looked up once when the filter is constructed and reused by every notice.
	 */
	private PlatformApi platform = AppCore.getService(PlatformApi.class);

	public NetworkErrorFilter() {
		addNoticeTypes(NetworkApi.class, PlayerApi.class);
	}

	@Override
	public final void onOpen(ScreenManager screenManager, ScreenContext context) {
	}

	@Override
	public final void onNotice(Notice notice) {
		if (notice.is("network_invalid_protocol")) {
			platform.busy = true;
		} else if (notice.is("network_error")) {
			// map the error code to a known error
			TProjectXException exception = notice.getParam(0);
			int code = exception.code;
			Errors error = Errors.UNKNOWN_ERROR;

			// Scans the Errors constants linearly, and the first one with an equal code wins. An
			// unmatched code stays UNKNOWN_ERROR, which falls to the default branch and is
			// ignored.
			for (Errors known : Errors.values()) {
				if (known.code == code) {
					error = known;
					break;
				}
			}

			switch (error) {
			case USER_SESSION_KILLED:
				platform.keyboardShown = true;
				// The popup is posted through AppCore.postIdle to run later, rather than being
				// shown inside the notice callback.
				AppCore.postIdle(new Runnable() {
					public void run() {
						AppCore.getService(PopupManager.class).showPopup(SessionLostPopup.class);
					}
				});
				break;
			case USER_BANNED:
				AppCore.getService(PlayerApi.class).setBanned(true);
				platform.backgrounded = true;
				// The banned state is recorded in every case, but the ban popup is queued only
				// when ScreenEventHandler.playerFlag is set.
				if (AppCore.getService(ScreenEventHandler.class).playerFlag) {
					AppCore.postIdle(new Runnable() {
						public void run() {
							AppCore.getService(PopupManager.class).showPopup(BanPopup.class);
						}
					});
				}
				break;
			case CHANGE_USER_REQUIRED:
				AppCore.getService(MessagePopupQueue.class)
						.findType(Localization.getString("base", "m.fb.error.game-progress-is-already-associated"));
				break;
			default:
				break;
			}
			
		}
	}
}
