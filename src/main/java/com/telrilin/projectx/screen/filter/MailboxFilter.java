/*
 * Redirects an open of MissionScreen to MailboxScreen when the platform is ready and at least one
 * new mailbox message exists.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.notification.MailboxApi;
import com.telrilin.projectx.screen.impl.MailboxScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;

/** Shows new mailbox messages */
public final class MailboxFilter extends ScreenController {
	/**
	 * The check is one-shot. The flag is cleared only after a redirect, so opens that fail the
	 * checks keep retrying, but after one redirect this instance never redirects again.
	 */
	private boolean mailboxCheckPending = true;

	@Override
	public final void onOpen(ScreenManager screenManager, ScreenContext context) {
		if (mailboxCheckPending) {
			if (AppCore.getService(PlatformApi.class).isReady() && context.nextScreenType == MissionScreen.class
					&& AppCore.getService(MailboxApi.class).getNewMessages().size() > 0) {
				context.nextScreenType = MailboxScreen.class;

				mailboxCheckPending = false;
			}
		}
	}
}
