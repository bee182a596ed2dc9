/*
 * Drives the resource bar built from the "base.resources" scene. The constructor finds the named
 * children and wires the shop buttons. a(delta) refreshes the energy restore countdown, and
 * update() copies the current energy, cash, level and special-offer state into the widgets. The
 * remaining methods animate energy, cash and level progress and fly a particle between two actors.
 * disableButtons sets locked, which makes every later update() pass false to both shop buttons.
 */
package com.telrilin.projectx.screen.components;

import cm.common.gdx.GdxProperties;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.MathUtils;
import cm.common.util.Updatable;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.gen.overlay.CashResourceComponent;
import com.telrilin.projectx.gen.overlay.ProgressBarWidget;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.particles.actor.ParticleActor;
import com.telrilin.projectx.particles.actor.ParticleEffectAction;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.popup.ShopBankPopup;

public final class ResourceBarPanel extends c implements Updatable {

    // Animation keys
    public static final Object[] ANIM_KEYS = new Object[]{
            LockboxType.TWO, "anim_key_top",
            LockboxType.ONE, "anim_key_secret",
            LockboxType.ZERO, "anim_key_confidential"
    };
    /**
     * All lookups below go through findActor on this group and cast the result, so each named
     * child must exist in the scene with the expected type.
     */
    public ParticleGroup root = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.resources")).attach().build();
    /**
     * Read only by flyToWithAnimation, which lowers the particle's start point by twice this
     * value.
     */
    public float bottomOffset;
    private PlayerApi playerApi = AppCore.getService(PlayerApi.class);
    private CashResourceComponent cashResource;
    private c energyResource;
    private f energyTimerLabel;
    private c timerComponent;
    private StatefulImageButton shopButton, offerButton;
    /**
     * Set by disableButtons and never cleared here; update() reads it to keep both shop buttons
     * off.
     */
    private boolean locked;
    /**
     * Accumulates frame deltas in a() to decide when to refresh the energy countdown.
     */
    private float refreshTimer;

    public ResourceBarPanel() {
        root.a(Touchable.childrenOnly);
        a(Touchable.childrenOnly);
        cashResource = (CashResourceComponent) root.findActor("cash_res");
        energyResource = (c) root.findActor("energy_res");
        energyTimerLabel = (f) root.findActor("energy_timer_res");
        timerComponent = (c) root.findActor("timer_compnent");
        root.findActor("energy_res_add").a(new e() {
            @Override
            public final void a(InputEvent event) {
                ShopBankPopup.show(ShopBankPopup.ShopResource.ENERGY);
            }
        });
        // The three flying particle actors are passed to m.a with false when the panel is built.
        com.badlogic.gdx.scenes.scene2d.m.a(false, root.findActor("anim_energy"), root.findActor("anim_cash"), root.findActor("anim_star"));
        shopButton = (StatefulImageButton) root.findActor("ui_btn_shop");
        offerButton = (StatefulImageButton) root.findActor("ui_btn_shop_offer");
        // The listeners check isDisabled because disableButtons marks these buttons disabled
        // without removing the listeners.
        shopButton.a((com.badlogic.gdx.scenes.scene2d.f) new e() {
            @Override
            public final void a(InputEvent event) {
                if (!shopButton.isDisabled()) {
                    ShopBankPopup.show(ShopBankPopup.ShopResource.ENERGY);
                }
            }
        });
        offerButton.a((com.badlogic.gdx.scenes.scene2d.f) new e() {
            @Override
            public final void a(InputEvent event) {
                if (!offerButton.isDisabled()) {
                    ShopBankPopup.show(ShopBankPopup.ShopResource.OFFERS);
                }
            }
        });
        // With the disable_shop property set, both add buttons and both shop buttons are passed to
        // m.a. Otherwise only the add buttons are passed, together with true.
        if (GdxProperties.getBoolean("disable_shop")) {
            com.badlogic.gdx.scenes.scene2d.m.a(root.findActor("energy_res_add"), root.findActor("cash_res_add"), shopButton, offerButton);
        } else {
            com.badlogic.gdx.scenes.scene2d.m.a(true, root.findActor("energy_res_add"), root.findActor("cash_res_add"));
        }
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        refreshTimer += delta;
        // Refreshes at most about twice a second. The accumulator is reset to 0 rather than
        // reduced by 0.5, so time beyond the threshold is dropped.
        if (refreshTimer > 0.5f) {
            refreshTimer = 0;
            // Time left in milliseconds, clamped at 0 once the restore time has passed. For
            // example, a restore time 90000 ms ahead gives formatTime 90000 and passes true to
            // timerComponent.b; a past time gives 0 and false.
            long restoreTime = playerApi.getEnergyRestoreTime() - System.currentTimeMillis();
            if (restoreTime < 0) {
                restoreTime = 0;
            }
            String time = StringUtils.formatTime(restoreTime);
            energyTimerLabel.a(time);
            timerComponent.b(restoreTime > 0);
        }
    }

