/*
 * Opens the social info popup for the parameter given at construction, on top of the network and
 * Facebook checks in the parent listener.
 */
package com.telrilin.projectx;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.social.SocialInfoPopupParameter;

/**
 * Click listener that opens the social info popup.
 */
public class SocialInfoClickListener extends InternetAwareClickListener {
  private final SocialInfoPopupParameter popupParameter;

  public SocialInfoClickListener(SocialInfoPopupParameter parameter) {
    this.popupParameter = parameter;
    // Once Facebook is connected, the parent listener's ConnectFbPopup runs this action, which
    // calls a(null) and opens the popup.
    fallbackAction = new Runnable() {
      @Override public void run() {
        a((InputEvent) null);
      }
    };
  }

  @Override
  public void a(InputEvent event) {
    PopupManager popupManager = AppCore.getService(PopupManager.class);
    popupManager.showSocialInfo(popupParameter);
  }

}
