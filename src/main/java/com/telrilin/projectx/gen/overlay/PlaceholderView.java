/*
 * Adds nothing to NamedGroup; all its behavior is inherited.
 */
package com.telrilin.projectx.gen.overlay;

public final class PlaceholderView extends NamedGroup<Object> {
}
