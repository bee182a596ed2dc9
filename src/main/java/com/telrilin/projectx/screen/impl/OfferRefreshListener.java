/*
 * Reacts to actor property changes for SpecialOfferScreen: a Refresh change calls setLevelProgress
 * on the screen's market panel, and every other type returns with no effect. marketPanel is null
 * until buildPanel has run.
 */
package com.telrilin.projectx.screen.impl;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;

final class OfferRefreshListener implements ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b> {
    final SpecialOfferScreen screen;

    OfferRefreshListener(SpecialOfferScreen specialOfferScreen) {
        this.screen = specialOfferScreen;
    }

    @Override
    public void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType type, Object param) {
        switch (type) {
            case Refresh:
                this.screen.marketPanel.setLevelProgress();
                return;
            default:
                return;
        }
    }
}
