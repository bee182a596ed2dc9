/*
 * Runs a letter-button password puzzle. Buttons s, m, a and k share one click listener that
 * appends the pressed button's o_2 to typedSequence, and the sequence "mask" reports the node
 * resolved through HopaApi. Any input that can no longer grow into "mask" clears the sequence.
 * accept writes the current text to the password label and, with a trailing underscore, to
 * password_. setup also swallows the escape and back keys, so they do nothing here.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.screen.components.StatefulImageButton;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.TextSink;

public final class PasswordScreen extends HopaActor implements TextSink {
    String typedSequence;
    long lastKeyTime;

    @Override
    public void setData(NodeInfo data) {
        super.setData(data);

        // These child names are used only to find the buttons; the text appended on a press comes
        // from the button's o_2.
        final String[] digitKeys = new String[]{"s", "m", "a", "k"};
        final StatefulImageButton[] keys = new StatefulImageButton[4];
        for (int i = 0; i < 4; i++) {
            keys[i] = (StatefulImageButton) f(digitKeys[i]);
        }
        com.badlogic.gdx.scenes.scene2d.ui.f label = (com.badlogic.gdx.scenes.scene2d.ui.f) f("password_");
        final com.badlogic.gdx.scenes.scene2d.ui.f password = (com.badlogic.gdx.scenes.scene2d.ui.f) f("password");
        // Clears both labels before the repeating actions start.
        accept("");
        typedSequence = "";
        // label and password get the same 0.5f steps, with the true and false values in opposite
        // order.
        label.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(true),
                com.badlogic.gdx.scenes.scene2d.a.a.b(0.5f), com.badlogic.gdx.scenes.scene2d.a.a.a(false),
                com.badlogic.gdx.scenes.scene2d.a.a.b(0.5f)));
        password.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(false),
                com.badlogic.gdx.scenes.scene2d.a.a.b(0.5f), com.badlogic.gdx.scenes.scene2d.a.a.a(true),
                com.badlogic.gdx.scenes.scene2d.a.a.b(0.5f)));

        com.badlogic.gdx.scenes.scene2d.utils.e.a(new com.badlogic.gdx.scenes.scene2d.utils.f() {
            @Override
            public void a(InputEvent event, float x, float y) {
                super.a(event, x, y);
                // Presses within 300 ms of the last accepted one are ignored.
                if (System.currentTimeMillis() - lastKeyTime < 300) {
                    return;
                } else {
                    lastKeyTime = System.currentTimeMillis();
                }
                StatefulImageButton key = (StatefulImageButton) event.f;
                typedSequence = typedSequence + key.o_2;

                // Example: m, a, s, k gives "mask" and resolves. m then k gives "mk", which is not
                // a prefix, so everything is cleared and the k is lost rather than starting a new
                // attempt.
                if ("mask".equals(typedSequence)) {
                    //ok
                    AppCore.getService(HopaApi.class).onResolved(model);
                } else if (!"mask".startsWith(typedSequence)) {
                    typedSequence = "";
                }
                accept(typedSequence);
            }
        }, keys);
    }

    @Override
    public void setup() {
        super.setup();
        // Escape and back return true without calling super; every other key returns false.
        a((com.badlogic.gdx.scenes.scene2d.f) new com.badlogic.gdx.scenes.scene2d.utils.f() {
            @Override
            public boolean a(InputEvent event, int keycode) {
                // key codes 131 (escape) and 4 (back)
                return keycode == 131 || keycode == 4;
            }
        });
    }

    @Override
    public void accept(CharSequence sequence) {
        com.badlogic.gdx.scenes.scene2d.ui.f password = (com.badlogic.gdx.scenes.scene2d.ui.f) f("password");
        password.a(sequence);
        ((com.badlogic.gdx.scenes.scene2d.ui.f) f("password_")).a(sequence + "_");
    }
}
