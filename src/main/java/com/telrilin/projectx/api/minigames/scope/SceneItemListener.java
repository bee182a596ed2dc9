package com.telrilin.projectx.api.minigames.scope;

/** Reacts to scene item ticks and to links with other items. */
public class SceneItemListener {
    public void onTick(SceneItem scopeItem, float deltaTime) {
    }

    public void onLink(SceneItem scopeItem, SceneItem other) {
    }

    public void onUnlink(SceneItem scopeItem, SceneItem other) {
    }
}
