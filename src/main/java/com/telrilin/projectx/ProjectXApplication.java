/*
 * Builds the application's service registry, installs its asset loaders, and chooses the first
 * screen at startup. The constructor calls super first, then registers every service in a fixed
 * order. Later lookups such as AssetCacheApi and AssetLoader depend on the base constructor having
 * run. onStart follows one of two paths: if the "id" property is set, it loads config and a
 * chapter and starts that activity directly; otherwise it opens a loading screen that leads to a
 * target screen. onError gathers device, player and sync state into one semicolon-separated report
 * and passes it to NetworkApi and the analytics trackers.
 */
package com.telrilin.projectx;

import cm.common.gdx.api.analytics.AnalyticsRegistry;
import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.api.common.ElapsedTimer;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager2;
import cm.common.gdx.api.screen.ScreenSpec;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.Callbacks;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.assets.loader.j;
import com.badlogic.gdx.assets.loader.q;
import com.badlogic.gdx.a.h;
import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.glutils.p;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.api.BoosterApi;
import com.telrilin.projectx.api.CaseReportApi;
import com.telrilin.projectx.api.ChapterAchievementListener;
import com.telrilin.projectx.api.CutsceneApi;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.HogRewardController;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.LockboxManager;
import com.telrilin.projectx.api.MessagePopupQueue;
import com.telrilin.projectx.api.OfflineIconController;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.RateUsController;
import com.telrilin.projectx.api.ScreenEventHandler;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.api.analytics.ProjectXAnalyticsMapper;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.minigames.AnimatedSetupMiniGame;
import com.telrilin.projectx.api.minigames.AutopsyApi;
import com.telrilin.projectx.api.minigames.RadioInterceptionMiniGame;
import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.api.minigames.FindingCluesApi;
import com.telrilin.projectx.api.minigames.FingerprintApi;
import com.telrilin.projectx.api.minigames.InterrogationApi;
import com.telrilin.projectx.api.minigames.LockpickingApi;
import com.telrilin.projectx.api.minigames.ProtocolApiAd;
import com.telrilin.projectx.api.minigames.ProtocolApiS;
import com.telrilin.projectx.api.minigames.PuzzleMiniGame;
import com.telrilin.projectx.api.minigames.ShootingMiniGame;
import com.telrilin.projectx.api.minigames.StateMiniGame;
import com.telrilin.projectx.api.minigames.TriangulationApi;
import com.telrilin.projectx.api.minigames.WiresApi;
import com.telrilin.projectx.api.minigames.scope.ScopeGeneration;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.notification.MailboxApi;
import com.telrilin.projectx.api.notification.NotificationQueue;
import com.telrilin.projectx.api.notification.PingPongApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.debug.DebugApi;
import com.telrilin.projectx.font.DefaultFontParameterFactory;
import com.telrilin.projectx.font.FontParameterFactory;
import com.telrilin.projectx.gen.ArrayFactory;
import com.telrilin.projectx.gen.ClassInstanceFactory;
import com.telrilin.projectx.gen.FontLookup;
import com.telrilin.projectx.gen.SceneFontRegistry;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.l10n.L10nBundle;
import com.telrilin.projectx.l10n.L10nBundleLoader;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.loaders.SceneLoader;
import com.telrilin.projectx.loaders.ShaderLoader;
import com.telrilin.projectx.loaders.SpineLoader;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.screen.ScreenFactory;
import com.telrilin.projectx.screen.impl.LoadingScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.esotericsoftware.spine.l;

public final class ProjectXApplication extends AppCore {

