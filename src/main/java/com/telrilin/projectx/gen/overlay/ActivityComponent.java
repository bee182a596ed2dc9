/*
 * Binds a HogContext to a mission-board row: setup adds a handler that passes the current model to
 * onTap on an input event, and setData writes the title and the energy price into named children.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.protocol.activity.HogContext;

/**
 * One replayable activity on the mission board: its name, its energy price, and a tap that hands
 * the activity to onTap.
 */
public class ActivityComponent extends NamedGroup<HogContext> {
    public Callbacks.Consumer onTap;

    @Override
    public void setup() {
        super.setup();
        a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                // onTap may stay unset, and a tap then does nothing.
                if (onTap != null) {
                    onTap.accept(model);
                }
            }
        });
    }

    @Override
    public void setData(HogContext context) {
        super.setData(context);
        // The context's own name wins; without one, the title is the localized text for its
        // contextId.
        b("title", (CharSequence) (context.name != null ? context.name : AppCore.getService(ChapterApi2.class).getLocalizedText(context.contextId)));
        // A null cost map or a missing energy entry gives 0, so "price" gets false and the text
        // "0"; a cost with 5 energy gives true and "5".
        long energy = context.cost == null ? 0 : CommonUtils.longOrDefault(context.cost.get(PlayerResources.ENERGY_KEY), 0);
        a("price", energy > 0);
        b("price", (CharSequence) String.valueOf(energy));
    }
}
