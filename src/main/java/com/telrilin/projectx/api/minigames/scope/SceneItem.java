/*
 * Model of one item in the scope scene, holding its rect and motion, its types, slot and touched
 * flag, and listeners told about links with other items. MoleculeSceneActor sets touched and calls
 * linkTo while the item is pressed. dispose drops the type, slot and listener references.
 */
package com.telrilin.projectx.api.minigames.scope;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ah;
import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.model.geometry.ScaledRect;

/** Scene item model with its listeners. */
public final class SceneItem implements Disposable {
    public Class<? extends SceneItemActor> actorClass;
    /** item position at scene */
    public final ScaledRect model = new ScaledRect();
    public final Vector2 size = new Vector2(1, 1);
    /** Movement in pixels per second; a unit vector until a speed is set. */
    public final Vector2 velocity = new Vector2(1, 0);

    public ScopeGeneration.MoleculeType moleculeType;
    public ScopeGeneration.ItemType itemType;
    /** scope slot */
    public ChemicalAnalysisApi.SlotId slot;
    public float scale;
    public boolean touched;
    public final ah<SceneItemListener> listeners = new ah<>(true, 0);

    @Override
    public final void dispose() {
        moleculeType = null;
        itemType = null;
        slot = null;
        // Only the non-final references are cleared; model, size and velocity stay as they are.
        listeners.d();
    }

    @Override
    public final String toString() {
        return "MiniGameSceneItem [hash=" + hashCode() + " mType=" + moleculeType + " itType=" + itemType + " slot=" + slot + "]";
    }

    public final void linkTo(SceneItem otherItem) {
        ah<SceneItemListener> listeners = this.listeners;
        Object[] tmp = listeners.h();
        // Only this item's listeners hear the link, as onLink(this, otherItem); otherItem's
        // listeners are not told.
        for (int i = 0, size = listeners.b; i < size; i++) ((SceneItemListener) tmp[i]).onLink(this, otherItem);
        listeners.i();
    }

    public final void addListener(SceneItemListener listener) {
        listeners.a(listener);
    }

    public final void removeListener(SceneItemListener listener) {
        listeners.c(listener, false);
    }
}
