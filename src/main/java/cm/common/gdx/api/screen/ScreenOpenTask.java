/*
 * Queues one screen request for ScreenManager2, and run acts only when this task is what
 * eventQueue.c() returns. A transitioning task fills a ScreenContext, notifies listeners and
 * applies the target screen. A plain task runs closeAction, which hands data to the screen and
 * then fires the callback, and a skipped task only calls enqueue. Screen work started off the main
 * thread is wrapped in a Runnable for Gdx.app.a.
 */
package cm.common.gdx.api.screen;

import cm.common.gdx.GdxPlatform;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.aa;

public class ScreenOpenTask implements aa.a, Runnable {
  ScreenManager2 manager;
  public boolean skipped;
  public boolean transitioning;
  public Class<? extends Screen> screenType;
  public Object[] _params;
  public ScreenManager.Callback callback;
  public Object data;
  public boolean keepHistory;

  /**
   * Clears the request fields; manager and closeAction are kept.
   */
  @Override
  public final void v_() {
    callback = null;
    transitioning = false;
    keepHistory = false;
    screenType = null;
    _params = null;
    data = null;
    skipped = false;
  }

  final void enqueue() {
    manager.eventPool.a(this);
    manager.eventQueue.c(this, true);
    if (manager.eventQueue.b > 0) manager.eventQueue.c().run();
  }

  @Override
  public void run() {
    final ScreenOpenTask eventTask = manager.eventQueue.c();
    if (eventTask != this) return;
    if (!skipped) {
      if (transitioning) {
        final Class<? extends Screen> screenType = this.screenType;
        final Object[] params = this._params;
        // The context is returned through transitionPool.a in applyScreen. The assert checks that
        // it arrives with all three fields null.
        final ScreenManager.ScreenContext context = manager.transitionPool.b();
        assert context.currentScreenType == null
            && context.nextScreenType == null
            && context.openParams == null : "Context must be disposed";
        context.currentScreenType =
            manager.currentScreen == null ? null : manager.currentScreen.getClass();
        context.nextScreenType = screenType;
        context.openParams = params;
        manager.notifyListeners(context);
        // Off the main thread, getScreen runs here, and only applyScreen goes to Gdx.app.a.
        if (!GdxPlatform.isMainThread()) {
          final Screen screen = manager.getScreen(context.nextScreenType);
          Gdx.app.a(
              new Runnable() {
                public void run() {
                  applyScreen(screen, context);
                }
              });
        } else {
          applyScreen(manager.getScreen(context.nextScreenType), context);
        }
      } else {
        if (!GdxPlatform.isMainThread()) {
          Gdx.app.a(
              new Runnable() {
                @Override
                public void run() {
                  closeAction.run();
                }
              });
        } else {
          closeAction.run();
        }
      }
    } else {
      if (!GdxPlatform.isMainThread()) {
        Gdx.app.a(
            new Runnable() {
              @Override
              public void run() {
                enqueue();
              }
            });
      } else {
        enqueue();
      }
    }
  }

  Runnable closeAction =
      new Runnable() {
        @Override
        public void run() {
          // Once the asset loader reports it is disposed, neither enqueue nor the callback runs.
          if (manager.assetLoader.isDisposed()) return;
          final Screen screen = manager.getScreen(screenType);
          // data reaches the screen only if the screen implements Consumer and data is not null.
          if (screen instanceof Consumer && data != null) {
            ((Consumer<Object>) screen).accept(data);
          }
          // The callback is captured before enqueue, so onComplete uses the value the task held
          // when this action started.
          final ScreenManager.Callback callback = ScreenOpenTask.this.callback;
          ScreenOpenTask.this.enqueue();
          if (callback != null) {
            callback.onComplete();
          }
        }
      };

  /**
   * A screen that is not yet ready has its open parameters passed to savedArgs.a under its type. A
   * different screen goes through activateScreen with keepHistory; the current screen only gets
   * new params and an onDispose call.
   */
  private void applyScreen(Screen screen, ScreenManager.ScreenContext context) {
    if (!screen.isReady()) {
      manager.savedArgs.a(context.nextScreenType, context.openParams);
    }
    if (screen != manager.currentScreen) {
      manager.activateScreen(screen, keepHistory, context.openParams);
    } else {
      screen.getParams().setParams(context.openParams);
      screen.onDispose();
    }
    manager.transitionPool.a(context);
    enqueue();
  }
}
