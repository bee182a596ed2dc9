package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Removes from the target every other action that the filter accepts, then finishes.
 */
public class RemoveAllMatchingAction extends RemoveMatchingAction {
    @Override
    boolean all() {
        return true;
    }
}
