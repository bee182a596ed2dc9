/*
 * Combines a weight with a settable scale in one type.
 */
package cm.common.gdx.builder;

public interface WeightedScalable extends Weighted, ScaleSetter {
}
