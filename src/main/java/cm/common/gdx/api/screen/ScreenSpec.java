/*
 * Holds the settings of a screen to open: a loader supplier, processorType, a fallback screen, the
 * target screen and the resourcesType supplier class.
 */
package cm.common.gdx.api.screen;

import cm.common.gdx.api.assets2.AssetBundle;
import cm.common.util.Callbacks;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.utils.v;

public final class ScreenSpec {

  public Callbacks.Supplier<? extends Screen> loader;
  public Class<? extends a> processorType;
  public Class<? extends Screen> fallbackType;
  public Class<? extends Screen> screenType;
  public Class<? extends Callbacks.Supplier<v<Class<? extends Screen>, AssetBundle>>> resourcesType;

  /**
   * Only processorType is set; this and the no-argument constructor leave the other fields null.
   */
  public ScreenSpec(Class<? extends a> type) {
    this.processorType = type;
    this.screenType = null;
    this.resourcesType = null;
    this.fallbackType = null;
    this.loader = null;
  }

  public ScreenSpec() {
  }

}