  /**
   * AssetCacheApi and AssetLoader are read below but not registered in this constructor. They must
   * already be available once super(...) returns.
   */
  public ProjectXApplication(Runnable setupInitialService) {
    super(setupInitialService);
    // The factory is bound under its interface key, so lookups by FontParameterFactory.class
    // return this default implementation.
    putService(FontParameterFactory.class, new DefaultFontParameterFactory());

    // codegen
    LangHelper.setArrayFactory(new ArrayFactory());
    // Both LangHelper factories are set before any service below is constructed, so a constructor
    // that goes through LangHelper already sees them.
    LangHelper.setClassResolver(new ClassInstanceFactory());
    // registerService takes only the instance. putService names the lookup key explicitly, as with
    // ScreenManager and AnalyticsRegistry in this constructor.
    registerService(new ConfigApi());
    ScreenFactory screenFactory = new ScreenFactory();
    new SceneFontRegistry();
    // putService binds the instance to the given key, so getService(ScreenManager.class) returns
    // this ScreenManager2.
    putService(ScreenManager.class, new ScreenManager2(screenFactory, SceneFontRegistry.buildScreenFontMap()));
    registerService(new ObjectRegistry());

    registerService(new SettingsApi());

    registerService(new Localization());
    registerService(new r());
    registerService(new PlayerApi());
    registerService(new InventoryApi());
    registerService(new ShaderManager());
    registerService(new com.telrilin.projectx.api.SceneLoader());

    registerService(new DialogQueue());
    registerService(new HintReminder());
    registerService(new ItemHuntController());
    registerService(new HopaApi());
    registerService(new HogRewardController());
    registerService(new CustomizationApi());
    registerService(new ChapterApi2());
    registerService(new BoosterApi());
    registerService(new ScreenEventHandler());
    //miniGames
    registerService(new AutopsyApi());
    registerService(new ChemicalAnalysisApi());
    registerService(new FindingCluesApi());
    registerService(new InterrogationApi());
    registerService(new LockpickingApi());
    registerService(new PuzzleMiniGame());
    registerService(new AnimatedSetupMiniGame());
    registerService(new StateMiniGame());
    registerService(new ShootingMiniGame());
    registerService(new TriangulationApi());
    registerService(new WiresApi());
    registerService(new RadioInterceptionMiniGame());
    registerService(new ProtocolApiS());
    registerService(new ProtocolApiAd());
    registerService(new FingerprintApi());
    registerService(new CaseReportApi());
    registerService(new ScopeGeneration());
    registerService(new MessagePopupQueue());
    registerService(new SocialApi());
    registerService(new CutsceneApi());
    registerService(new PopupManager());
    registerService(new StatisticsApi());
    registerService(new NotificationQueue());
    registerService(new PaymentApi());
    // ConnectivityReceiver fetches this PingPongApi instance on each connectivity broadcast.
    registerService(new PingPongApi());
    registerService(new MailboxApi());
    registerService(new LockboxManager());
    registerService(new SpecialOfferApi());
    // The explicit key lets onError find this mapper with getService(AnalyticsRegistry.class).
    putService(AnalyticsRegistry.class, new ProjectXAnalyticsMapper());
    registerService(new OfflineIconController());
    registerService(new ChapterAchievementListener());
    registerService(new RateUsController());
    registerService(new DebugApi());
    // SyncApi supplies the "action" field of the error report built in onError.
    registerService(new SyncApi());

    //autogenerated font mapping
    getService(AssetCacheApi.class).setNameResolver(new FontLookup());

    // setup resource loaders
    final j assetRootResolver = new j();
    // The loaders below attach to the manager held by the AssetLoader service. The Spine, shader
    // and L10n bundle loaders share one assetRootResolver.
    h assetManager = getService(AssetLoader.class).getManager();
    assetManager.a(l.class, new SpineLoader(assetRootResolver));
    assetManager.a(p.class, new ShaderLoader(assetRootResolver));

    //register o2d scene loader
    final q jsonResolver = new q();
    // The scene loader has its own resolver, separate from the one the other three loaders share.
    assetManager.a(SceneVO.class, new SceneLoader(jsonResolver));
    assetManager.a(L10nBundle.class, new L10nBundleLoader(assetRootResolver));

    assetManager.n.b = 1;
  }

  /**
   * Base screen setup runs first, then a ScreenSpec built for class m is opened through the
   * registered ScreenManager.
   */
  @Override public final void setupScreens() {
    super.setupScreens();
    final ScreenSpec spec = new ScreenSpec(m.class);
    getService(ScreenManager.class).openSpec(spec);
  }

