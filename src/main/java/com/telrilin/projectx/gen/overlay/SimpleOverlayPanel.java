/*
 * A SelectableGroup over Object data that adds no members of its own.
 */
package com.telrilin.projectx.gen.overlay;

public class SimpleOverlayPanel extends SelectableGroup<Object> {
}
