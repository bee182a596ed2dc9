/*
 * Declares name lookups for screen classes and creation of a screen from its class.
 */
package cm.common.gdx.api.screen;

public interface ScreenRegistry {

  Class<? extends Screen> findType(String name);

  String nameOf(Class<? extends Screen> type);

  Screen create(Class<? extends Screen> type);
}
