/*
 * Collects the screen controllers and installs them on the application's ScreenManager in two
 * stages. The constructor installs NetworkErrorFilter immediately. setup() then sets the "KEYWORD"
 * color from the build variant and installs the twelve controllers in screenHandlers in array
 * order.
 */
package com.telrilin.projectx;

import cm.common.gdx.GdxProperties;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.b;
import com.telrilin.projectx.screen.filter.IntroScreenFilter;
import com.telrilin.projectx.screen.filter.InviteFriendsPopupFilter;
import com.telrilin.projectx.screen.filter.MailboxFilter;
import com.telrilin.projectx.screen.filter.MissionNoticeListener;
import com.telrilin.projectx.screen.filter.NetworkErrorFilter;
import com.telrilin.projectx.screen.filter.PaymentNoticeListener;
import com.telrilin.projectx.screen.filter.PlatformFlagFilter;
import com.telrilin.projectx.screen.filter.PromoPopupFilter;
import com.telrilin.projectx.screen.filter.ResourceFilter;
import com.telrilin.projectx.screen.filter.RewardScreenFilter;
import com.telrilin.projectx.screen.filter.ScreenMusicListener;
import com.telrilin.projectx.screen.filter.SplashScreenRedirector;
import com.telrilin.projectx.screen.filter.StoryFlowFilter;

/**
 * Registers screen controllers for application.
 */
public final class ScreenHandlerRegistrar implements Setup {

  /**
   * Array order is the order in which setup() passes each controller to setController.
   */
  ScreenController[] screenHandlers = {
    new MailboxFilter(),
    new StoryFlowFilter(),
    new IntroScreenFilter(),
    new ScreenMusicListener(),
    new ResourceFilter(),
    new SplashScreenRedirector(),
    new PromoPopupFilter(),
    new InviteFriendsPopupFilter(),
    new PlatformFlagFilter(),
    new RewardScreenFilter(),
    new PaymentNoticeListener(),
    new MissionNoticeListener()
  };

  public ScreenHandlerRegistrar() {
    // Installed at construction time, so NetworkErrorFilter is set before any controller from the
    // array.
    AppCore.getService(ScreenManager.class).setController(new NetworkErrorFilter());
  }

  @Override public final void setup() {
    // If build.variant is "B", the color is WHITE. Any other value, or a missing property (which
    // defaults to ""), gives SKY.
    b.a("KEYWORD", GdxProperties.getString("build.variant", "").equals("B") ? Color.WHITE : Color.SKY);

    ScreenManager screenController = AppCore.getService(ScreenManager.class);
    for (ScreenController handler : screenHandlers) {
      screenController.setController(handler);
    }
  }
}
