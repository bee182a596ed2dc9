/*
 * Contract for building a result of type T from a loaded scene description.
 */
package com.telrilin.projectx.scene;

import com.telrilin.overlap2d.model.SceneVO;

public interface SceneFactory<T> {

    T build(SceneVO scene);
}
