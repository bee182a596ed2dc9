/*
 * Shows a minigame result from an ItemRecord. accept writes the record's name as the subtitle, its
 * count as a duration and its total as the hint value. It then loads a picture whose path is built
 * from the current chapter id and the record's imagePath.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.text.TextBuilder;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.model.ItemRecord;
import com.telrilin.projectx.screen.DialogPopup;
import cm.common.gdx.app.AppCore;

public class MinigameResultPopup extends DialogPopup implements Consumer<ItemRecord> {

    public MinigameResultPopup() {
        super("base.popup.minigame_result");
    }

    @Override
    public void accept(ItemRecord item) {
        f subtitle = (f) findActor("subtitle");
        subtitle.a(item.name);

        f t = (f) findActor("time_val");
		// count is treated as seconds, so 2.5 becomes 2500 ms before formatting.
		t.a(StringUtils.formatDuration((long) (1000 *item.count)));

		f b = (f) findActor("hint_b_val");
		b.a(item.total);

        e pic = (e) findActor("pic");
        pic.a(Color.WHITE);
        float w = pic.t;
        float h = pic.u_2;
        ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
        String imagePath = item.imagePath;
        String path;
        if (StringUtils.isEmpty((CharSequence) imagePath)) {
            // An empty imagePath leaves no path, so the picture is given null.
            path = null;
        } else {
            path = TextBuilder.get().build(chapterApi.getChapterId(), "-items>", imagePath, ".result");
        }
        pic.b(path != null);
        pic.b(path);
        // Shifts pic.r_2 and pic.s_2 by how much pic.t and pic.u_2 changed since before the image
        // was set, e.g. t going from 100 to 120 lowers r_2 by 20.
        pic.a(pic.r_2 + w - pic.t, pic.s_2 + h - pic.u_2);
    }
}
