/*
 * Plain data for an autopsy item: id, name, origin point and rotation, with a debug string.
 */
package com.telrilin.projectx.api.minigames.scope;

public final class AutopsyItem {
    public String id;
    public String name;
    public float originX;
    public float originY;
    public float rotation;

    @Override
    public final String toString() {
        return "AutopsyItem [id=" + id + ", rotation=" + rotation + ", name=" + name + "]";
    }
}
