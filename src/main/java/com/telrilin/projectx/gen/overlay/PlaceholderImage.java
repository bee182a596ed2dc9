/*
 * Empty subclass of the scene2d ui class e, adding no members.
 */
package com.telrilin.projectx.gen.overlay;

public class PlaceholderImage extends com.badlogic.gdx.scenes.scene2d.ui.e {
}