    // UI content
    public void playEnergyProgress(int fromEnergy, int maxEnergy, int addedEnergy, final Runnable end) {
        // The bar animates from fromEnergy to fromEnergy + addedEnergy out of maxEnergy, with 0.5
        // as the last animateStep argument. It then waits on b(0.2f) before end runs. For example,
        // 3, 10, 2 animates from 3 to 5 of 10.
        ProgressBarWidget progressBarWidget = (ProgressBarWidget) root.findActor("energy_progress");
        a_2 action = com.badlogic.gdx.scenes.scene2d.a.a.a(progressBarWidget.animateStep(fromEnergy, fromEnergy + addedEnergy, maxEnergy, 0.5f),
                com.badlogic.gdx.scenes.scene2d.a.a.b(0.2f), com.badlogic.gdx.scenes.scene2d.a.a.a(end));
        a(this, new a_2[]{action});
    }

    public void animateCashValue(int from, int value) {
        // value is an increment, not a final amount: a from of 100 and a value of 50 animate the
        // label toward 150.
        a_2 action = com.badlogic.gdx.scenes.scene2d.a.a.a(root.findActor("cash_res_val"), from, value + from, 0.5f, "");
        a(this, new a_2[]{action});
    }

    /**
     * Unlike setLevelProgress, which calls setStep directly, this animates from the bar's stored
     * currentStep to the newly computed step.
     */
    public void updateLevelProgress() {
        int level = playerApi.getLevel();
        int maxValue = PlayerApi.xpForLevel(level);
        // The step is the XP earned within the current level. For example, if totalXpForLevel
        // returns 1000 and remainderXp returns 1250, the bar shows 250 out of xpForLevel(level).
        int currentStep = playerApi.remainderXp(Resource.LEVEL_POINTS.getValue()) - PlayerApi.totalXpForLevel(level);
        ProgressBarWidget progressBarWidget = (ProgressBarWidget) root.findActor("level_progress");
        int previousStep = progressBarWidget.currentStep;
        int stepDelta = currentStep - previousStep;
        // The animation time grows with the gain: a delta of 30 gives 3. A negative delta, where
        // the new step is below the stored one, uses 0.2 and also triggers the level effect below.
        a_2 action = com.badlogic.gdx.scenes.scene2d.a.a.a(progressBarWidget.animateStep(previousStep, currentStep, maxValue, stepDelta < 0 ? 0.2f : stepDelta / 10f),
                com.badlogic.gdx.scenes.scene2d.a.a.b(0.2f), com.badlogic.gdx.scenes.scene2d.a.a.a((Runnable) null));
        a(this, new a_2[]{action});
        // show level-up effect
        if (stepDelta < 0) {
            // level effect
            c effect = (c) root.findActor("level_res_comp");
            // The level component goes through m.f, then waits 0.7 before the b.d calls with 1.5
            // over 0.3 and back to 1 over 0.2.
            com.badlogic.gdx.scenes.scene2d.m.f(effect);
            a(effect, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.b(0.7f),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.5f, 1.5f, 0.3f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.2f, null))});
        }
    }

    public void setLevelProgress() {
        int level = playerApi.getLevel();
        int maxValue = PlayerApi.xpForLevel(level);
        int currentStep = playerApi.remainderXp(Resource.LEVEL_POINTS.getValue()) - PlayerApi.totalXpForLevel(level);

        ProgressBarWidget progressBarWidget = (ProgressBarWidget) root.findActor("level_progress");
        progressBarWidget.setStep(currentStep, maxValue);
    }

    @Override
    public void update() {
        // energy bar
        int energy = Resource.ENERGY.getValue();
        int maxEnergy = PlayerResources.MAX_ENERGY;
        ProgressBarWidget progressBarWidget = (ProgressBarWidget) root.findActor("energy_progress");
        // Energy is read from the Resource enum and shown against the fixed
        // PlayerResources.MAX_ENERGY.
        progressBarWidget.setStep(energy, maxEnergy);
        // cash
        int cash = Resource.CASH.getValue();
        cashResource.cashValue.a(Localization.formatNumber(cash));
        // level
        PlayerApi playerService = AppCore.getService(PlayerApi.class);
        int level = playerService.getLevel();
        // This local f shadows the root field; the loaded group is reached through this.root
        // below, and the local is reused for the discount label.
        f root = (f) this.root.findActor("level_res_val");
        root.a(level);
        // notify about the refresh
        ActorPropertyChange.a(this, ActorPropertyChange.PropertyType.Refresh, null, E);

        SpecialOfferApi api = AppCore.getService(SpecialOfferApi.class);
        ShopCommodityItem currentOffer = api.currentOffer;
        // When not locked, exactly one shop button gets true: shopButton when there is no current
        // offer, offerButton when there is one.
        shopButton.b(!locked && currentOffer == null);
        offerButton.b(!locked && currentOffer != null);
        if (currentOffer != null) {
            b badge = this.root.findActor("badge");
            // The badge gets true only if fieldSet[5] is set and the discount is positive, so an
            // offer with a 0 discount gets false.
            badge.b(currentOffer.fieldSet[5] && currentOffer.discountPercent > 0);
            root = (f) this.root.findActor("discount");
            root.a(Localization.format("base", "base.resourcesdiscount", currentOffer.discountPercent));

            long endTime = api.getEndTime();
            // Passes the milliseconds left until the offer ends, which becomes negative once the
            // end time has passed.
            c("timer", endTime - System.currentTimeMillis());
        }
    }

    public void disableButtons() {
        locked = true;
        // Both shop buttons are passed to m.a with false, and setting locked keeps later update()
        // calls from passing true to them again.
        com.badlogic.gdx.scenes.scene2d.m.a(false, shopButton, offerButton);
        StatefulImageButton cashBtn = (StatefulImageButton) root.findActor("cash_res_add");
        StatefulImageButton energyBtn = (StatefulImageButton) root.findActor("energy_res_add");
        Touchable disabled = Touchable.disabled;
        cashBtn.setDisabled(true);
        cashBtn.a(disabled);
        energyBtn.setDisabled(true);
        energyBtn.a(disabled);
    }

    // effects
    public void flyTo(b startFrom, b endAt, Runnable action) {
        // Always reuses the single "anim_energy" particle, so overlapping calls share and reset
        // the same actor.
        flyToWithAnimation(startFrom, endAt, (ParticleActor) root.findActor("anim_energy"), action);
    }

    public void flyToWithAnimation(b startFrom, b endAt, ParticleActor particle, Runnable action) {
        Vector2 at = startFrom.a(null, new Vector2());
        at.x += startFrom.t * 0.5f;
        at.y += startFrom.u_2 * 0.5f;
        // The start point at is moved by half of startFrom's t and u_2, and the end point by half
        // of endAt's. to is the offset between the two. It is taken before at.y is lowered by
        // bottomOffset, so the landing point is lowered by the same 2*bottomOffset.
        Vector2 to = endAt.a(null, new Vector2()).sub(at);
        to.x += endAt.t * 0.5f;
        to.y += endAt.u_2 * 0.5f;

        at.y -= bottomOffset * 2;
        // reset particle effect
        particle.j();
        // The shared particle is reset with j() and e(Integer.MAX_VALUE) and moved to the start
        // point before each flight, so earlier state does not carry over.
        particle.e(Integer.MAX_VALUE);
        particle.a(at.x, at.y);
        particle.start();
        particle.b(true);

        // Maps the travel distance linearly from 0..m.c(3000f) onto 0..3. A distance of half that
        // bound gives 1.5.
        float time = MathUtils.mapRange(to.len(), 0f, com.badlogic.gdx.scenes.scene2d.m.c(3000f), 0f, 3f);
        // The x and y offsets are given as separate calls with different d constants (w for x, x
        // for y), so the two axes can follow different curves. After
        // ParticleEffectAction.createOnce(), the chain waits 0.5 before running action and ends
        // with a(false).
        particle.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.15f),
                com.badlogic.gdx.scenes.scene2d.a.b.d(
                        com.badlogic.gdx.scenes.scene2d.a.b.b(to.x, 0f, time, com.badlogic.gdx.math.d.w),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(0f, to.y, time, com.badlogic.gdx.math.d.x)),
                ParticleEffectAction.createOnce(),
                com.badlogic.gdx.scenes.scene2d.a.b.a(0.5f, com.badlogic.gdx.scenes.scene2d.a.b.b(action)),
                com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
    }
}
