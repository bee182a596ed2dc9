/*
 * Shows the adventure board and passes it notices from the adventure, hint reminder, dialog queue
 * and mini-game services. accept binds the board to HopaApi and resolves the current graph node.
 * registerNotices starts a 30000 hint reminder, and unregisterNotices cancels it along with
 * HopaApi's idle timer. onNotice first lets the superclass handle each notice, then moves the hint
 * pointer, reacts to finished dialogs, exit, lock attempts and completed mini games.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ScaleSetter;
import cm.common.gdx.notice.Notice;
import cm.common.util.Callbacks;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.minigames.FindingCluesApi;
import com.telrilin.projectx.api.minigames.FingerprintApi;
import com.telrilin.projectx.api.minigames.LockpickingApi;
import com.telrilin.projectx.api.minigames.MiniGameApi;
import com.telrilin.projectx.api.minigames.PuzzleMiniGame;
import com.telrilin.projectx.gen.overlay.HintView;
import com.telrilin.projectx.gen.overlay.NamedGroup;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.hopa.HopaNode;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.HopaContext;
import com.telrilin.projectx.screen.components.hopa.HopaBoard;
import com.telrilin.projectx.screen.components.hopa.ViewProvider;

public class HopaScreen extends AbstractChapterScreen {

    /**
     * Fixed 2560x1536 board, centred on the screen.
     */
    private HopaBoard hopaView = ActorBuilders.ofIn(this, new HopaBoard()).size(2560, 1536)
            .align(CreateHelper.Align.CENTER).build();
    private HintReminder timerApi = AppCore.getService(HintReminder.class);

    @Override
    public final void accept(Object data) {
        // data must be a HopaContext, or the cast throws ClassCastException. The board is set as
        // the API's item view before the current node is resolved.
        super.accept((HopaContext) data);

        HopaApi api = AppCore.getService(HopaApi.class);
        api.itemView = hopaView;
        HopaNode currentNode = api.graph.getCurrent();
        api.onResolved(currentNode.info);
    }

    @Override
    protected final Consumer getController() {
        return AppCore.getService(HopaApi.class);
    }

    public HopaScreen() {
        addNoticeTypes(HopaApi.class, HintReminder.class, DialogQueue.class,
                FindingCluesApi.class, LockpickingApi.class, PuzzleMiniGame.class,
                FingerprintApi.class);
    }

    @Override
    public final void registerNotices() {
        super.registerNotices();

        timerApi.scheduleReminder(30000);
    }

    @Override
    public final void unregisterNotices() {
        super.unregisterNotices();

        timerApi.cancelReminder();
        // Both the reminder and HopaApi's idle timer are stopped when notices are unregistered.
        AppCore.getService(HopaApi.class).cancelIdleTimer();
    }

    @Override
    public final void onNotice(Notice notice) {
        super.onNotice(notice);
        if (notice.a("EVENT_HINT_USED")) {
            // Clears any highlight first. A hint pointer is shown only when a next item exists and
            // its HUD actor is a ViewProvider; the HUD is updated in every case.
            hopaView.highlightItem((NodeInfo) null);
            NodeInfo nextItem = hopaView.hopaApi.getNextItem();
            if (nextItem != null) {
                HopaActor item = (HopaActor) hopaView.hud.b(nextItem.resId);
                if (item instanceof ViewProvider) {
                    com.badlogic.gdx.scenes.scene2d.ui.e view = ((ViewProvider) item).getView();
                    HintView hint = (HintView) hopaView.hopaHud.hud.b("hopa_hint");
                    hint.pointAt(view, HintReminder.remainingHints(), false);
                }
            }
            hopaView.hopaHud.update();

        } else if (notice.a("EVENT_HINT_REFRESHED")) {
            hopaView.hopaHud.update();
        } else if (notice.a("EVENT_REMIND_HINT")) {
            ((HintView) hopaView.hopaHud.hud.b("hopa_hint")).show();
        } else if (notice.a("EVENT_HINT_REMINDER_CANCELED")) {
            ((HintView) hopaView.hopaHud.hud.b("hopa_hint")).hide();
        } else if (notice.a("finish_dialog")) {
            HopaApi api = AppCore.getService(HopaApi.class);
            HopaNode currentNode = api.graph.getCurrent();
            // With no current node, the item view's dialog filter is cleared; otherwise the
            // current node's condition is checked with type NONE.
            if (currentNode == null) {
                api.itemView.setFilter((DialogNode) null);
            } else {
                api.checkCondition(currentNode.info, HopaApi.CompleteConditionType.NONE);
            }

        } else if (notice.a("EVENT_EXIT_HOPA")) {
            // finishActivity runs before the screen is popped.
            finishActivity();
            manager.popScreen();
        } else if (notice.a("EVENT_LOCK_OPEN_TRY")) {
            HopaApi api = AppCore.getService(HopaApi.class);
            // The first argument is unboxed from Float, so a null value throws
            // NullPointerException. The scale is applied only to hint nodes whose view implements
            // ScaleSetter.
            float scale = (Float) notice.b(0);

            NodeInfo info = api.graph.getCurrent().info;
            if (info.isHint()) {
                NamedGroup view = (NamedGroup) api.itemView.hud.b(info.resId);
                if (view instanceof ScaleSetter) {
                    ((ScaleSetter) view).setScale(scale);
                }
            }

        } else if (notice.a(MiniGameApi.MINI_GAME_COMPLETED_EVENT)) {
            HopaApi api = AppCore.getService(HopaApi.class);
            NodeInfo info = api.graph.getCurrent().info;
            info.isHint();
            // Completing a mini game uses the current node's inventory item, then resolves the node.
            api.useInventoryItem(info, new Callbacks.BooleanConsumer() {
                @Override
                public void accept(boolean used) {
                    // onResolved runs for the same node whatever boolean the callback receives.
                    api.onResolved(info);
                }
            });
        }
    }
}
