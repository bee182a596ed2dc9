/*
 * Shows one inventory ConsumableItem with its booster image, localized title and description, and
 * a countdown to the end time InventoryApi reports for it. When the timer label finishes, it runs
 * this panel through Tasks.asRunnable. setScale maps a scale input onto two values, each capped at
 * 1.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.ui.Scalable;
import cm.common.util.MathUtils;
import cm.common.util.task.Tasks;

import com.telrilin.projectx.api.LockboxManager;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;

public class InventoryItemPanel extends NamedGroup<ConsumableItem> implements Scalable {
    @Override
    public final void setScale(float scale) {
        // Math.min caps both values at 1, whatever mapRange returns for inputs above 0.15.
        com.badlogic.gdx.scenes.scene2d.m.b(Math.min(MathUtils.mapRange(scale, 0.0F, 0.15f, 0.4f, 1f), 1f), this);
        h(Math.min(MathUtils.mapRange(scale, 0.0F, 0.15f, 0.98f, 1f), 1f));
    }

    @Override
    public final void setup() {
        // The finish handler is attached before super.setup runs. When the countdown ends,
        // Tasks.asRunnable(this) runs this panel.
        TimerLabel timer = (TimerLabel) findActor("timer");
        timer.onFinish = Tasks.asRunnable(this);
        super.setup();
    }

    @Override
    public final void refresh() {
        super.refresh();

        // The remaining time is the end time minus the current time in milliseconds; an end time
        // already past hands setRemaining a negative value.
        long finish = AppCore.getService(InventoryApi.class).getEndTime(model.id);
        TimerLabel timer = ((TimerLabel) findActor("timer"));
        timer.setRemaining(finish - System.currentTimeMillis());

        AppCore.getService(LockboxManager.class);
        setImage("image", LockboxManager.getBoosterLabel(model));
        setLocalizedText("title", model.titleLocKey);
        setLocalizedText("item_descr", model.descriptionLocKey);
    }
}
