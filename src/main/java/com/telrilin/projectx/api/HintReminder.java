/*
 * Spends hint boosters and runs a repeating hint reminder. useHint spends one hint through
 * BoosterApi when the count is positive, fires EVENT_HINT_USED and restarts the reminder with the
 * given delay. setup must run before scheduling, since it creates reminderTask; scheduleReminder
 * hands that task to AppCore.scheduleLoop, and the task fires EVENT_REMIND_HINT unless
 * reminderSuppressed is set. setup also registers an item styler with SceneActorFactory which, on
 * desktop only, attaches a listener that builds and shows a tooltip with an item's hint text.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.util.Callbacks;
import cm.common.util.misc.StringUtils;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.Timer;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.scene.widgets.Tooltip;
import com.telrilin.projectx.scene.view.SceneActorFactory;
import com.telrilin.projectx.utils.CustomVarsParser;

public class HintReminder extends NoticeHandler implements Setup {
    /**
     * Null until setup creates it; scheduleReminder and cancelReminder both use this one instance.
     */
    private Timer.Task reminderTask;
    /**
     * When true the loop keeps running but no reminder notice is fired.
     */
    public boolean reminderSuppressed = false;

    CustomVarsParser hintVars = new CustomVarsParser();

    public final void useHint(int delay) {
        BoosterApi boosterApi = AppCore.getService(BoosterApi.class);
        Booster booster = boosterApi.configApi.getBooster(BoosterType.HINT);

        boolean used;
        if (booster != null) {
            ConsumableItem state = boosterApi.configApi.getConsumable(BoosterType.HINT);
            // A hint is spent only when the count is positive; a missing booster config or a zero
            // count leaves used false and the reminder untouched.
            if (boosterApi.findBooster(state) > 0L) {
                boosterApi.useBooster(state, boosterApi.activityId, booster);
                used = true;
            } else {
                used = false;
            }
        } else {
            used = false;
        }

        if (used) {
            fireEvent("EVENT_HINT_USED");
            scheduleReminder(delay);
        }

    }

    public final void scheduleReminder(int delay) {
        // Cancels first so repeated calls restart the timer instead of leaving the old schedule in
        // place.
        this.cancelReminder();
        // With no hints left the reminder stays cancelled; after the last hint is used the count
        // is 0 and nothing is scheduled.
        if (remainingHints() > 0L) {
            AppCore.scheduleLoop(this.reminderTask, delay);
        }

    }

    public final void cancelReminder() {
        // The cancel event fires whenever the task exists, even if it was never scheduled.
        if (this.reminderTask != null) {
            this.reminderTask.cancel();
            fireEvent("EVENT_HINT_REMINDER_CANCELED");
        }

    }

    public static long remainingHints() {
        BoosterApi boosterApi = AppCore.getService(BoosterApi.class);
        return boosterApi.findBooster(boosterApi.configApi.getConsumable(BoosterType.HINT));
    }

    @Override
    public final void setup() {
        SceneActorFactory.setItemStyler(new Callbacks.BiConsumer() {
            // One tooltip slot shared by all the items this styler handles; each newly built
            // tooltip replaces the previous one.
            Tooltip tooltip;

            @Override
            public final void accept(Object target, Object data) {
                final b actor = (b) target;
                MainItemVO item = (MainItemVO) data;

                if (!GdxPlatform.isDesktop()) {
                    return;
                }

                // Actors whose o_2 is hint_holder or hopa_hint get no tooltip.
                if (actor.o_2.equals("hint_holder")) {
                    return;
                }

                if (actor.o_2.equals("hopa_hint")) {
                    return;
                }

                // Rewrites the hint:hint-text: prefix to hint:, so both spellings parse to the
                // same hint key.
                String actionTextField = StringUtils.replace(item.customVars, "hint:hint-text:", "hint:");
                final String caption = hintVars.parse(actionTextField).get("hint");
                if (StringUtils.isEmpty(caption)) {
                    return;
                }

                actor.a(com.badlogic.gdx.scenes.scene2d.utils.e.b(new com.badlogic.gdx.scenes.scene2d.utils.e() {
                    @Override
                    public final void a(InputEvent event) {
                        m.b(tooltip, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 1.0F, null), a.c()});
                    }

                    @Override
                    protected final void b() {
                        b anchor = actor;
                        m.b(tooltip, new a_2[]{a.c()});
                        tooltip = ActorBuilders.ofIn(ActorBuilders.ignoringChangeListener, new Tooltip()).visible(false).property(ActorPropertyChange.c).pack().text((Object) caption);

                        // wait a second, then fade the tooltip in
                        m.b(tooltip, new a_2[]{a.b(1.0F), com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.0F, null), a.a(true), com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, null)});
                        // Anchors whose s_2 exceeds 1024 get the tooltip below them at a vertical
                        // offset of -10, others above at +10; the horizontal offset is 0.45 times
                        // anchor.t.
                        if (anchor.s_2 > 1024.0F) {
                            CreateHelper.b(tooltip, anchor, CreateHelper.Align.OUTSIDE_CENTER_BOTTOM, anchor.t * 0.45F, -10.0F);
                        } else {
                            CreateHelper.b(tooltip, anchor, CreateHelper.Align.OUTSIDE_CENTER_TOP, anchor.t * 0.45F, 10.0F);
                        }
                    }
                }));
            }
        });
        this.reminderTask = new Timer.Task() {
            @Override
            public final void run() {
                if (!reminderSuppressed) {
                    fireEvent("EVENT_REMIND_HINT");
                }
            }
        };
    }
}
