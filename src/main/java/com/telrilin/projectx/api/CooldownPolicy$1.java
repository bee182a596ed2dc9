package com.telrilin.projectx.api;

import cm.common.gdx.api.ads.VideoAdBase;

import com.badlogic.gdx.utils.am;

/**
 * A task that fires VideoAdBase.availabilityChangedAction on the CooldownPolicy it was given.
 */
public final class CooldownPolicy$1 extends am.a {
    final CooldownPolicy cooldownPolicy;

    public CooldownPolicy$1(CooldownPolicy cooldownpolicy) {
        super();
        cooldownPolicy = cooldownpolicy;
    }

    @Override
    public final void run() {
        cooldownPolicy.fireEvent(VideoAdBase.availabilityChangedAction);
    }
}
