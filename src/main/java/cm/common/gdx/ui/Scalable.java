package cm.common.gdx.ui;

import cm.common.gdx.builder.ScaleSetter;

/**
 * A widget that takes a scale factor (a list's fade or progress), as any ScaleSetter.
 */
public interface Scalable extends ScaleSetter {
}
