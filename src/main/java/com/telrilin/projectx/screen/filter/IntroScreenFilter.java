/*
 * Reroutes screen opens through IntroScreen so that a mission's intro or outro cut-scene plays.
 * onNotice listens to ChapterApi2 notices. A started mission with an intro arms introPending, a
 * finished mission with an outro arms introActive, and prepareIntro stores the localized text and
 * the resource id for either case. onOpen then consumes the armed flag on the next open that
 * enters a playable screen (intro) or leaves one (outro). It swaps the target for IntroScreen and
 * packs the original target and params so that the intro can continue to them.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.util.misc.StringUtils;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.IntroOutro;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.screen.ScreenFactory;
import com.telrilin.projectx.screen.impl.IntroScreen;

/** Shows cut-scenes */
public final class IntroScreenFilter extends ScreenController {
	private boolean introPending;
	private boolean introActive;
	private String introText;
	private String introResId;

	public IntroScreenFilter() {
		addNoticeTypes(ChapterApi2.class);
	}

	@Override
	public final void onOpen(ScreenManager screenManager, ScreenContext context) {
		// An intro waits until the player heads into a playable screen, and an outro fires when
		// the player leaves one. Both flags are cleared together, so each arming plays at most one
		// cut-scene.
		if ((introPending && ScreenFactory.isPlayableScreen(context.nextScreenType))//
				|| (introActive && ScreenFactory.isPlayableScreen(context.currentScreenType))) {
			introActive = false;
			introPending = false;
			// The original target and its params are wrapped as key/value pairs so IntroScreen can
			// open them afterwards. The stored text and resource id are then dropped so they are
			// not reused.
			context.openParams = new Object[] { //
			"next_screen", context.nextScreenType, //
					"intro_res_id", introResId, //
					"intro_text", introText, //
					"next_screen_params", context.openParams };
			context.nextScreenType = IntroScreen.class;
			introResId = null;
			introText = null;
		}
	}

	@Override
	public final void onNotice(Notice notice) {
		super.onNotice(notice);

		IntroOutro pendingIntro = null;
		// The assignment inside the condition picks the mission's intro or outro. A mission
		// without one leaves the filter's state untouched.
		if (notice.is("start_mission") && (pendingIntro = notice.<Mission> getArg(0).intro) != null) {
			prepareIntro(pendingIntro.text, pendingIntro.resourceId, true);
		} else if (notice.is("finish_mission") && (pendingIntro = notice.<Mission> getArg(0).outro) != null) {
			prepareIntro(pendingIntro.text, pendingIntro.resourceId, false);
		}
	}

	private void prepareIntro(String text, String resId, boolean pending) {
		introResId = resId;
		// The filter is armed only when text or a resource id exists. With an empty text and a set
		// resource id it arms with introText set to an empty string instead of doing a
		// localization lookup.
		if (!StringUtils.isEmpty(text) || !StringUtils.isEmpty(introResId)) {
			introPending = pending;
			introActive = !pending;
			introText = StringUtils.isEmpty(text) ? "" : AppCore.getService(ChapterApi2.class).getLocalizedText(null, text);
		}
	}
}
