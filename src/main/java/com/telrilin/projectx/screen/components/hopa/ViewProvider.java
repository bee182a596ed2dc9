/*
 * Interface with one method, getView, through which an implementer hands out its e view.
 */
package com.telrilin.projectx.screen.components.hopa;

import com.badlogic.gdx.scenes.scene2d.ui.e;

public interface ViewProvider {
    e getView();
}
