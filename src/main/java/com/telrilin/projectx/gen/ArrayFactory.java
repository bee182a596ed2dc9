/*
 * Turns a Class object into a new, empty array whose runtime component type is exactly that class,
 * for a fixed list of application and library classes. The single method compares the requested
 * class by identity against one class literal after another and allocates the matching typed array
 * at the first hit, while a class with no branch yields null. Each branch does for its one class
 * what java.lang.reflect.Array.newInstance does in general, so callers through
 * Callbacks.IndexedMapper get a correctly typed array without reflection. No state is kept between
 * calls.
 */
package com.telrilin.projectx.gen;

import cm.common.gdx.app.AppContext;
import cm.common.serial.Serializers;
import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.ui.ShaderClipAngleCImage;
import com.badlogic.gdx.scenes.scene2d.ui.n;
import com.badlogic.gdx.scenes.scene2d.ui.q;
import com.telrilin.projectx.api.minigames.scope.SceneItemGroup;
import com.telrilin.projectx.api.minigames.scope.path.DragHandle;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialUserInfo;
import com.telrilin.projectx.api.social.SocialUserList;
import com.telrilin.projectx.debug.DebugEnumItemView;
import com.telrilin.projectx.debug.DebugItemCell;
import com.telrilin.projectx.debug.DebugItemDetail;
import com.telrilin.projectx.debug.DebugTextItemView;
import com.telrilin.projectx.scene.widgets.GlowShadow;
import com.telrilin.projectx.scene.widgets.LabelGlow;
import com.telrilin.projectx.gen.overlay.ActivityComponent;
import com.telrilin.projectx.gen.overlay.AnimatedNumberLabel;
import com.telrilin.projectx.gen.overlay.AutoHeightLabel;
import com.telrilin.projectx.gen.overlay.BlurShaderGroup;
import com.telrilin.projectx.gen.overlay.CaptionLabel;
import com.telrilin.projectx.gen.overlay.CaseItemWidget;
import com.telrilin.projectx.gen.overlay.CashOfferWindow;
import com.telrilin.projectx.gen.overlay.ChapterGroup;
import com.telrilin.projectx.gen.overlay.ClipAngleImage;
import com.telrilin.projectx.gen.overlay.ClueButton;
import com.telrilin.projectx.gen.overlay.ClueButton2;
import com.telrilin.projectx.gen.overlay.ComponentView;
import com.telrilin.projectx.gen.overlay.CompositeTextGroup;
import com.telrilin.projectx.gen.overlay.ConfigCaseView;
import com.telrilin.projectx.gen.overlay.CounterOfferWindow;
import com.telrilin.projectx.gen.overlay.CounterView;
import com.telrilin.projectx.gen.overlay.CountdownLabel;
import com.telrilin.projectx.gen.overlay.CountdownTimerView;
import com.telrilin.projectx.gen.overlay.CustomizationItemPanel;
import com.telrilin.projectx.gen.overlay.DigitView;
import com.telrilin.projectx.gen.overlay.EnergyOfferWindow;
import com.telrilin.projectx.gen.overlay.FadeInActor;
import com.telrilin.projectx.gen.overlay.FadeOutActor;
import com.telrilin.projectx.gen.overlay.FlipCard;
import com.telrilin.projectx.gen.overlay.FriendItem;
import com.telrilin.projectx.gen.overlay.GateGiftItem;
import com.telrilin.projectx.gen.overlay.GlowLabelItem;
import com.telrilin.projectx.gen.overlay.HeightVisibilityActor;
import com.telrilin.projectx.gen.overlay.HintView;
import com.telrilin.projectx.gen.overlay.InventoryItemPanel;
import com.telrilin.projectx.gen.overlay.InviteFriendsList;
import com.telrilin.projectx.gen.overlay.ItemInfoPanel;
import com.telrilin.projectx.gen.overlay.LanguageItem;
import com.telrilin.projectx.gen.overlay.LockboxPanel;
import com.telrilin.projectx.gen.overlay.MissionComponent;
import com.telrilin.projectx.gen.overlay.NotificationItemView;
import com.telrilin.projectx.gen.overlay.OfferPanel;
import com.telrilin.projectx.gen.overlay.PlaceholderImage;
import com.telrilin.projectx.gen.overlay.PlaceholderWidget;
import com.telrilin.projectx.gen.overlay.ProfileTapOverlay;
import com.telrilin.projectx.gen.overlay.PuzzleSliceRef;
import com.telrilin.projectx.gen.overlay.RestoreGameSlot;
import com.telrilin.projectx.gen.overlay.RoundProgress;
import com.telrilin.projectx.gen.overlay.SecondsLabel;
import com.telrilin.projectx.gen.overlay.SelectableGroup;
import com.telrilin.projectx.gen.overlay.ShaderImage;
import com.telrilin.projectx.gen.overlay.SimpleOverlayPanel;
import com.telrilin.projectx.gen.overlay.SimpleOverlayView;
import com.telrilin.projectx.gen.overlay.SocialImage;
import com.telrilin.projectx.gen.overlay.SocialUserItem;
import com.telrilin.projectx.gen.overlay.SpinePanel;
import com.telrilin.projectx.gen.overlay.StarRatingView;
import com.telrilin.projectx.gen.overlay.StyledLabel;
import com.telrilin.projectx.gen.overlay.TapForwardingActor;
import com.telrilin.projectx.gen.overlay.TimeLabel;
import com.telrilin.projectx.gen.overlay.TimedVisibilityActor;
import com.telrilin.projectx.gen.overlay.TiltParallaxGroup;
import com.telrilin.projectx.gen.overlay.TimerLabel;
import com.telrilin.projectx.gen.overlay.TriangulationCellView;
import com.telrilin.projectx.gen.overlay.TypewriterLabel;
import com.telrilin.projectx.gen.overlay.WordPreviewView;
import com.telrilin.projectx.gen.overlay.WrappingLabel;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.model.player.Partner;
import com.telrilin.projectx.protocol.config.VersionMeta;
import com.telrilin.projectx.protocol.activity.SearchPhase;
import com.telrilin.projectx.protocol.activity.Tier;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.screen.components.CountdownActor;
import com.telrilin.projectx.screen.components.hog.PolygonActor;
import com.telrilin.projectx.screen.impl.PuzzleSliceActor;
import com.telrilin.projectx.screen.test.MissionDetailWidget;
import com.telrilin.projectx.screen.test.MissionListItem;
import com.telrilin.projectx.screen.test.components.TestComponent;
import com.esotericsoftware.spine.h;

