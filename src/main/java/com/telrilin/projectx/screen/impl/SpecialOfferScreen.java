/*
 * Shows a ResourceBarPanel for special offers and keeps it current. The constructor subscribes to
 * PlayerApi and SpecialOfferApi notices, and resource changes, offer availability, offer end and
 * notice registration each ask UpdatableUtils to update the panel. buildPanel creates the panel,
 * ties its Refresh property change to a level-progress update, and sets the initial progress. A
 * static click listener works on whichever screen is current when it fires.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.util.UpdatableUtils;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.components.ResourceBarPanel;

public class SpecialOfferScreen extends GameScreen {

    public static com.badlogic.gdx.scenes.scene2d.utils.f clickListener = new com.badlogic.gdx.scenes.scene2d.utils.f() {
        @Override
        public void a(InputEvent event, float x, float y) {
            // The stage comes from the screen manager's current screen, not from this one, so the
            // listener does not depend on any instance of this screen.
            com.badlogic.gdx.scenes.scene2d.g rootParent = (com.badlogic.gdx.scenes.scene2d.g) com.badlogic.gdx.scenes.scene2d.m.c(AppCore.getService(ScreenManager.class).getCurrentScreen().getStage());
            com.badlogic.gdx.scenes.scene2d.m.b(rootParent);

            new StringBuilder("Click actor ").append(event.q).append(" ").append(com.badlogic.gdx.scenes.scene2d.m.k(event.q));
            new StringBuilder("Click target ").append(event.e).append(" ").append(com.badlogic.gdx.scenes.scene2d.m.k(event.e));
        }
    };

    public SpecialOfferScreen() {
        subscribeTo(PlayerApi.class, SpecialOfferApi.class);
    }

    /**
     * This is null until buildPanel runs, and every update below passes it through UpdatableUtils.
     */
    ResourceBarPanel marketPanel;

    final void buildPanel() {
        marketPanel = ActorBuilders.ofIn(this, new ResourceBarPanel()).align(CreateHelper.Align.CENTER).done();
        // bind listener on it and set levelProgress
        ActorPropertyChange.a(new ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b>() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType type, Object param) {
                switch (type) {
                    case Refresh:
                        // On Refresh this calls updateLevelProgress, whereas buildPanel itself
                        // calls setLevelProgress once for the initial state.
                        marketPanel.updateLevelProgress();
                        break;
                    default:
                        break;
                }
            }
        }, marketPanel);
        marketPanel.setLevelProgress();
    }

    @Override
    public void onNotice(Notice n) {
        super.onNotice(n);
        if (n.is("EVENT_RESOURCES_CHANGED")) {
            // Both branches do the same update and differ only in which notices reach them.
            UpdatableUtils.updateIfUpdatable(marketPanel);
        } else if (n.is(SpecialOfferApi.availableEvent, SpecialOfferApi.endEvent)) {
            UpdatableUtils.updateIfUpdatable(marketPanel);
        }
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        UpdatableUtils.updateIfUpdatable(marketPanel);
    }
}
