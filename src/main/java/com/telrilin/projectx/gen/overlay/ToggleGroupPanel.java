/*
 * Button panel whose showStateActors gives each of four actor groups a 0.3-long action: target 1.0
 * for the group matching the state byte (0 normal, 1 pressed, 2 checked, 3 disabled) and target
 * 0.0 for the others.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.screen.components.StatefulImageButton;

public final class ToggleGroupPanel extends StatefulImageButton {
    public ToggleGroupPanel() {
        com.badlogic.gdx.scenes.scene2d.m.a(true, normalActors);
        com.badlogic.gdx.scenes.scene2d.m.a(true, pressedActors);
        com.badlogic.gdx.scenes.scene2d.m.a(true, checkedActors);
        com.badlogic.gdx.scenes.scene2d.m.a(true, disabledActors);
    }
    @Override
    public final void showStateActors(byte state) {
        // A state outside 0 to 3 sends every group the 0.0 action.
        setGroupVisible(state == 0, normalActors);
        setGroupVisible(state == 1, pressedActors);
        setGroupVisible(state == 2, checkedActors);
        setGroupVisible(state == 3, disabledActors);
   }
    
    private static void setGroupVisible(boolean visible, a_2<com.badlogic.gdx.scenes.scene2d.b> actors) {
        // Null groups are skipped.
        if (actors == null) return;

        for (int index = 0, end = actors.b; index < end; ++index) {
            com.badlogic.gdx.scenes.scene2d.b actor = actors.a(index);
            actor.j();
            if (visible) {
                actor.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 0.3f, null));
            } else {
                actor.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 0.3f, null));
            }
        }
    }
}
