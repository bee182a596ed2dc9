package com.telrilin.projectx.api;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.hog.TextListener;

/**
 * Reports a chapter's achievement to the platform (listener, set by the launcher) when the
 * chapter after it loads. A chapter's achievement id is the "achievement_<chapterId>" property
 * (manifest meta-data); a chapter without one reports nothing.
 */
public final class ChapterAchievementListener extends NoticeAppListener implements Setup {
	public TextListener listener;

	@Override
	public void setup() {
		registerType(ChapterApi2.class);
	}

	@Override
	public void onNotice(Notice notice) {
		if (notice.is("chapter_loaded") && listener != null) {
			Object previousChapterId = notice.getArg(1);
			String achievementId = previousChapterId == null ? null : AppCore.getProperty("achievement_" + previousChapterId);
			if (achievementId != null) listener.accept(achievementId);
		}
	}
}