  /**
   * SocialApi starts only here, after the app reports ready, not in the constructor where it is
   * registered.
   */
  @Override public final void onReady() {
    getService(SocialApi.class).initialize();
  }

  @Override public final void onStart() {
    // ScreenHandlerRegistrar's constructor runs when the listener is created here and installs
    // NetworkErrorFilter. It adds the other controllers only when its setup() is called.
    super.onStart();
    //ScreenController handlers
    addListener(new ScreenHandlerRegistrar());
    final String id = getProperties().getString("id");
    if (id != null) {
      // Config is loaded first. Its callback loads the chapter named by the id up to '.', and once
      // that finishes the activity starts with the full id. For example, id "ch3.intro" loads
      // chapter "ch3" and then starts "ch3.intro".
      StartupFlow.loadConfig(new Runnable() {
        @Override public final void run() {
          getService(ChapterApi2.class).loadChapter(TextBuilder.getInstance().substringBefore(id, '.'), new Callbacks.Consumer() {
            @Override public final void accept(Object o) {
              getService(ChapterApi2.class).startActivity(id);
            }
          }, null);

        }
      }, null);
    } else {
      final String screenClassName = getProperties().getString("screen");
      // The "screen" property is resolved by name through ScreenManager. Both a missing property
      // and a name that does not resolve fall back to MissionScreen.
      Class missionScreenClass = screenClassName == null ? null : getService(ScreenManager.class).findType(screenClassName);
      missionScreenClass = missionScreenClass == null ? MissionScreen.class : missionScreenClass;
      // LoadingScreen receives the target class under the "screen" argument.
      getService(ScreenManager.class).openScreenArgs(LoadingScreen.class, "screen", missionScreenClass);
    }
  }

  @Override protected final void onError(Throwable t) {
    // The base handler runs before the report is built.
    super.onError(t);
    TextBuilder builder = TextBuilder.getInstance();
    builder.append((Object) "appId=").append((Object) getService(PlayerApi.class).getAppId()).append((Object) ";");
    // tm is the wall-clock time in milliseconds plus ElapsedTimer's timestamp.
    builder.append((Object) "tm=").append(Long.valueOf(System.currentTimeMillis() + getService(ElapsedTimer.class).timestamp)).append((Object) ";");
    builder.append((Object) "os=").append(AppCore.getProperties().get("platformType")).append((Object) ";");
    builder.append((Object) "device=").append(AppCore.getProperties().get("deviceModel")).append((Object) ";");
    builder.append((Object) "action=").append((Object) String.valueOf(getService(SyncApi.class).getAction())).append((Object) ";");
    builder.append((Object) "versionName=").append((Object) "1.12.6").append((Object) ";");
    String message = t.getMessage();
    // The error field is the hash code of the message text, so identical messages produce
    // identical values. A null message is hashed as the four-character string "null".
    builder.append((Object) "error=").append(message == null ? (Object) Integer.valueOf("null".hashCode()) : (Object) String.valueOf(message.hashCode())).append((Object) ";");
    StackTraceElement[] stackTrace = t.getStackTrace();
    // Below the one-line header, the raw message and then each stack frame go on separate lines.
    builder.append((Object) "\n").append((Object) message);
    for (StackTraceElement stackFrame : stackTrace) {
      builder.append((Object) "\n").append(stackFrame);
    }
    String fullError = builder.toString();

    NetworkApi networkApi = getService(NetworkApi.class);
    // Only NetworkApi and AnalyticsRegistry are null-checked. If either is absent, the report
    // simply is not passed to it.
    if (networkApi != null) {
      networkApi.findType(fullError);
    }
    AnalyticsRegistry analyticsRegistry = getService(AnalyticsRegistry.class);
    if (analyticsRegistry != null) {
      // Index i runs from 0 up to, but not including, the tracker count read from trackers.b.
      int count = analyticsRegistry.trackers.b;
      for (int i = 0; i < count; i++) {
        analyticsRegistry.trackers.a(i);
      }
    }
  }
}
