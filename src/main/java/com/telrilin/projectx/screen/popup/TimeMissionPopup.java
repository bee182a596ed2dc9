/*
 * Dialog for a timed mission that can be waited out or opened early. The caller supplies the
 * mission through accept and a finish callback through set; update then shows a countdown and
 * picks one opening button from the mission's cost and the player's inventory. Each opening button
 * hands the mission to the callback and closes the popup, the wait button only closes it, and a
 * finish_mission notice for the same mission closes it too.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NamedNoticeSubscriber;
import cm.common.gdx.util.CollectionHelper;
import cm.common.util.Callbacks;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.Setter;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.gen.overlay.CountdownItem;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.screen.components.StatefulImageButton;

import java.util.HashMap;

public class TimeMissionPopup extends DialogPopup implements Consumer, Setter {

    private Mission mission;
    private Callbacks.Callback<Mission> finishCallback;

    @Override
    public final void accept(Object data) {
        // Until a mission is supplied, update runs only the base part.
        this.mission = (Mission) data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void set(Object value) {
        // No opening button may be clicked before this is set, since openClickListener calls
        // finishCallback directly.
        this.finishCallback = (Callbacks.Callback<Mission>) value;
    }

    public TimeMissionPopup() {
        super("base.popup.time_mission");

        addListener("btn_open_cash", openClickListener);
        addListener("btn_open_real", openClickListener);
        addListener("btn_open_free", openClickListener);
        // skipClickListener goes on the wait button and on all three opening buttons after
        // openClickListener, so opening runs the callback and also closes.
        addListenerToAll("btn_wait", "btn_open_cash", "btn_open_real", "btn_open_free", skipClickListener);
    }

    @Override
    public final void update() {
        super.update();
        if (mission != null) {
            // update timer
            ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
            CountdownItem timerImage = (CountdownItem) content.b("timer");
            timerImage.setEndTime(Long.valueOf(chapterApi.getMissionProgressTime(mission.missionId)));

            // The popup stays modal until the TIME_MISSION_FINISH tutorial has been shown.
            setModal(!AppCore.getService(PlayerApi.class).isTutorialShown(PlayerApi.TutorialType.TIME_MISSION_FINISH));

            // quest opening variants
            hideAll("btn_open_cash", "btn_open_real", "btn_open_free");
            StatefulImageButton wait = (StatefulImageButton) content.b("btn_wait");
            wait.a(Touchable.enabled);
            wait.setDisabled(false);
            findActor("glow").j();

            HashMap<Resource2, Long> costs = mission.cost;
            // A cost map that CollectionHelper.isEmpty reports empty means the mission opens with
            // the time-skip item or by buying it; otherwise it opens with cash.
            if (CollectionHelper.isEmpty(costs)) {
                // can be opened by item
                final ConsumableItem skipItem = AppCore.getService(ConfigApi.class).getTimeSkipItem();
                final InventoryApi inventoryApi = AppCore.getService(InventoryApi.class);
                long skipCount = inventoryApi.getItemAmount(skipItem.id);
                // free open
                if (skipCount > 0L) {
                    // Owning at least one skip item shows the free button and disables the wait
                    // button.
                    showActor("btn_open_free");
                    // endless glow animation
                    findActor("glow").a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.a(1.0F, com.badlogic.gdx.math.d.x),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(1.0F, com.badlogic.gdx.math.d.w))));
                    wait.a(Touchable.disabled);
                    wait.setDisabled(true);
                } else {
                    final PaymentApi paymentApi = AppCore.getService(PaymentApi.class);
                    final com.badlogic.gdx.pay.a purchase = paymentApi.getPurchaseInfo(skipItem);
                    paymentApi.checkReady();
                    new StringBuilder("Unable to find mission skip item info: ").append(skipItem);

                    // Without purchase info for the skip item the real-money button is still shown
                    // but disabled; otherwise it carries the formatted price.
                    if (purchase == com.badlogic.gdx.pay.a.a) {
                        disable("btn_open_real");
                    } else {
                        setChildText("btn_open_real", "value", PaymentApi.formatPrice(purchase));
                    }
                    showActor("btn_open_real");
                }
            } else {
                // can be opened by cash
                final Long cashPrice = costs.get(PlayerResources.CASH_KEY);
                // The cash price is read under PlayerResources.CASH_KEY and written as the
                // button's value text.
                setChildText("btn_open_cash", "value", cashPrice);
                showActor("btn_open_cash");
            }
        }
    }

    private final com.badlogic.gdx.scenes.scene2d.utils.e openClickListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public final void a(InputEvent event) {
            // Passes the mission to the caller's callback; skipClickListener, registered after
            // this one, closes the popup.
            finishCallback.accept(mission);
        }
    };
    private com.badlogic.gdx.scenes.scene2d.utils.e skipClickListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public final void a(InputEvent event) {
            close();
        }
    };
    private NamedNoticeSubscriber missionFinishNotice = new NamedNoticeSubscriber(ChapterApi2.class, "finish_mission") {
        @Override
        protected final void deliver(Notice notice) {
            // Compares by reference, so only the exact mission object held here closes the popup.
            if (mission == notice.getArg(0)) close();
        }
    };

}
