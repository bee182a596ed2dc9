/*
 * Groups a screen class, a transition value and any number of int indices for
 * ScreenManager.register; only classes in this package read the fields.
 */
package cm.common.gdx.api.screen;

public final class ScreenEntry {

  Class<? extends Screen> screenType;
  com.badlogic.gdx.scenes.scene2d.utils.e transition;
  int[] indices;

  public ScreenEntry(Class<? extends Screen> screenType, com.badlogic.gdx.scenes.scene2d.utils.e transition, int...indices) {
    this.screenType = screenType;
    this.transition = transition;
    this.indices = indices;
  }

}
