/*
 * Builds a base screen around the stage field, giving it the concrete class's simple name and
 * ScreenSize.width and height at construction. It also holds the parameters, results and pending
 * arguments an opener passes in. Subclasses collect notice classes through addNoticeTypes, and
 * registerNotices and unregisterNotices then call NoticeHandler for each collected class. onBack
 * pops through the manager given to setManager unless setDisabled(true) is in effect, and the
 * other hooks are empty for subclasses to override.
 */
package cm.common.gdx.api.screen;

import cm.common.gdx.ObjectArrayHolder;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.notice.NoticeListener;
import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public class BaseScreen implements Screen, NoticeListener, com.badlogic.gdx.scenes.scene2d.ui.a {

  /**
   * Returned by getParams, so the screen's opener and the screen share these arrays.
   */
  protected final DefaultScreenParams params = new DefaultScreenParams();

  /**
   * Each setter replaces its whole array; nothing is merged with earlier values.
   */
  public final class DefaultScreenParams implements ScreenParams {
    final ObjectArrayHolder params = new ObjectArrayHolder();
    final ObjectArrayHolder results = new ObjectArrayHolder();
    final ObjectArrayHolder pending = new ObjectArrayHolder();

    /**
     * params must alternate key and value: for {"id", 5}, get("id") returns 5. The result is null
     * when no key matches or no params are set. The cast is unchecked, so a wrong T fails only
     * where the caller uses the result.
     */
    public final <T> T get(String key) {
      final Object[] p = params.elements;
      if (p != null) {
        for (int i = 0; i < p.length; i+= 2) {
          if (p[i].equals(key)) {
            return (T) p[i + 1];
          }
        }
      }
      return null;
    }

    public final void clear() {
      params.elements = null;
      results.elements = null;
      pending.elements = null;
    }

    @Override
    public final void clearResults() {
      results.elements = null;
    }

    @Override
    public final Object[] getResults() {
      return results.elements;
    }

    @Override
    public final void setParams(Object... values) {
      params.elements = values;
    }

    @Override
    public final void setPending(Object... values) {
      pending.elements = values;
    }
  }

  public ScreenManager manager;

  protected boolean disabled;

  protected boolean ready;

  /**
   * The anonymous subclass calls the inherited a(delta) only when o() returns true.
   */
  public final com.badlogic.gdx.scenes.scene2d.c stage =
      new com.badlogic.gdx.scenes.scene2d.c() {
        @Override
        public final void a(float delta) {
          if (o()) {
            super.a(delta);
          }
        }
      };

  public BaseScreen() {
    stage.o_2 = getClass().getSimpleName();
    stage.c(ScreenSize.width, ScreenSize.height);
  }

  @Override
  public final void setManager(ScreenManager manager) {
    this.manager = manager;
  }

  @Override
  public void registerNotices() {
    if (noticeTypes != null) {
      for (Class<?> noticeType : noticeTypes) {
        NoticeHandler.register(this, noticeType);
      }
    }
  }

  @Override
  public void unregisterNotices() {
    if (noticeTypes != null) {
      for (Class<?> noticeType : noticeTypes) {
        NoticeHandler.unregister(this, noticeType);
      }
    }
  }

  @Override
  public void onShow() {}

  @Override
  public void onHide() {}

  @Override
  public void onNotice(Notice notice) {}

  /**
   * Adds type to the notice types, so the next registerNotices also registers this screen for it.
   */
  @Deprecated
  public final <T> T getInstance(Class<T> type) {
    addNoticeTypes(type);
    return AppCore.getService(type);
  }

  @Override
  public void onDispose() {}

  @Override
  public String getTitle() {
    return null;
  }

  private Class<?>[] noticeTypes;

  /**
   * ArrayOps.concat appends to the existing types. The assert, active only with assertions
   * enabled, rejects a type added twice. Types added after registerNotices take effect only at its
   * next call.
   */
  protected final void addNoticeTypes(Class<?>... types) {
    noticeTypes = ArrayOps.concat(Class.class, noticeTypes, types);
    assert ArrayOps.isUnique(noticeTypes) : "dublicate notice producers";
  }

  @Override
  public final com.badlogic.gdx.scenes.scene2d.c getStage() {
    return stage;
  }

  @Override
  public final com.badlogic.gdx.scenes.scene2d.c getRoot() {
    return stage;
  }

  @Override
  public final ScreenParams getParams() {
    return params;
  }

  @Override
  public final void a(com.badlogic.gdx.scenes.scene2d.b listener) {
    stage.a(listener);
  }

  /**
   * The assert requires each call to flip the flag, so disabling twice in a row trips it.
   */
  public final void setDisabled(boolean disable) {
    stage.a(disable ? Touchable.disabled : Touchable.enabled);
    assert (disable && !disabled) || (!disable && disabled) : "back already disabled";
    disabled = disable;
  }

  /**
   * manager must have been set through setManager before the back action reaches here.
   */
  @Override
  public void onBack() {
    if (!disabled) {
      manager.popScreen();
    }
  }

  @Override
  public final boolean isReady() {
    return ready;
  }
}
