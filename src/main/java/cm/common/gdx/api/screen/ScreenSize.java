/*
 * Computes the layout size once at class load, from the configured screenWidth/screenHeight ratio
 * (defaults 2560 and 1536) and the viewport size from GdxViewport. It also computes scale factors
 * against 2560x1536 and 1280x768 design sizes. uiScale starts as designScale and, being non-final,
 * can change at run time.
 */
package cm.common.gdx.api.screen;

import cm.common.gdx.GdxProperties;
import cm.common.gdx.GdxViewport;

public final class ScreenSize {

  /**
   * The defaults give 2560/1536, about 1.667, which counts as standard.
   */
  private static final float ratio =
      (float) GdxProperties.getInt("screenWidth", 2560)
          / GdxProperties.getInt("screenHeight", 1536);

  public static final boolean ultraWide = ratio >= 1.9f;

  public static final boolean tablet = false;

  public static final boolean standard = ratio >= 1.5f && ratio < 1.7f;

  public static final boolean narrow = ratio < 1.5f;

  /**
   * The first true flag in the order narrow, standard, tablet, ultraWide picks the factor. Only
   * narrow changes the width (to 80%), and ratios from 1.7 up to 1.9 take the plain viewport
   * width. tablet is always false, so its branches never apply.
   */
  public static final int width =
      narrow
          ? (int) (GdxViewport.viewportWidth() * 0.8f)
          : standard
              ? (int) (GdxViewport.viewportWidth() * 1.0f)
              : tablet
                  ? (int) (GdxViewport.viewportWidth() * 1.0f)
                  : ultraWide
                      ? (int) (GdxViewport.viewportWidth() * 1.0f)
                      : GdxViewport.viewportWidth();

  /**
   * An ultraWide ratio keeps 0.76953125 of the viewport height, so 1536 becomes 1182.
   */
  public static final int height =
      narrow
          ? (int) (GdxViewport.viewportHeight() * 1.0f)
          : standard
              ? (int) (GdxViewport.viewportHeight() * 1.0f)
              : tablet
                  ? (int) (GdxViewport.viewportHeight() * 0.9375f)
                  : ultraWide
                      ? (int) (GdxViewport.viewportHeight() * 0.76953125f)
                      : GdxViewport.viewportHeight();

  /** The viewport's height, without the ultraWide cut. */
  public static final int actualHeight = GdxViewport.viewportHeight();

  public static final float scaleX = width / 2560f;

  public static final float scaleY = height / 1536f;

  /**
   * The larger axis ratio wins; a 1280x768 layout gives 0.5.
   */
  public static final float scale = scaleX > scaleY ? scaleX : scaleY;

  /**
   * For a 2560x1536 layout both ratios are 0.5, so smallScreen is false.
   */
  public static final float designScale =
      1280f / width > 768f / height ? 1280f / width : 768f / height;

  /** Smaller than the 1280x768 design size on either axis. */
  public static final boolean smallScreen = designScale > 1f;

  public static final float designScaleWide =
      1024f / width > 614f / height ? 1024f / width : 614f / height;

  public static float uiScale = designScale;
}
