package com.telrilin.projectx;

import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.MessagePopupQueue;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.screen.popup.ConnectFbPopup;

/**
 * Click listener which is aware of network state. It notifies the user to check the
 * connection if there is no internet, asks for a Facebook connection when needed and
 * handles the click otherwise.
 */
public abstract class InternetAwareClickListener extends e {
  /**
   * Handed to the Facebook connect popup as its onConnected action. Subclasses set it, usually to
   * replay the click once connected; if it is left null, the popup gets null.
   */
  Runnable fallbackAction;

  /**
   * The checks run in order. No network shows the connection message. Otherwise a Facebook prompt
   * appears when AppContext.instance.enabled is false and the user is not logged in. Only when
   * both checks pass does the click reach a(InputEvent).
   */
  @Override
  public void a(InputEvent event, float x, float y) {
    if (AppCore.getService(NetworkApi.class).isUnavailable()) {
      MessagePopupQueue popupManager = AppCore.getService(MessagePopupQueue.class);
      String text = Localization.getString("base", "m.base.internet-connection-required");
      popupManager.findType(text);
    } else if (!AppContext.instance.enabled && !SocialType.FACEBOOK.requestHandler.isSignedIn()) {
      PopupManager pm = AppCore.getService(PopupManager.class);
      final ConnectFbPopup connectFbPopup = pm.getOrCreatePopup(ConnectFbPopup.class);
      connectFbPopup.onConnected = fallbackAction;
      pm.screens.showPopup(connectFbPopup);
    } else {
      a(event);
    }
  }

}
