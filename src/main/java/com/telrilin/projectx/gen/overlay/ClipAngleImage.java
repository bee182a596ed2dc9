/*
 * Subclass that adds no members to ShaderClipAngleCImage.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.ui.ShaderClipAngleCImage;

public class ClipAngleImage extends ShaderClipAngleCImage {
}
