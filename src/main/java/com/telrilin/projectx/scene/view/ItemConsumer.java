/*
 * Receives each item buildComposite creates, paired with that item's layer name.
 */
package com.telrilin.projectx.scene.view;

public interface ItemConsumer<A> {

    boolean accept(String layerName, A item);
}
