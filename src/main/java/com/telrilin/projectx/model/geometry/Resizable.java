/*
 * Lets a wrapped value of type T be resized or scaled.
 */
package com.telrilin.projectx.model.geometry;

public interface Resizable<T> {

    void setSize(float width, float height);

    void setScale(float amount);

    T getValue();
}
