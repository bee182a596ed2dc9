/*
 * Declares opening, showing, hiding and popping of screens, with history, pending opens, popups
 * and asset bundles keyed by class. ScreenContext carries one transition: the type being left, the
 * type being opened, and open parameters stored as alternating name and value entries. Its v_ sets
 * all three fields back to null, the state ScreenOpenTask asserts for each context it takes from
 * transitionPool.
 */
package cm.common.gdx.api.screen;

import cm.common.gdx.api.assets2.AssetBundle;
import cm.common.gdx.api.screen.pages.PageScreen;

import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.v;

import java.util.Arrays;

public interface ScreenManager {

  public interface Callback {
    void onComplete();
  }

  public static final class ScreenContext implements aa.a {

    public Class<? extends Screen> currentScreenType;

    public Class<? extends Screen> nextScreenType;

    public Object[] openParams;

    /**
     * Replaces the value of an existing name, or appends a name and value pair. Example: with
     * openParams {"a", 1}, putParam("a", 3) gives {"a", 3} in place, while putParam("b", 2) gives
     * {"a", 1, "b", 2}. A null openParams becomes a two-element array.
     */
    public final void putParam(String name, Object value) {

      int elementsLength = openParams != null ? openParams.length : 0;

      boolean found = false;

      // keys sit at even indices, each followed by its value
      for (int i = 0; !found && i < elementsLength; i += 2) {

        Object paramKey = openParams[i];

        if (name.equals(paramKey)) {

          openParams[i + 1] = value;

          found = true;
        }
      }

      // A new pair always reallocates with two more slots, so appending n pairs copies the array n
      // times.
      if (!found) {

        Object[] extElements = new Object[elementsLength + 2];

        if (openParams != null) {

          System.arraycopy(openParams, 0, extElements, 0, elementsLength);
        }

        extElements[elementsLength] = name;
        // The increment moves the index from the name's slot to the value's slot.
        elementsLength++;

        extElements[elementsLength] = value;

        openParams = extElements;
      }
    }

    @Override
    public final void v_() {
      currentScreenType = null;
      nextScreenType = null;
      openParams = null;
    }

    @Override
    public final String toString() {
      return "ScreenContext [currentScreenType="
          + currentScreenType
          + ", nextScreenType="
          + nextScreenType
          + ", openParams="
          + Arrays.toString(openParams)
          + "]";
    }
  }

  Screen getScreen(Class<? extends Screen> screenType);

  Class<? extends Screen> findType(String name);

  void showPopup(Popup popup);

  void showPopupOn(Popup popup, Class<? extends Screen> owner);

  void register(ScreenEntry entry);

  void addScreen(Screen screen);

  void openSpec(ScreenSpec spec);

  void setController(ScreenController controller);

  void openScreen(Class<? extends Screen> screenType, Callback callback);

  void openScreenWith(Class<? extends Screen> screenType, Callback callback, Object data);

  void openScreenArgs(Class<? extends Screen> screenType, Object... params);

  boolean hasFlag(int id);

  Screen getCurrentScreen();

  void showScreen(Class<? extends Screen> fallbackType);

  boolean hidePopup(Popup popup);

  void hideScreen(Class<? extends Screen> fallbackType);

  boolean isTransitioning();

  void popScreen();

  void removeScreen(Class<? extends Screen> screenType);

  l getOverlay();

  com.badlogic.gdx.utils.Array<Popup> getPopups();

  PageScreen getState();

  void clearPopups();

  com.badlogic.gdx.utils.a_2<Class<? extends Screen>> getHistory();

  Class<? extends Screen> getCurrentType();

  com.badlogic.gdx.utils.a_2<ScreenOpenTask> getPendingOpens();

  v<Class<?>, AssetBundle> getResources();

  void flush();

  /** Drops the cached screens, so they are made anew (with the new language's strings). */
  default void reset() { flush(); }
}
