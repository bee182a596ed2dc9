/*
 * Declares no members, so it behaves exactly like a SelectableGroup with an Object model.
 */
package com.telrilin.projectx.gen.overlay;

public class PlaceholderWidget extends SelectableGroup<Object> {
}
