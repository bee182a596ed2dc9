/*
 * Turns a requested Class object into a new object for that class, using a fixed chain of identity
 * checks instead of reflection. Most branches call the class's no-argument constructor directly. A
 * later group of panel and window classes is not constructed at all: the PopupManager service
 * loads a named item from a named resource bundle and returns the result. Callers reach all of
 * this through the generic Callbacks.Function interface, passing the Class as the single parameter
 * and casting the Object they get back. Any class not listed yields null, with a stderr message
 * when AppContext.instance.enabled is set.
 */
package com.telrilin.projectx.gen;

import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.ui.ShaderClipAngleCImage;
import com.badlogic.gdx.scenes.scene2d.ui.q;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.minigames.scope.SceneItemGroup;
import com.telrilin.projectx.api.minigames.scope.path.DragHandle;
import com.telrilin.projectx.debug.DebugEnumItemView;
import com.telrilin.projectx.debug.DebugItemCell;
import com.telrilin.projectx.debug.DebugItemDetail;
import com.telrilin.projectx.debug.DebugTextItemView;
import com.telrilin.projectx.scene.widgets.GlowShadow;
import com.telrilin.projectx.scene.widgets.LabelGlow;
import com.telrilin.projectx.gen.overlay.AutoHeightLabel;
import com.telrilin.projectx.gen.overlay.BlurShaderGroup;
import com.telrilin.projectx.gen.overlay.ClipAngleImage;
import com.telrilin.projectx.gen.overlay.ContinueTutorialPanel;
import com.telrilin.projectx.gen.overlay.CounterOfferWindow;
import com.telrilin.projectx.gen.overlay.CustomizationItemPanel;
import com.telrilin.projectx.gen.overlay.DefaultPanel;
import com.telrilin.projectx.gen.overlay.EnergyOfferWindow;
import com.telrilin.projectx.gen.overlay.EnergyRestoreWindow;
import com.telrilin.projectx.gen.overlay.FadeInActor;
import com.telrilin.projectx.gen.overlay.FadeOutActor;
import com.telrilin.projectx.gen.overlay.GateGiftItem;
import com.telrilin.projectx.gen.overlay.HeightVisibilityActor;
import com.telrilin.projectx.gen.overlay.InventoryItemPanel;
import com.telrilin.projectx.gen.overlay.ItemInfoPanel;
import com.telrilin.projectx.gen.overlay.LanguageItem;
import com.telrilin.projectx.gen.overlay.LockboxPanel;
import com.telrilin.projectx.gen.overlay.OfferPanel;
import com.telrilin.projectx.gen.overlay.PlaceholderImage;
import com.telrilin.projectx.gen.overlay.PlainBankItemWindow;
import com.telrilin.projectx.gen.overlay.RoundProgress;
import com.telrilin.projectx.gen.overlay.ShaderImage;
import com.telrilin.projectx.gen.overlay.SpecialOfferWindow;
import com.telrilin.projectx.gen.overlay.TapForwardingActor;
import com.telrilin.projectx.gen.overlay.TimedVisibilityActor;
import com.telrilin.projectx.gen.overlay.TutorialTextPanel;
import com.telrilin.projectx.gen.overlay.CashOfferWindow;
import com.telrilin.projectx.gen.overlay.TiltParallaxGroup;
import com.telrilin.projectx.screen.components.hog.PolygonActor;
import com.telrilin.projectx.screen.impl.PuzzleSliceActor;
import com.telrilin.projectx.screen.popup.PopupPurchase;
import com.telrilin.projectx.screen.popup.ShopBankPopup;
import com.telrilin.projectx.screen.popup.BanPopup;
import com.telrilin.projectx.screen.popup.BoosterInfoPopup;
import com.telrilin.projectx.screen.popup.ConnectFbPopup;
import com.telrilin.projectx.screen.popup.ExitGamePopup;
import com.telrilin.projectx.screen.popup.GatePopup;
import com.telrilin.projectx.screen.popup.HappyHoursInfoPopup2;
import com.telrilin.projectx.screen.popup.HappyHoursPopup;
import com.telrilin.projectx.screen.popup.HogStartPopup;
import com.telrilin.projectx.screen.popup.ItemFoundPopup;
import com.telrilin.projectx.screen.popup.LanguagePopup;
import com.telrilin.projectx.screen.popup.LevelUpPopup;
import com.telrilin.projectx.screen.popup.MaintenancePopup2;
import com.telrilin.projectx.screen.popup.StoragePopup;
import com.telrilin.projectx.screen.popup.MergeConfirmPopup;
import com.telrilin.projectx.screen.popup.MergeRestartPopup;
import com.telrilin.projectx.screen.popup.MergeSelectPopup;
import com.telrilin.projectx.screen.popup.MinigameResultPopup;
import com.telrilin.projectx.screen.popup.ComingSoonPopup;
import com.telrilin.projectx.screen.popup.NoStarsPopup;
import com.telrilin.projectx.screen.popup.NotificationPopup;
import com.telrilin.projectx.screen.popup.IncomePopup;
import com.telrilin.projectx.screen.popup.CaseReportPopup;
import com.telrilin.projectx.screen.popup.CompensationPopup;
import com.telrilin.projectx.screen.popup.ForceDownloadPopup;
import com.telrilin.projectx.screen.popup.GameRewardPopup;
import com.telrilin.projectx.screen.popup.GettingLockboxPopup;
import com.telrilin.projectx.screen.popup.LockboxOpenPopup;
import com.telrilin.projectx.screen.popup.HappyHoursInfoPopup;
import com.telrilin.projectx.screen.popup.KeyRewardPopup;
import com.telrilin.projectx.screen.popup.MaintenancePopup;
import com.telrilin.projectx.screen.popup.MissConfirmationPopup;
import com.telrilin.projectx.screen.popup.NewItemPopup;
import com.telrilin.projectx.screen.popup.NewsPopup;
import com.telrilin.projectx.screen.popup.RatePopup;
import com.telrilin.projectx.screen.popup.ReceiveItemPopup;
import com.telrilin.projectx.screen.popup.UnlockedScenePopup;
import com.telrilin.projectx.screen.popup.SpecialBundlePopup;
import com.telrilin.projectx.screen.popup.TimeMissionPopup;
import com.telrilin.projectx.screen.popup.UnbannedPopup;
import com.telrilin.projectx.screen.popup.UpdatePopup;
import com.telrilin.projectx.screen.popup.GameProgressUpdatedPopup;
import com.telrilin.projectx.screen.popup.HintsPopup;
import com.telrilin.projectx.screen.popup.SessionLostPopup;
import com.telrilin.projectx.screen.popup.TutorialShopPopup;
import com.telrilin.projectx.screen.popup.ExtraSecPopup;
import com.telrilin.projectx.screen.popup.InvitePopup;
import com.telrilin.projectx.screen.popup.WarningPopup;
import com.telrilin.projectx.screen.test.MissionDetailWidget;
import com.telrilin.projectx.screen.test.MissionListItem;

