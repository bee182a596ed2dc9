/*
 * Declares no members, so implementing it adds no methods.
 */
package com.telrilin.projectx.gen.overlay;

public interface ItemMarker {
}
