/*
 * Subclasses implement onOpen, which receives a ScreenManager and a ScreenContext. Notice types
 * are given once through addNoticeTypes, which stores them and passes them to
 * NoticeAppListener.registerAll.
 */
package cm.common.gdx.api.screen;

import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeListener;

public abstract class ScreenController implements NoticeListener {

  protected Class<?>[] noticeTypes;

  protected boolean loaded = false;

  /**
   * The assert allows only a single call per controller.
   */
  protected final void addNoticeTypes(Class<?>... noticeTypes) {
    assert this.noticeTypes == null;
    this.noticeTypes = noticeTypes;
    NoticeAppListener.registerAll(this, noticeTypes);
  }

  public static void onStart() {}

  public abstract void onOpen(ScreenManager manager, ScreenManager.ScreenContext context);

  @Override
  public void onNotice(Notice notice) {}
}
