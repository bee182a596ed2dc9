/*
 * Adds nothing to the label class; it exists as a distinct type for layouts.
 */
package com.telrilin.projectx.gen.overlay;

public class StyledLabel extends com.badlogic.gdx.scenes.scene2d.ui.f
{
  
}
