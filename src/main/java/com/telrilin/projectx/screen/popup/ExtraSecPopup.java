/*
 * Shows a purchase dialog for the extra-time booster and, when bought, applies the booster to the
 * running item hunt. The constructor looks up the booster's consumable and its shop commodity,
 * puts each cost amount on the "buy" control, and fills the description text. The buy handler
 * checks resources, purchases, finds a matching usable booster in the current session, uses it,
 * and reduces the hunt's elapsed time by the booster's TIME parameter. Closing through close()
 * always unpauses the hunt controller.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.BoosterApi;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.gen.overlay.CompositeTextGroup;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.shared.booster.BoosterParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ExtraSecPopup extends DialogPopup {

    public ExtraSecPopup() {
        super("base.popup.extra_sec");
        final CompositeTextGroup buy = findActor("buy");


        final ConfigApi api = AppCore.getService(ConfigApi.class);
        final ConsumableItem extraSec = api.getConsumable(BoosterType.EXTRA_SEC);
        final PaymentApi paymentApi = AppCore.getService(PaymentApi.class);
        final ShopCommodityItem commodity = paymentApi.findCommodity(extraSec);
        // Each key of this map is a Resource2 and each value a Long amount; the loop below and the
        // later hasEnoughResources check both read it.
        final HashMap costs = commodity.costs;
        
        Set<Resource2> set = costs.keySet();

        for (Resource2 resource : set) {
            ResourceType type = resource.type;
            ResourceType defaultType = ResourceType.DEFAULT;
            final Long amount = (Long) costs.get(resource);
            buy.accept(amount.toString());
        }

        String s = BoosterApi.getBoosterDescription(extraSec);
        // When the booster has no ready description, one is built from its TIME parameter divided
        // by 1000. For example, a TIME of 15000 is shown as 15.
        if (StringUtils.isEmpty(s)) {
            String id = extraSec.boosterId;
            Long extraTime = api.getBooster(id).parameters.get(BoosterParam.TIME);
            if (extraTime != null) {
                s = Localization.format("base", "pp.extra-sec.descritext", extraTime / 1000L);
            }
        }
        // If there is neither a description nor a TIME parameter, s stays null and the label keeps
        // its default text.
        if (s != null) {
            setLabelText("descrItext", s);
        }
        buy.a((com.badlogic.gdx.scenes.scene2d.f) new e() {
            @Override
            public void a(InputEvent event) {
                ItemHuntController controller = AppCore.getService(ItemHuntController.class);
                BoosterApi boosterApi = AppCore.getService(BoosterApi.class);
                // Without enough resources the click does nothing and the popup stays open.
                if (PlayerResources2.hasEnoughResources(costs)) {
                    paymentApi.purchase(commodity);
                    final String boosterId = extraSec.boosterId;
                    String questId = controller.questInfo.contextId;
                    final ArrayList<Booster> boosters = boosterApi.configApi.chapterLoader.session.boosters.boosters;
                    final int count = boosters.size();
                    Booster pair = null;
                    for (int i = 0; i < count; i++) {
                        pair = boosters.get(i);

                        final ConsumableItem item = boosterApi.configApi.getConsumable(boosterId);
                        // A booster is taken only if it cannot be bought at activity start, its id
                        // equals the purchased booster id, and the inventory holds at least one of
                        // its consumable.
                        if (!pair.purchasableOnStartActivity && pair.id.equals(boosterId) && boosterApi.inventoryApi.countOf(item.id) > 0) {
                            boosterApi.useBooster(item, questId, pair);
                            break;
                        }
                        // pair is reset after every non-matching entry, so after the loop it is
                        // non-null only when the break was reached.
                        pair = null;
                    }
                    assert pair != null : "invalid booster id or booster count: " + boosterId;
                    if (pair != null) {
                        // A missing TIME parameter counts as 0. For example, with elapsedTime
                        // 40000 and bonus 15000 the result is 25000, and with elapsedTime 10000
                        // the result is clamped to 0.
                        int bonus = (int) CommonUtils.longOrDefault(pair.parameters.get(BoosterParam.TIME), 0L);
                        controller.elapsedTime = Math.max(0, controller.elapsedTime - bonus);
                        close();
                    }
                }
            }

        });

    }

    /**
     * Resumes the hunt, which the popup is expected to have found paused.
     */
    @Override
    public final void close() {
        super.close();
        AppCore.getService(ItemHuntController.class).setPaused(false);
    }

}
