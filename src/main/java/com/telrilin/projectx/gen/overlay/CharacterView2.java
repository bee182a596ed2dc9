/*
 * Shows a partner character as a SpineActor held inside a child container, and keeps two pieces of
 * state: the current Partner and a ViewDirection. The public setters store one or both values and
 * then call updateView, which picks the data in one of three ways. A null partner gets the default
 * from CustomizationApi. A partner with a default social gets the asset found by its social id.
 * Any other partner gets its gender's skeleton with its customization applied. applySkeleton
 * creates the actor on first use and swaps its data afterwards, and setSpineActor and layoutActor
 * refit the container after each change.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.functional.Handle;
import cm.common.util.functional.Slot;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.CustomizationHelper;
import com.telrilin.projectx.model.player.Partner;
import com.telrilin.projectx.model.player.NpcPartnerHelper;
import com.telrilin.projectx.particles.actor.SpineActor;

public final class CharacterView2 extends NamedGroup implements Slot, Handle<Partner> {
    public SpineActor spineActor;
    /**
     * The SpineActor is only ever added to this container, not to the group itself, so layoutActor
     * adjusts the container's values instead of the actor's.
     */
    private com.badlogic.gdx.scenes.scene2d.c container = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.c()).lifecycle().get();
    /**
     * Added to the value layoutActor passes to container.c; it starts at 0 and is not reassigned
     * in this class.
     */
    private float offsetX = 0f;

    /**
     * Starts as LEFT. setCurrentItem uses it when a new partner arrives, and provide returns it.
     */
    private CustomizationApi.ViewDirection viewDirection = CustomizationApi.ViewDirection.LEFT;

    @Override
    public final void setData(Object sk) {
        // The cast is unchecked, so a value of another type throws ClassCastException; neither
        // currentItem nor viewDirection changes and updateView is not called.
        applySkeleton((com.esotericsoftware.spine.l) sk);
    }

    @Override
    public final void set(Object value) { setViewDirection(value); }

    /** a(direction), as its callers hand it the view's direction (the skeleton comes through setData). */
    @Override
    public final void a(Object value) { setViewDirection(value); }

    /**
     * The direction is stored and the current partner redrawn with it; while currentItem is still
     * null, updateView falls back to the default skeleton.
     */
    public final void setViewDirection(Object value) {
        viewDirection = (CustomizationApi.ViewDirection) value;
        updateView(currentItem, (CustomizationApi.ViewDirection) value);
    }

    @Override
    public final void push(Object value) { setCurrentItem(value); }

    /**
     * The partner is drawn with the stored direction, so setting the direction first and the
     * partner second gives the same result as the reverse order.
     */
    public final void setCurrentItem(Object value) {
        currentItem = (Partner) value;
        updateView(currentItem, viewDirection);
    }

    @Override
    public final Object supply() {
        return currentItem;
    }

    @Override
    public final Object provide() {
        return viewDirection;
    }

    /**
     * Neither stored value changes: the default skeleton is drawn for the given direction, and the
     * next push or set redraws the stored partner.
     */
    public final void setDirection(CustomizationApi.ViewDirection direction) {
        updateView((Partner) null, direction);
    }

    /**
     * Null until a partner is pushed or set; updateView treats null as a request for the default
     * skeleton.
     */
    private Partner currentItem;

    /** Shows the partner (null: the default skeleton) facing the direction; both are kept. */
    public final void setPartner(Partner partner, CustomizationApi.ViewDirection direction) {
        currentItem = partner;
        viewDirection = direction;
        updateView(partner, direction);
    }

    public final void setItem(Partner partner, CustomizationApi.ViewDirection direction) { setPartner(partner, direction); }

    /**
     * Does nothing until the first skeleton has created spineActor.
     */
    public final void setSpineVisible(boolean visible) {
        if (spineActor != null) spineActor.b(visible);
    }

    public final void updateView(Partner item, CustomizationApi.ViewDirection direction) {
        if (item == null) {
            applySkeleton(AppCore.getService(CustomizationApi.class).getSkeleton(direction));
            // one skeleton serves both ways: it looks the direction's way as flipped
            CustomizationApi.applyDirection(spineActor, direction);
        } else {
            // The partner's social id for the current NPC social type is turned into a partner id,
            // and AssetLoader resolves that id to the data passed to applySkeleton.
            if (item.hasDefaultSocial()) {
                String socialId = item.socialIds.get(NpcPartnerHelper.getNpcSocialType());
                com.esotericsoftware.spine.l sk = AppCore.getService(AssetLoader.class)
                        .get(NpcPartnerHelper.getPartnerId(socialId), com.esotericsoftware.spine.l.class);
                applySkeleton(sk);

                // Only social skeletons are flipped for RIGHT; customised ones get the direction
                // through setFlipX(direction.side).
                boolean flipX = direction == CustomizationApi.ViewDirection.RIGHT;
                // The current flag is compared first, so when the direction is unchanged setFlipX
                // is not called.
                if (spineActor.isFlipX() != flipX) {
                    spineActor.setFlipX(flipX);
                }
            } else {
                // The return value of setFlipX goes into applyCustomization, and the actor it
                // returns replaces spineActor through setSpineActor, which also runs layoutActor
                // again.
                applySkeleton(CustomizationHelper.loadSkeleton(item.gender));
                setSpineActor(CustomizationHelper.applyCustomization(spineActor.setFlipX(direction.side),
                        item.gender, item.customization));
            }
        }
    }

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

    /**
     * The data also goes to the base class's setData. The first call builds the actor through
     * setSpineActor, which lays it out; later calls keep the same actor, swap its data and lay it
     * out again.
     */
    private void applySkeleton(com.esotericsoftware.spine.l item) {
        super.setData(item);
        if (spineActor == null) {
            setSpineActor(new SpineActor(item));
        } else {
            spineActor.setSkeletonData(item);
            layoutActor();
        }
    }

    /**
     * This is also the path for the actor applyCustomization returns; layoutActor runs after the
     * swap so the container's values match the new actor.
     */
    public final void setSpineActor(SpineActor spineActor) {
        container.E();
        this.spineActor = spineActor;
        container.a((com.badlogic.gdx.scenes.scene2d.b) spineActor);
        layoutActor();
    }

    private void layoutActor() {
        CreateHelper.c(container, spineActor);
        // t divided by the actor's t, capped at 1: 200 over 400 gives 0.5, and 200 over 100 stays
        // at 1. An actor t of 0 gives Infinity, which the cap turns into 1.
        float scaleX = Math.min(1f, t / spineActor.t);
        container.h(scaleX);
        // Half of what remains of t after container.t times scaleX, plus offsetX: with t 200,
        // container.t 400, scaleX 0.5 and offsetX 0 the result is (200 - 200) * 0.5 = 0.
        container.c((t - container.t * scaleX) * 0.5f + offsetX);
        // u_2 minus scaleX times container.u_2: with u_2 300, container.u_2 500 and scaleX 0.5 the
        // result is 50.
        container.d(u_2 - scaleX * container.u_2);
    }
}
