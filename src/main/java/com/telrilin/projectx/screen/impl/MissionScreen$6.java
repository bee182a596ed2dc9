package com.telrilin.projectx.screen.impl;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;
import cm.common.util.functional.LangHelper;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.gen.overlay.MissionItemView;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.common.cost.Resource2;

import java.util.Map;

/**
 * Handles a mission tap: it either buys the gate or pays for the mission and then runs
 * MissionScreen$6$1.
 */
final class MissionScreen$6 implements Callbacks.Consumer {
    final MissionScreen outer;

    MissionScreen$6(MissionScreen outer) {
        this.outer = outer;
    }

    @Override
    public final void accept(final Object g2) {
        Mission mission = (Mission) g2;
        // A null mission is ignored.
        if (mission != null) {
            // An openable gate is bought with the configured product id, with no resource check.
            if (outer.chapterApi.isGateOpenable(mission)) {
                // open gate
                AppCore.getService(PaymentApi.class).buy(AppCore.getService(ConfigApi.class).getGateProductId());
            } else {
                Map<Resource2, Long> missionCost = outer.chapterApi.getMissionCost(mission);
                // Both the mission cost and the skip cost must be affordable before anything is
                // charged or touch is disabled.
                if (PlayerResources2.hasEnoughResources(missionCost) && PlayerResources2.hasEnoughResources(mission.skipCost)) {
                    MissionScreen.finishActivity();
                    // Touch stays off from here until afterPayment or another handler turns it
                    // back on.
                    outer.contentGroup.setTouchable(Touchable.disabled);
                    Runnable afterPayment = new MissionScreen$6$1(this, mission);
                    MissionItemView missionItem = LangHelper.findByKey(mission, outer.missionItems);
                    try {
                        int energyCost = (int) CommonUtils.longOrDefault(missionCost.get(PlayerResources.ENERGY_KEY), 0);
                        String skillIconName = "ui_price_icon_timer";
                        int chapterStarCost = (int) CommonUtils.longOrDefault(missionCost.get(PlayerResources2.createKey(outer.chapterApi.getChapterId())), 0);
                        String missionStarIconName = "ui_price_icon_star";

                        // Cash comes from skipCost, not missionCost, and stays 0 when skipCost is
                        // empty.
                        int cashCost = 0;
                        if (!ArrayOps.isMapEmpty(mission.skipCost)) {
                            cashCost = (int) CommonUtils.longOrDefault(mission.skipCost.get(PlayerResources.CASH_KEY), 0);
                        }
                        // to pay
                        if (chapterStarCost > 0) {
                            outer.payWithMissionStars(chapterStarCost, afterPayment, missionItem.findIcon(missionStarIconName));
                        } else if (energyCost > 0) {
                            outer.payWithEnergy(energyCost, afterPayment, missionItem.findIcon("ui_price_icon_energy"));
                        } else if (cashCost > 0) {
                            outer.payWithCash(cashCost, afterPayment, missionItem.findIcon(skillIconName));
                        } else {
                            CommonUtils.runIfPresent(afterPayment);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
