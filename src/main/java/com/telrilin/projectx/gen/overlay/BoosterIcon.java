package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A booster's icon on the hunt's HUD. A disabled icon is greyed out and takes no taps.
 */
public class BoosterIcon extends NamedGroup<Object> {
    public static final float DISABLED_TINT = 0.4f;

    public boolean enabled = true;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        float tint = enabled ? 1f : DISABLED_TINT;
        b(tint, tint, tint, 1f);
        a(enabled ? Touchable.enabled : Touchable.disabled);
    }
}
