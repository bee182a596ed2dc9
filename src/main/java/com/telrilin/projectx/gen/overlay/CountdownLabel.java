/*
 * Label tied to one Mission that shows the time left until the end time ChapterApi2 reports for
 * it, rewriting its text about twice a second. accept must run first, because endTime is read only
 * there.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.util.functional.Holder;
import cm.common.util.misc.StringUtils;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.Mission;

public class CountdownLabel extends com.badlogic.gdx.scenes.scene2d.ui.f implements Holder {
	ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);

	private Mission data;
	float elapsed;
	private long endTime;

	@Override
	public final void accept(Object data) {
		this.data = (Mission) data;
		this.endTime = chapterApi.getMissionProgressTime(this.data.missionId);
	}

	@Override
	public final Object getKey() {
		return data;
	}

	@Override
	public final void a(float delta) {
		super.a(delta);
		// every 0.5 second rewrite label
		elapsed += delta;
		if (elapsed > 0.5f) {
			elapsed = 0;
			long timeLeft = endTime - System.currentTimeMillis();
			// Once the end time has passed nothing is written, so the label keeps its last text.
			if (timeLeft >= 0) {
				a(StringUtils.formatTime(timeLeft));
			}
		}
	}
}
