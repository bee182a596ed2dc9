/*
 * Lets the player back out of a close-up. The close button and the escape and back keys each call
 * HopaApi.closeUpItem on the current model, but only when a model is set and its initiallyOpen
 * flag is true. setup wires both routes and makes the frame pass touches only to its children, and
 * getView supplies a view for ViewProvider.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.screen.components.StatefulImageButton;
import com.telrilin.projectx.screen.components.hopa.ViewProvider;
import cm.common.gdx.app.AppCore;

public final class CloseableHopaScreen extends HopaActor implements ViewProvider {

    @Override
    public void setup() {
        super.setup();
        final StatefulImageButton close = (StatefulImageButton) f("close");
        // A missing close button is only logged; the key handling below is still installed.
        if (close == null) {
            System.out.println("!!! ERROR ART: close btn not found on " + o_2);
        } else {
            close.c(closeListener);
        }
        final com.badlogic.gdx.scenes.scene2d.ui.e frame = (com.badlogic.gdx.scenes.scene2d.ui.e) f("frame");
        if (frame != null) {
            // With childrenOnly the frame itself takes no touches, while its children still do.
            frame.a(Touchable.childrenOnly);
        }

        a((com.badlogic.gdx.scenes.scene2d.f) new com.badlogic.gdx.scenes.scene2d.utils.f() {
            @Override
            public boolean a(InputEvent event, int keycode) {
                // key codes 131 (escape) and 4 (back)
                if (model != null && model.initiallyOpen && (keycode == 131 || keycode == 4)) {
                    // close up node
                    AppCore.getService(HopaApi.class).closeUpItem(model);
                    // Returning true consumes the key. Any other key, or a node that is not
                    // initially open, goes to the inherited handling.
                    return true;
                }
                return super.a(event, keycode);
            }
        });
    }

    private final com.badlogic.gdx.scenes.scene2d.utils.e closeListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public void a(InputEvent event) {
            if (model != null && model.initiallyOpen) {
                // close up node
                AppCore.getService(HopaApi.class).closeUpItem(model);
            }
        }
    };

    @Override
    public com.badlogic.gdx.scenes.scene2d.ui.e getView() {
        com.badlogic.gdx.scenes.scene2d.ui.e button =
                (com.badlogic.gdx.scenes.scene2d.ui.e) f("btn_close");

        if (button == null) {
            // Fallback when there is no btn_close: H.a(0) of the close actor. In that case close
            // must exist, or this chain fails with a NullPointerException.
            button = (com.badlogic.gdx.scenes.scene2d.ui.e) ((com.badlogic.gdx.scenes.scene2d.c) f("close")).H.a(0);
        }

        return button;
    }
}
