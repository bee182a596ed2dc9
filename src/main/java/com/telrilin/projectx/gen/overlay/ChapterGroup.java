/*
 * A NamedGroup over Mission models that gets its ChapterApi2 service from AppCore once per
 * instance.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.Mission;

public class ChapterGroup extends NamedGroup<Mission> {
    protected ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
}
