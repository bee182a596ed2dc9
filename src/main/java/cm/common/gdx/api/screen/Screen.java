/*
 * Declares what a screen offers its manager: lifecycle hooks, notice registration, its stage and
 * root, and a ScreenParams for open arguments and results.
 */
package cm.common.gdx.api.screen;

public interface Screen {

  public interface ScreenParams {

    void setParams(Object... openArgs);

    void clearResults();

    void setPending(Object... openArgs);

    Object[] getResults();
  }

  void registerNotices();

  void setManager(ScreenManager manager);

  void unregisterNotices();

  void onShow();

  void onHide();

  com.badlogic.gdx.scenes.scene2d.c getStage();

  com.badlogic.gdx.scenes.scene2d.c getRoot();

  ScreenParams getParams();

  void onBack();

  boolean isReady();

  void onDispose();

  String getTitle();

}