/**
 * Holds no fields, so calls do not affect one another and each call returns a fresh array that the
 * caller owns.
 */
public final class ArrayFactory implements Callbacks.IndexedMapper {
    /**
     * The state argument must be a Class, and anything else fails the cast with ClassCastException
     * before any branch runs. size becomes the array length: zero gives an empty typed array and a
     * negative value throws NegativeArraySizeException from the allocation, while a class with no
     * branch returns null without looking at size. Example: mapWithIndex(String.class, 3) returns
     * a String[3] holding three nulls, and mapWithIndex(Double.class, 3) returns null.
     */
    @Override
    public final Object mapWithIndex(Object state, int size) {
	// Declared final and assigned in exactly one branch of the chain, so the compiler rejects any
	// new branch that forgets to set it or sets it twice.
	final Object[] result;
	// A null state passes this cast, matches no class literal and so reaches the final else,
	// returning null.
	final Class cls = (Class) state;
	// Matching is by ==, so only the exact class counts. The first equal literal wins, and since
	// each literal names a distinct class, order only changes how many comparisons run before the
	// match; a second branch for the same class would never be reached.
	if (cls == CountdownActor.class) {
		// The array's runtime type is CountdownActor[], so storing an element of another type into
		// it throws ArrayStoreException, and every branch gives the same guarantee for its own
		// class.
		result = new CountdownActor[size];
	} else if (cls == ActivityComponent.class) {
	    result = new ActivityComponent[size];
	} else if (cls == com.badlogic.gdx.scenes.scene2d.b.class) {
	    result = new com.badlogic.gdx.scenes.scene2d.b[size];
	} else if (cls == TestComponent.class) {
		    result = new TestComponent[size];
	} else if (cls == com.badlogic.gdx.utils.a_2.class) {
	    result = new com.badlogic.gdx.utils.a_2[size];
	} else if (cls == CustomizationItemPanel.class) {
	    result = new CustomizationItemPanel[size];
	} else if (cls == BlurShaderGroup.class) {
	    result = new BlurShaderGroup[size];
	} else if (cls == com.badlogic.gdx.scenes.scene2d.ui.d.class) {
	    result = new com.badlogic.gdx.scenes.scene2d.ui.d[size];
	} else if (cls == com.badlogic.gdx.scenes.scene2d.ui.e.class) {
	    result = new com.badlogic.gdx.scenes.scene2d.ui.e[size];
	} else if (cls == com.badlogic.gdx.scenes.scene2d.ui.f.class) {
	    result = new com.badlogic.gdx.scenes.scene2d.ui.f[size];
	} else if (cls == CaseItemWidget.class) {
	    result = new CaseItemWidget[size];
	} else if (cls == TriangulationCellView.class) {
	    result = new TriangulationCellView[size];
	} else if (cls == Class.class) {
	    result = new Class[size];
	} else if (cls == ClipAngleImage.class) {
	    result = new ClipAngleImage[size];
	} else if (cls == TimedVisibilityActor.class) {
	    result = new TimedVisibilityActor[size];
	} else if (cls == HeightVisibilityActor.class) {
	    result = new HeightVisibilityActor[size];
	} else if (cls == FadeOutActor.class) {
	    result = new FadeOutActor[size];
	} else if (cls == FadeInActor.class) {
	    result = new FadeInActor[size];
	} else if (cls == AutoHeightLabel.class) {
	    result = new AutoHeightLabel[size];
	} else if (cls == ClueButton.class) {
	    result = new ClueButton[size];
	} else if (cls == CompositeTextGroup.class) {
	    result = new CompositeTextGroup[size];
	} else if (cls == DebugItemDetail.class) {
	    result = new DebugItemDetail[size];
	} else if (cls == com.badlogic.gdx.scenes.scene2d.d.class) {
	    result = new com.badlogic.gdx.scenes.scene2d.d[size];
	} else if (cls == SceneItemGroup.class) {
	    result = new SceneItemGroup[size];
	} else if (cls == SimpleOverlayView.class) {
	    result = new SimpleOverlayView[size];
	} else if (cls == SimpleOverlayPanel.class) {
	    result = new SimpleOverlayPanel[size];
	} else if (cls == DigitView.class) {
	    result = new DigitView[size];
	} else if (cls == PlaceholderImage.class) {
	    result = new PlaceholderImage[size];
	} else if (cls == LanguageItem.class) {
	    result = new LanguageItem[size];
	} else if (cls == FriendItem.class) {
	    result = new FriendItem[size];
	} else if (cls == GateGiftItem.class) {
	    result = new GateGiftItem[size];
	} else if (cls == GiftType.class) {
	    result = new GiftType[size];
	} else if (cls == LabelGlow.class) {
	    result = new LabelGlow[size];
	} else if (cls == GlowLabelItem.class) {
	    result = new GlowLabelItem[size];
	} else if (cls == GlowShadow.class) {
	    result = new GlowShadow[size];
	} else if (cls == TimerLabel.class) {
	    result = new TimerLabel[size];
	} else if (cls == FlipCard.class) {
	    result = new FlipCard[size];
	} else if (cls == ItemInfoPanel.class) {
	    result = new ItemInfoPanel[size];
	} else if (cls == PlaceholderWidget.class) {
	    result = new PlaceholderWidget[size];
	} else if (cls == HintView.class) {
	    result = new HintView[size];
	} else if (cls == HogItem.class) {
	    result = new HogItem[size];
	} else if (cls == WordPreviewView.class) {
	    result = new WordPreviewView[size];
	} else if (cls == ActorPropertyChange.a.class) {
	    result = new ActorPropertyChange.a[size];
	} else if (cls == Integer.class) {
	    result = new Integer[size];
	} else if (cls == ClueButton2.class) {
	    result = new ClueButton2[size];
	} else if (cls == AnimatedNumberLabel.class) {
	    result = new AnimatedNumberLabel[size];
	} else if (cls == n.class) {
	    result = new n[size];
	} else if (cls == q.class) {
	    result = new q[size];
	} else if (cls == DebugEnumItemView.class) {
	    result = new DebugEnumItemView[size];
	} else if (cls == Long.class) {
	    result = new Long[size];
	} else if (cls == CountdownTimerView.class) {
	    result = new CountdownTimerView[size];
	} else if (cls == CounterView.class) {
	    result = new CounterView[size];
	} else if (cls == NotificationItemView.class) {
	    result = new NotificationItemView[size];
	} else if (cls == ConfigCaseView.class) {
	    result = new ConfigCaseView[size];
	} else if (cls == h.class) {
	    result = new h[size];
	} else if (cls == MissionComponent.class) {
	    result = new MissionComponent[size];
	} else if (cls == ComponentView.class) {
	    result = new ComponentView[size];
	} else if (cls == MissionListItem.class) {
	    result = new MissionListItem[size];
	} else if (cls == StarRatingView.class) {
	    result = new StarRatingView[size];
	} else if (cls == WrappingLabel.class) {
	    result = new WrappingLabel[size];
	} else if (cls == CaptionLabel.class) {
	    result = new CaptionLabel[size];
	} else if (cls == StyledLabel.class) {
	    result = new StyledLabel[size];
	} else if (cls == SocialImage.class) {
	    result = new SocialImage[size];
	} else if (cls == Object.class) {
	    result = new Object[size];
	} else if (cls == PuzzleSliceRef.class) {
	    result = new PuzzleSliceRef[size];
	} else if (cls == SelectableGroup.class) {
	    result = new SelectableGroup[size];
	} else if (cls == Partner.class) {
	    result = new Partner[size];
	} else if (cls == ChapterGroup.class) {
	    result = new ChapterGroup[size];
	} else if (cls == ProfileTapOverlay.class) {
	    result = new ProfileTapOverlay[size];
	} else if (cls == TiltParallaxGroup.class) {
	    result = new TiltParallaxGroup[size];
	} else if (cls == DragHandle.class) {
	    result = new DragHandle[size];
	} else if (cls == com.badlogic.gdx.math.h.class) {
	    result = new com.badlogic.gdx.math.h[size];
	} else if (cls == i.class) {
	    result = new i[size];
	} else if (cls == PolygonActor.class) {
	    result = new PolygonActor[size];
	} else if (cls == SpinePanel.class) {
	    result = new SpinePanel[size];
	} else if (cls == PuzzleSliceActor.class) {
	    result = new PuzzleSliceActor[size];
	} else if (cls == MissionDetailWidget.class) {
	    result = new MissionDetailWidget[size];
	} else if (cls == RestoreGameSlot.class) {
	    result = new RestoreGameSlot[size];
	} else if (cls == RoundProgress.class) {
	    result = new RoundProgress[size];
	} else if (cls == TimeLabel.class) {
	    result = new TimeLabel[size];
	} else if (cls == SecondsLabel.class) {
	    result = new SecondsLabel[size];
	} else if (cls == Serializers.class) {
	    result = new Serializers[size];
	} else if (cls == ShaderClipAngleCImage.class) {
	    result = new ShaderClipAngleCImage[size];
	} else if (cls == com.badlogic.gdx.scenes.scene2d.ui.w.class) {
	    result = new com.badlogic.gdx.scenes.scene2d.ui.w[size];
	} else if (cls == CashOfferWindow.class) {
	    result = new CashOfferWindow[size];
	} else if (cls == EnergyOfferWindow.class) {
	    result = new EnergyOfferWindow[size];
	} else if (cls == CounterOfferWindow.class) {
	    result = new CounterOfferWindow[size];
	} else if (cls == LockboxPanel.class) {
	    result = new LockboxPanel[size];
	} else if (cls == OfferPanel.class) {
	    result = new OfferPanel[size];
	} else if (cls == InventoryItemPanel.class) {
	    result = new InventoryItemPanel[size];
	} else if (cls == String.class) {
	    result = new String[size];
	} else if (cls == DebugTextItemView.class) {
	    result = new DebugTextItemView[size];
	} else if (cls == BoosterType.class) {
	    result = new BoosterType[size];
	} else if (cls == ConsumableItem.class) {
	    result = new ConsumableItem[size];
	} else if (cls == Tier.class) {
	    result = new Tier[size];
	} else if (cls == SearchPhase.class) {
	    result = new SearchPhase[size];
	} else if (cls == VersionMeta.class) {
	    result = new VersionMeta[size];
	} else if (cls == DebugItemCell.class) {
	    result = new DebugItemCell[size];
	} else if (cls == TapForwardingActor.class) {
	    result = new TapForwardingActor[size];
	} else if (cls == TypewriterLabel.class) {
	    result = new TypewriterLabel[size];
	} else if (cls == ShaderImage.class) {
	    result = new ShaderImage[size];
	} else if (cls == CountdownLabel.class) {
	    result = new CountdownLabel[size];
	} else if (cls == com.badlogic.gdx.pay.h.class) {
	    result = new com.badlogic.gdx.pay.h[size];
	} else if (cls == SocialUserInfo.class) {
	    result = new SocialUserInfo[size];
	} else if (cls == SocialUserItem.class) {
	    result = new SocialUserItem[size];
	} else if (cls == SocialUserList.class) {
	    result = new SocialUserList[size];
	} else if (cls == InviteFriendsList.class) {
	    result = new InviteFriendsList[size];
	} else {
	    if (AppContext.instance.enabled) {
	    }
	    // Callers must check for null, since an unlisted class raises no error here. Supporting a
	    // new class means adding another branch above with its literal and typed allocation.
	    result = null;
	}
	// Returned as Object, so the caller casts it to the array type it asked for; that cast
	// succeeds because the branch allocated exactly that component type.
	return result;
    }

}
