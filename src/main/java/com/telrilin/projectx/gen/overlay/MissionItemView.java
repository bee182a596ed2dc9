package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.Mission;

import java.util.Map;

/**
 * One open mission on the mission board: its title (its context's, or its own for a mission without
 * one), its price (chapter stars, energy, or the cash that skips its wait) with the matching price
 * icon, and a tap that hands the mission to onTap.
 */
public class MissionItemView extends NamedGroup<Mission> {
    public static final String ICON_STAR = "ui_price_icon_star";
    public static final String ICON_ENERGY = "ui_price_icon_energy";
    public static final String ICON_TIMER = "ui_price_icon_timer";

    public Callbacks.Consumer onTap;

    @Override
    public void setup() {
        super.setup();
        a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                if (onTap != null) {
                    onTap.accept(model);
                }
            }
        });
    }

    @Override
    public void setData(Mission mission) {
        super.setData(mission);
        ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
        // Placeholder and instant missions (time, gate) have no context: their own title names them.
        boolean contextless = mission.kind == GateType.ACTIVITY_PLACEHOLDER || mission.kind == GateType.ACTIVITY_INSTANT;
        b("title", (CharSequence) (contextless ? chapterApi.getChapterString(mission.chapterId, mission.title) : chapterApi.getLocalizedText(mission.contextId)));
        Map<com.telrilin.projectx.protocol.common.cost.Resource2, Long> cost = chapterApi.getMissionCost(mission);
        long stars = CommonUtils.longOrDefault(cost.get(PlayerResources2.createKey(chapterApi.getChapterId())), 0);
        long energy = CommonUtils.longOrDefault(cost.get(PlayerResources.ENERGY_KEY), 0);
        long cash = mission.skipCost == null ? 0 : CommonUtils.longOrDefault(mission.skipCost.get(PlayerResources.CASH_KEY), 0);
        // The first price that applies is shown, in the order in which the board charges them.
        String icon = stars > 0 ? ICON_STAR : energy > 0 ? ICON_ENERGY : cash > 0 ? ICON_TIMER : null;
        a(ICON_STAR, icon == ICON_STAR);
        a(ICON_ENERGY, icon == ICON_ENERGY);
        a(ICON_TIMER, icon == ICON_TIMER);
        a("price", icon != null);
        if (icon != null) {
            b("price", (CharSequence) String.valueOf(stars > 0 ? stars : energy > 0 ? energy : cash));
        }
    }

    /** The price icon of that name, which the paid resource flies to. */
    public final b findIcon(String name) {
        return f(name);
    }
}
