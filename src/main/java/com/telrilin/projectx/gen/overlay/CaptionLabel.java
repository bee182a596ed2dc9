/*
 * Declares no members of its own; it only gives the label class a separate type name for layouts.
 */
package com.telrilin.projectx.gen.overlay;

public class CaptionLabel extends com.badlogic.gdx.scenes.scene2d.ui.f {}
