/*
 * Modal dialog that shows the player's own avatar facing left and keeps a shop item handed in
 * through accept. Both of its buttons close the popup first: "out" then calls
 * SpecialOfferApi.findType with "time", while "show" opens SpecialBundlePopup with the kept item.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.gen.overlay.CharacterView2;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.DialogPopup;

public class MissConfirmationPopup extends DialogPopup implements Consumer {
    private ShopCommodityItem missedPrize;

    public MissConfirmationPopup() {
        super("base.popup.miss_confirmation");
        setModal(true);

        CharacterView2 w = (CharacterView2) content.b("partner_preview_avatar_holder");
        // The layout's partner_preview_avatar_holder must be a CharacterView2 or the constructor
        // throws.
        w.setPartner(AppCore.getService(SocialApi.class).getPlayerAvatar(), CustomizationApi.ViewDirection.LEFT);

        content.b("out").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                close();
                AppCore.getService(SpecialOfferApi.class).findType("time");
            }
        });
        content.b("show").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                close();
                // missedPrize is read when clicked, so it is whatever accept stored last, or null
                // if accept never ran.
                AppCore.getService(PopupManager.class).showPopup(SpecialBundlePopup.class, missedPrize);
            }
        });
    }

    @Override
    public void accept(Object item) {
        // Only stores the item; nothing on screen changes until "show" is clicked.
        missedPrize = (ShopCommodityItem) item;

    }
}
