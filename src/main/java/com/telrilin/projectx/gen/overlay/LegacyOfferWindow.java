/*
 * Empty deprecated subclass of RoundProgressPanel that adds no members.
 */
package com.telrilin.projectx.gen.overlay;

@Deprecated
public final class LegacyOfferWindow extends RoundProgressPanel {
}
