/*
 * Wires a cash readout: after super.setup it finds the icon, value label and add button by name.
 * When the add button exists, it gets a handler whose a(InputEvent) opens ShopBankPopup on the
 * CASH resource.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.screen.popup.ShopBankPopup;

public final class CashResourceComponent extends NamedGroup<Object> {
    public com.badlogic.gdx.scenes.scene2d.ui.f cashValue;
    private com.badlogic.gdx.scenes.scene2d.b cashIcon;
    private com.badlogic.gdx.scenes.scene2d.b cashAddButton;

    /* (non-Javadoc)
     * @see com.telrilin.projectx.gen.overlay.NamedGroup#setup()
     */
    @Override
    public final void setup() {
        super.setup();
        cashIcon = findActor("cash_res_icon");
        cashValue = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("cash_res_val");
        cashAddButton = findActor("cash_res_add");
        // The add button is optional; when findActor returns null, no handler is attached and the
        // field stays null.
        if (cashAddButton != null) {
            cashAddButton.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
                @Override
                public final void a(InputEvent event) {
                    com.telrilin.projectx.screen.popup.ShopBankPopup.show(ShopBankPopup.ShopResource.CASH);
                }
            });
        }
    }

}
