/*
 * Applies the stored touchable setting to the target on the first act and returns true at once.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class SetTouchableAction extends Action {
    Touchable touchable;

    @Override
    public boolean act(float delta) {
        target.setTouchable(touchable);
        return true;
    }
}
