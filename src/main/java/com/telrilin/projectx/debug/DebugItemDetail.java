/*
 * Debug view of one Mission. accept fills three lines: a coloured id line, a name line with the
 * kind value and the localized description, and a resource line with the context's localized text
 * plus any hacking password. It also tints the frame from the second dotted part of the context
 * id. run starts the mission's context activity through ChapterApi2. getKey and run both read
 * missionInfo, so accept must be called before either of them.
 */
package com.telrilin.projectx.debug;

import cm.common.gdx.ColorUtils;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.array.ArrayUtils;
import cm.common.util.functional.Holder;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.HackingActivity;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.scene.SceneLoader;

public class DebugItemDetail extends DebugMessageDialog implements Holder, Runnable {
    private Mission missionInfo;
    f nameLabel;
    f resourceLabel;
    ChapterApi2 chapterApi;

    public DebugItemDetail() {
        super();
        nameLabel = ActorBuilders.labelFrom(this, Font.roboto_condensed_xs).alignTo(this.label, CreateHelper.Align.OUTSIDE_CENTER_TOP, 0, 1)
                .text("name").createLabel(f.e).build();
        resourceLabel = ActorBuilders.labelFrom(this, Font.roboto_condensed_xs).alignTo(this.label, CreateHelper.Align.OUTSIDE_CENTER_BOTTOM, 0, -1)
                .text("resource").createLabel(f.e).build();

        chapterApi = AppCore.getService(ChapterApi2.class);
    }

    @Override
    public final void accept(Object arg) {
        missionInfo = (Mission) arg;
        TextBuilder sb = TextBuilder.getInstance().append(missionInfo.missionId);
        // Splits contextId on dots, e.g. "ch2.autopsy.story.a" gives element 0 "ch2" and element 1
        // "autopsy".
        final String[] contextParts = missionInfo.contextId.split("\\.");
        final String description = ArrayUtils.elementAt(1, contextParts);
        org.apache.thrift.b context = chapterApi.findContextObject(missionInfo.contextId);
        // False only for a HogContext whose tutorial flag is set; a missing context or any other
        // context type gives true.
        boolean completeByTime = (context == null || context.getClass() != HogContext.class) || !((HogContext) context).tutorial;
        // The tags around the id are green only when completeByTime holds and kind is not
        // GateType.VALUE_17, and red otherwise; the id itself stays gold.
        String color = completeByTime && missionInfo.kind != GateType.VALUE_17 ? "[GREEN]" : "[RED]";
        // e.g. missionId 5, contextId "ch2.autopsy.story.a" and title "mission24" give "Id:
        // [GREEN]([GOLD]5[GREEN]) autopsy ch2-m24", with the description placed before the chapter
        // part.
        accept("Id: " + color + "([GOLD]" + sb + color + ") " + description + " " + ArrayUtils.elementAt(0, contextParts) + "-" + missionInfo.title.replace("mission", "m"));
        nameLabel.a(missionInfo.kind.value + ". " + Localization.getString(chapterApi.getChapterId(), missionInfo.description));
        String resourceName = getResourceName();
        org.apache.thrift.b activity = chapterApi.findEntityByContext(missionInfo.contextId);
        // A password is appended in red only for a HackingActivity whose password is non-null;
        // otherwise an empty string is placed before the closing [].
        resourceLabel.a(resourceName
                        + "[RED] " + CommonUtils.firstNonNull((activity != null && activity.getClass() == HackingActivity.class) ? ((HackingActivity) activity).password : null, "") + "[]"
        );
        // Yellow when a scene exists under the resource name, red otherwise.
        resourceLabel.a(SceneLoader.sceneExists(getResourceName()) ? Color.YELLOW : Color.RED);

        // The colour comes from the hash of the second context part, so missions that share it
        // share a frame colour; -1 is used when there is none.
        ColorUtils.applyColor(frame, description == null ? -1 : description.hashCode());
        frame.A.a = 1;
    }

    @Override
    public final Object getKey() {
        return missionInfo;
    }

    private String getResourceName() {
        return chapterApi.getLocalizedText(missionInfo.contextId);
    }

    /**
     * Reads missionInfo, so it throws NullPointerException if accept has not run.
     */
    @Override
    public void run() {
        chapterApi.startActivity(missionInfo.contextId);
    }
}
