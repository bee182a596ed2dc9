/*
 * Marker interface with no members.
 */
package com.telrilin.projectx.scene.view;

public interface SceneMarker {
}