/** Creates a new instance of the given class; classes it does not know give null. */
public final class ClassInstanceFactory implements Callbacks.Function {
    /**
     * Implements the single Callbacks.Function entry point. The first branch whose class literal
     * equals the parameter decides the result. Adding a new creatable class means adding one more
     * else-if before the final else; otherwise requests for it silently fall through to null.
     */
    @Override
    public final Object apply(Object parameter) {
        // Every branch assigns ret exactly once, and the method has a single return at the end, so
        // a new branch must assign it or compilation fails.
        Object ret;
        // The cast throws ClassCastException if a caller passes anything other than a Class. A
        // null parameter passes the cast, matches no branch because == against a class literal is
        // false for null, and ends in the else branch, where it is printed as "null".
        Class pClass = (Class) parameter;
        // Matching uses reference identity, not isAssignableFrom, so only the exact class matches.
        // A subclass of a listed class, or the same class loaded through a different class loader,
        // finds no branch and gets null.
        if (pClass == com.telrilin.projectx.screen.test.components.TestComponentActor.class) {
            // The fully qualified name is written out here and in the TestItemActor branch because
            // neither class is imported. This keeps them apart from the many imported overlay and
            // popup types.
            ret = new com.telrilin.projectx.screen.test.components.TestComponentActor();
        } else if (pClass == BanPopup.class) {
            ret = new BanPopup();

        } else if (pClass == BlurShaderGroup.class) {
            // Like most branches above the resource-loaded group, this creates a fresh,
            // independent instance on every call. Nothing is cached or pooled, so two requests for
            // the same class give two distinct objects.
            ret = new BlurShaderGroup();
        } else if (pClass == com.badlogic.gdx.scenes.scene2d.ui.d.class) {
            ret = new com.badlogic.gdx.scenes.scene2d.ui.d();
        } else if (pClass == com.badlogic.gdx.scenes.scene2d.ui.e.class) {
            ret = new com.badlogic.gdx.scenes.scene2d.ui.e();
        } else if (pClass == ClipAngleImage.class) {
            ret = new ClipAngleImage();
        } else if (pClass == TimedVisibilityActor.class) {
            ret = new TimedVisibilityActor();
        } else if (pClass == HeightVisibilityActor.class) {
            ret = new HeightVisibilityActor();
        } else if (pClass == FadeOutActor.class) {
            ret = new FadeOutActor();
        } else if (pClass == FadeInActor.class) {
            ret = new FadeInActor();
        } else if (pClass == AutoHeightLabel.class) {
            ret = new AutoHeightLabel();
        } else if (pClass == ConnectFbPopup.class) {
            ret = new ConnectFbPopup();

        } else if (pClass == DebugItemDetail.class) {
            ret = new DebugItemDetail();
        } else if (pClass == com.badlogic.gdx.scenes.scene2d.d.class) {
            ret = new com.badlogic.gdx.scenes.scene2d.d();
        } else if (pClass == SceneItemGroup.class) {
            ret = new SceneItemGroup();
        } else if (pClass == ExitGamePopup.class) {
            ret = new ExitGamePopup();

        } else if (pClass == PlaceholderImage.class) {
            ret = new PlaceholderImage();
        } else if (pClass == LanguageItem.class) {
            ret = new LanguageItem();
        } else if (pClass == GatePopup.class) {
            ret = new GatePopup();
        } else if (pClass == LabelGlow.class) {
            ret = new LabelGlow();

        } else if (pClass == GlowShadow.class) {
            ret = new GlowShadow();

        } else if (pClass == HappyHoursInfoPopup2.class) {
            ret = new HappyHoursInfoPopup2();

        } else if (pClass == HappyHoursPopup.class) {
            ret = new HappyHoursPopup();

        } else if (pClass == HogStartPopup.class) {
            ret = new HogStartPopup();

        } else if (pClass == com.telrilin.projectx.screen.test.items.TestItemActor.class) {
            ret = new com.telrilin.projectx.screen.test.items.TestItemActor();
        } else if (pClass == ItemFoundPopup.class) {
            ret = new ItemFoundPopup();

        } else if (pClass == LanguagePopup.class) {
            ret = new LanguagePopup();

        } else if (pClass == LevelUpPopup.class) {
            ret = new LevelUpPopup();

        } else if (pClass == com.badlogic.gdx.scenes.scene2d.ui.q.class) {
            ret = new q<>();
        } else if (pClass == DebugEnumItemView.class) {
            // The diamond operator, here and in the InvitePopup branch, infers the type argument
            // from the Object target of the assignment. The instance is therefore created as if
            // parameterised with Object, and any narrower typing is left to the caller.
            ret = new DebugEnumItemView<>();
        } else if (pClass == MaintenancePopup2.class) {
            ret = new MaintenancePopup2();

        } else if (pClass == StoragePopup.class) {
            ret = new StoragePopup();

        } else if (pClass == MergeConfirmPopup.class) {
            ret = new MergeConfirmPopup();

        } else if (pClass == MergeRestartPopup.class) {
            ret = new MergeRestartPopup();

        } else if (pClass == MergeSelectPopup.class) {
            ret = new MergeSelectPopup();

        } else if (pClass == com.esotericsoftware.spine.h.class) {
            ret = new com.esotericsoftware.spine.h();
        } else if (pClass == MinigameResultPopup.class) {
            ret = new MinigameResultPopup();

        } else if (pClass == MissionListItem.class) {
            ret = new MissionListItem();
        } else if (pClass == ComingSoonPopup.class) {
            ret = new ComingSoonPopup();

        } else if (pClass == NoStarsPopup.class) {
            ret = new NoStarsPopup();

        } else if (pClass == NotificationPopup.class) {
            ret = new NotificationPopup();

        } else if (pClass == IncomePopup.class) {
            ret = new IncomePopup();

        } else if (pClass == TiltParallaxGroup.class) {
            ret = new TiltParallaxGroup();
        } else if (pClass == DragHandle.class) {
            ret = new DragHandle();
        } else if (pClass == com.badlogic.gdx.math.h.class) {
            ret = new com.badlogic.gdx.math.h();
        } else if (pClass == com.badlogic.gdx.scenes.scene2d.i.class) {
            ret = new com.badlogic.gdx.scenes.scene2d.i();
        } else if (pClass == PolygonActor.class) {
            // Constructor branches run only whatever the no-argument constructor itself does. Any
            // further setup is left to the caller after the object is returned.
            ret = new PolygonActor();
        } else if (pClass == BoosterInfoPopup.class) {
            ret = new BoosterInfoPopup();

        } else if (pClass == CaseReportPopup.class) {
            ret = new CaseReportPopup();

        } else if (pClass == CompensationPopup.class) {
            ret = new CompensationPopup();

        } else if (pClass == ForceDownloadPopup.class) {
            ret = new ForceDownloadPopup();

        } else if (pClass == GameRewardPopup.class) {
            ret = new GameRewardPopup();

        } else if (pClass == GettingLockboxPopup.class) {
            ret = new GettingLockboxPopup();

        } else if (pClass == LockboxOpenPopup.class) {
            ret = new LockboxOpenPopup();

        } else if (pClass == HappyHoursInfoPopup.class) {
            ret = new HappyHoursInfoPopup();

        } else if (pClass == KeyRewardPopup.class) {
            ret = new KeyRewardPopup();

        } else if (pClass == MaintenancePopup.class) {
            ret = new MaintenancePopup();

        } else if (pClass == MissConfirmationPopup.class) {
            ret = new MissConfirmationPopup();

        } else if (pClass == NewItemPopup.class) {
            ret = new NewItemPopup();

        } else if (pClass == NewsPopup.class) {
            ret = new NewsPopup();

        } else if (pClass == PopupPurchase.class) {
            ret = new PopupPurchase();

        } else if (pClass == RatePopup.class) {
            ret = new RatePopup();

        } else if (pClass == ReceiveItemPopup.class) {
            ret = new ReceiveItemPopup();

        } else if (pClass == UnlockedScenePopup.class) {
            ret = new UnlockedScenePopup();

        } else if (pClass == SpecialBundlePopup.class) {
            ret = new SpecialBundlePopup();

        } else if (pClass == TimeMissionPopup.class) {
            ret = new TimeMissionPopup();

        } else if (pClass == UnbannedPopup.class) {
            ret = new UnbannedPopup();

        } else if (pClass == UpdatePopup.class) {
            ret = new UpdatePopup();

        } else if (pClass == GameProgressUpdatedPopup.class) {
            ret = new GameProgressUpdatedPopup();

        } else if (pClass == HintsPopup.class) {
            ret = new HintsPopup();

        } else if (pClass == PuzzleSliceActor.class) {
            ret = new PuzzleSliceActor();
        } else if (pClass == MissionDetailWidget.class) {
            ret = new MissionDetailWidget();
        } else if (pClass == RoundProgress.class) {
            ret = new RoundProgress();
        } else if (pClass == SessionLostPopup.class) {
            ret = new SessionLostPopup();

        } else if (pClass == ShaderClipAngleCImage.class) {
            ret = new ShaderClipAngleCImage();
        } else if (pClass == com.badlogic.gdx.scenes.scene2d.ui.w.class) {
            ret = new com.badlogic.gdx.scenes.scene2d.ui.w();
        } else if (pClass == ShopBankPopup.class) {
            ret = new ShopBankPopup();

        } else if (pClass == TutorialShopPopup.class) {
            ret = new TutorialShopPopup();

        } else if (pClass == DebugTextItemView.class) {
            ret = new DebugTextItemView();
        } else if (pClass == DebugItemCell.class) {
            ret = new DebugItemCell();
        } else if (pClass == TapForwardingActor.class) {
            ret = new TapForwardingActor();
        } else if (pClass == ShaderImage.class) {
            ret = new ShaderImage();
        } else if (pClass == ExtraSecPopup.class) {
            ret = new ExtraSecPopup();

        } else if (pClass == InvitePopup.class) {
            // Same diamond inference as the DebugEnumItemView branch: the new instance's type
            // argument is Object.
            ret = new InvitePopup<>();
        } else if (pClass == WarningPopup.class) {
            ret = new WarningPopup();

        } else if (pClass == CustomizationItemPanel.class) {
            // From here down, the object comes from PopupManager.loadResource(bundle, item).get()
            // rather than a constructor. The service is looked up through AppCore on every call.
            // The returned value is not cast or checked against the requested class, so if a
            // resource yields a different type, the error shows up only at the caller's own cast.
            ret = AppCore.getService(PopupManager.class).loadResource("base.screen.customization", "scroll_preview_item").get();
        } else if (pClass == GateGiftItem.class) {
            // Each resource-loaded class maps to exactly one bundle and item-name pair. Renaming
            // an item string here changes what this class request returns without any compile-time
            // check.
            ret = AppCore.getService(PopupManager.class).loadResource("base.popup.gates", "friendItem").get();
        } else if (pClass == ItemInfoPanel.class) {
            ret = AppCore.getService(PopupManager.class).loadResource("base.popup.happy_hours_info", "infoComponent").get();
        } else if (pClass == SpecialOfferWindow.class) {
            // The next nine branches all read from the same "base.actor.bank.link.actors" bundle
            // and differ only in the item name. For example, a request for CashOfferWindow.class
            // loads item "cash_item" from that bundle.
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.bank.link.actors", "bundleOffer_item").get();
        } else if (pClass == CashOfferWindow.class) {
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.bank.link.actors", "cash_item").get();
        } else if (pClass == PlainBankItemWindow.class) {
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.bank.link.actors", "dailyOffer_item").get();
        } else if (pClass == EnergyOfferWindow.class) {
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.bank.link.actors", "energy_item").get();
        } else if (pClass == EnergyRestoreWindow.class) {
            // EnergyRestoreWindow and EnergyOfferWindow share a bundle and differ only in item
            // name: "free_energy_item" versus "energy_item".
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.bank.link.actors", "free_energy_item").get();
        } else if (pClass == CounterOfferWindow.class) {
            // CounterOfferWindow and LockboxPanel both map to items whose names start with
            // "lockbox_item". This branch takes the name with the "_disabled" suffix, and the next
            // branch takes the plain name. Keeping the two strings distinct is what keeps the two
            // classes apart.
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.bank.link.actors", "lockbox_item_disabled").get();
        } else if (pClass == LockboxPanel.class) {
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.bank.link.actors", "lockbox_item").get();
        } else if (pClass == OfferPanel.class) {
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.bank.link.actors", "monthOffer_item").get();
        } else if (pClass == InventoryItemPanel.class) {
            // As in every resource-loaded branch, the item name alone decides what object comes
            // back. Here InventoryItemPanel gets "prolonged_item".
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.bank.link.actors", "prolonged_item").get();
        } else if (pClass == DefaultPanel.class) {
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.bank.link.actors", "xOffer_item").get();
        } else if (pClass == ContinueTutorialPanel.class) {
            // The last two branches load from the "base.actor.tutorial" bundle.
            // ContinueTutorialPanel gets item "tutorialGreenButton" and TutorialTextPanel gets
            // "tutorialText".
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.tutorial", "tutorialGreenButton").get();
        } else if (pClass == TutorialTextPanel.class) {
            ret = AppCore.getService(PopupManager.class).loadResource("base.actor.tutorial", "tutorialText").get();
        } else {
            // Unknown classes return null instead of throwing, so every caller must handle a null
            // result itself.
            ret = null;
            // The diagnostic is printed only while AppContext.instance.enabled is true. Otherwise
            // the null return is the only sign that the class is missing from the chain.
            if (AppContext.instance.enabled) {
                // The message joins the factory's simple class name with the parameter's toString,
                // which for a Class adds a "class " prefix. For example, passing String.class
                // prints "CRITICAL ERROR: ClassInstanceFactory FACTORY REQUIRED CLASS class
                // java.lang.String".
                System.err.println(new StringBuilder("CRITICAL ERROR: ").append(this.getClass().getSimpleName()).append(" FACTORY REQUIRED CLASS ").append(parameter));
            }
        }
        // Returns the constructed object, the loaded resource, or null for an unknown or null
        // parameter.
        return ret;
    }
}
