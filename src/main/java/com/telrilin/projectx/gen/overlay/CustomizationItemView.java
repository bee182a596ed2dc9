/*
 * Renders a preview of one CustomizationItem2 as a SpineActor in a child container, framed for the
 * item's slot. setData loads the skeleton for the item's gender and makes the actor on first use,
 * reusing it afterwards. It then faces the actor LEFT and applies the item's skins, adding the
 * preview items for body and hair. Last, it chooses how to fit the container: fixed multipliers
 * for body, hair and clothes, or the slot's reported bounds for any other slot.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.CustomizationHelper;
import com.telrilin.projectx.model.player.CustomizationItem;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.customization.Slot;
import com.telrilin.projectx.particles.actor.SpineActor;

import java.util.ArrayList;
import java.util.List;

public final class CustomizationItemView extends NamedGroup<CustomizationItem2> {
    private com.badlogic.gdx.scenes.scene2d.c container = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.c()).lifecycle().get();
    private SpineActor characterActor;

    @Override
    public final void setup() {
        super.setup();
        I = true;
    }

    @Override
    protected final void s() {
        super.s();
        x();
    }

    @Override
    public final void setData(CustomizationItem2 item) {
        super.setData(item);

        CustomizationItem.CustomizationGender gender = CustomizationItem.CustomizationGender.of(item.gender);
        com.esotericsoftware.spine.l spineSkeleton = CustomizationHelper.loadSkeleton(gender);
        // The actor is created once and then kept, so it is added to the container only on the
        // first call; later items only swap its data.
        if (characterActor == null) {
            characterActor = ActorBuilders.ofIn(this, new SpineActor(spineSkeleton)).get();
            container.a((com.badlogic.gdx.scenes.scene2d.b) characterActor);
        } else {
            characterActor.setSkeletonData(spineSkeleton);
        }
        CustomizationApi.applyDirection(characterActor, CustomizationApi.ViewDirection.LEFT);
        // The list always starts with the item itself. For BODY and HAIR, addPreviewItems appends
        // more entries before refreshSkins applies the whole list.
        List<CustomizationItem> items = new ArrayList<CustomizationItem>();
        items.add(new CustomizationItem(this.model));
        if (this.model.slot == Slot.BODY
                || this.model.slot == Slot.HAIR) {
            CustomizationHelper.addPreviewItems(items);
        }
        CustomizationHelper.refreshSkins(characterActor, gender, items);
        CreateHelper.c(container, characterActor);

        CustomizationItem.CustomizationSlot slot = CustomizationItem.CustomizationSlot.of(this.model.slot);
        switch (slot) {
            case SLOT_BODY:
            case SLOT_HAIR:
                // The factor is u_2 over the actor's u_2, times 2.3: with 200 and 400 it is 0.5 *
                // 2.3 = 1.15. Body and hair also subtract m.d(20.0F) from the second value.
                container.h(u_2 / characterActor.u_2 * 2.3f);
                container.c((t - container.t * container.x_2) * 0.5f);
                container.d(u_2 - container.u_2 * container.y - com.badlogic.gdx.scenes.scene2d.m.d(20.0F));
                break;
            case SLOT_CLOTHES:
                // Clothes use 1.3 instead, so 200 over 400 gives 0.65, and the second value is
                // fixed at 0.
                container.h(u_2 / characterActor.u_2 * 1.3f);
                container.c((t - container.t * container.x_2) * 0.5f);
                container.d(0f);
                break;
            default:
                // scale is the smaller of t over bounds[2] and u_2 over bounds[3], capped at 1 on
                // the next line: with t 100, u_2 80, bounds[2] 50 and bounds[3] 80 the ratios are
                // 2 and 1, so 1 is used.
                final float[] bounds = characterActor.getSlotBounds(slot.slotName);
                float scale = Math.min(t / bounds[2], u_2 / bounds[3]);
                container.h(Math.min(1f, scale));
                // bounds[0] is scaled by container.x_2 and subtracted, then half of t minus the
                // scaled bounds[2] is added: with bounds[0] 10, bounds[2] 50, t 100 and x_2 1 the
                // result is -10 + 25 = 15.
                container.c(-bounds[0] * container.x_2 + (t - bounds[2] * container.x_2) * 0.5f);
                container.d(-bounds[1] * container.y + (u_2 - bounds[3] * container.y) * 0.5f);
                break;
        }
    }
}
