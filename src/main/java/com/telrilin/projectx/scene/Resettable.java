/*
 * Marks a renderable object whose state can be cleared through clearState.
 */
package com.telrilin.projectx.scene;

import cm.common.util.Renderable;

public interface Resettable extends Renderable {

    public void clearState();
}
