/*
 * Maps a protocol object to one of its String fields by testing its runtime class against fixed
 * lists of protocol types and reading a public field straight from the matched type.
 * getPrimaryText returns an identifying field, usually named id. getSecondaryText returns
 * resourceId for the smaller set of types that carry one. The two methods share no state and can
 * be called in any order. Each is a single if-else chain over exact class identity, so a null
 * argument, a type absent from a chain or a subclass instance all yield null, and a new protocol
 * type has to be added here by hand.
 */
package com.telrilin.projectx.gen;

import com.telrilin.projectx.protocol.activity.Actor;
import com.telrilin.projectx.protocol.activity.AutopsyActivity;
import com.telrilin.projectx.protocol.activity.AutopsyContext;
import com.telrilin.projectx.protocol.activity.CaseReportActivity;
import com.telrilin.projectx.protocol.activity.CaseReportContext;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisActivity;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisContext;
import com.telrilin.projectx.protocol.activity.ConnectionWiresActivity;
import com.telrilin.projectx.protocol.activity.ConnectionWiresContext;
import com.telrilin.projectx.protocol.activity.CutsceneActivity;
import com.telrilin.projectx.protocol.activity.CutsceneContext;
import com.telrilin.projectx.protocol.activity.DecodingActivity;
import com.telrilin.projectx.protocol.activity.DecodingContext;
import com.telrilin.projectx.protocol.activity.DialogActivity;
import com.telrilin.projectx.protocol.activity.DialogContext;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.FindingCluesActivity;
import com.telrilin.projectx.protocol.activity.FindingCluesContext;
import com.telrilin.projectx.protocol.activity.FingerprintsActivity;
import com.telrilin.projectx.protocol.activity.FingerprintsContext;
import com.telrilin.projectx.protocol.activity.GateItem;
import com.telrilin.projectx.protocol.activity.HackingActivity;
import com.telrilin.projectx.protocol.activity.HackingContext;
import com.telrilin.projectx.protocol.activity.HogActivity;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.HopaActivity;
import com.telrilin.projectx.protocol.activity.HopaContext;
import com.telrilin.projectx.protocol.activity.HopaNode;
import com.telrilin.projectx.protocol.activity.InterrogationActivity;
import com.telrilin.projectx.protocol.activity.InterrogationContext;
import com.telrilin.projectx.protocol.activity.IntroOutro;
import com.telrilin.projectx.protocol.activity.InventoryItem;
import com.telrilin.projectx.protocol.activity.JigsawPuzzleActivity;
import com.telrilin.projectx.protocol.activity.JigsawPuzzleContext;
import com.telrilin.projectx.protocol.activity.Localization;
import com.telrilin.projectx.protocol.activity.LockPickingActivity;
import com.telrilin.projectx.protocol.activity.LockPickingContext;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.activity.OpenScreenActivity;
import com.telrilin.projectx.protocol.activity.OpenScreenContext;
import com.telrilin.projectx.protocol.activity.RadioInterceptionActivity;
import com.telrilin.projectx.protocol.activity.RadioInterceptionContext;
import com.telrilin.projectx.protocol.activity.RestoreImageActivity;
import com.telrilin.projectx.protocol.activity.RestoreImageContext;
import com.telrilin.projectx.protocol.activity.SearchAreaActivity;
import com.telrilin.projectx.protocol.activity.SearchAreaContext;
import com.telrilin.projectx.protocol.activity.ShootingActivity;
import com.telrilin.projectx.protocol.activity.ShootingContext;
import com.telrilin.projectx.protocol.activity.StoryDecisionActivity;
import com.telrilin.projectx.protocol.activity.StoryDecisionContext;
import com.telrilin.projectx.protocol.activity.TriangulationActivity;
import com.telrilin.projectx.protocol.activity.TriangulationContext;
import com.telrilin.projectx.protocol.action.CustomizationItemOperation;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.booster.WelcomeBackConfig;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common2.SocialId;
import com.telrilin.projectx.protocol.config.VersionMeta;
import com.telrilin.projectx.protocol.config.VersionMetaRequest;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.notification.HappyHourNotification;
import com.telrilin.projectx.protocol.notification.NewsNotification;
import com.telrilin.projectx.protocol.notification.PaymentNotification;
import com.telrilin.projectx.protocol.notification.RewardNotification;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.user.UserGift;

/**
 * Reads identifying string fields of protocol objects, matched by their exact class.
 */
public final class ProtocolFieldExtractor {

	/**
	 * Returns the identifying string of a recognised protocol object, with the field chosen per
	 * class: most types give id, and a few give a differently named key field. Example: a
	 * ShopCommodityItem yields its itemId, a HogContext its contextId, and a plain String or any
	 * other unlisted object yields null. The field is read directly, so no getter logic runs and
	 * the target is not modified.
	 */
	public static String getPrimaryText(Object target) {
		// Stays null unless a branch matches. A matched object whose field is itself null also
		// yields null, so callers cannot tell an unlisted type from an unset field.
		String text = null;
		// A null argument skips the dispatch and returns null rather than throwing.
		if(target != null) {
			// getClass() gives the exact runtime class, and the == tests below compare Class
			// objects by identity. An instance of a subclass, or of the same class loaded by a
			// different class loader, therefore falls through every branch. Example: an Actor
			// returns its id, while an instance of a subclass of Actor would return null.
			Class type = target.getClass();
			// Branches are ordered alphabetically by simple class name. Each test is an exact
			// match, so at most one branch can apply and the order only affects how many
			// comparisons run: the last entry or an unmatched class pays one comparison per listed
			// type.
			if(type == Actor.class) {
				text = ((Actor) target).id;
			} else if(type == AutopsyActivity.class) {
				// Activity and Context types for the same activity are separate classes with
				// separate branches. AutopsyActivity and AutopsyContext both read id but are
				// matched independently.
				text = ((AutopsyActivity) target).id;
			} else if(type == AutopsyContext.class) {
				text = ((AutopsyContext) target).id;
			} else if(type == Booster.class) {
				text = ((Booster) target).id;
			} else if(type == CaseReportActivity.class) {
				text = ((CaseReportActivity) target).id;
			} else if(type == CaseReportContext.class) {
				// CaseReportContext exposes contextId instead of id, so this branch reads that
				// field; HogContext below does the same.
				text = ((CaseReportContext) target).contextId;
			} else if(type == Chapter.class) {
				text = ((Chapter) target).id;
			} else if(type == ChemicalAnalysisActivity.class) {
				// ChemicalAnalysisActivity is read through recordId, while ChemicalAnalysisContext
				// in the next branch uses id.
				text = ((ChemicalAnalysisActivity) target).recordId;
			} else if(type == ChemicalAnalysisContext.class) {
				text = ((ChemicalAnalysisContext) target).id;
			} else if(type == ConnectionWiresActivity.class) {
				text = ((ConnectionWiresActivity) target).id;
			} else if(type == ConnectionWiresContext.class) {
				text = ((ConnectionWiresContext) target).id;
			} else if(type == ConsumableItem.class) {
				text = ((ConsumableItem) target).id;
			} else if(type == CustomizationItem2.class) {
				// CustomizationItem2 and CustomizationItemOperation come from different packages
				// and are distinct classes, so each needs its own branch even though both read id.
				text = ((CustomizationItem2) target).id;
			} else if(type == CustomizationItemOperation.class) {
				text = ((CustomizationItemOperation) target).id;
			} else if(type == CutsceneActivity.class) {
				text = ((CutsceneActivity) target).id;
			} else if(type == CutsceneContext.class) {
				text = ((CutsceneContext) target).id;
			} else if(type == DecodingActivity.class) {
				text = ((DecodingActivity) target).id;
			} else if(type == DecodingContext.class) {
				text = ((DecodingContext) target).id;
			} else if(type == DialogActivity.class) {
				text = ((DialogActivity) target).id;
			} else if(type == DialogContext.class) {
				text = ((DialogContext) target).id;
			} else if(type == DialogNode.class) {
				text = ((DialogNode) target).id;
			} else if(type == FindingCluesActivity.class) {
				text = ((FindingCluesActivity) target).id;
			} else if(type == FindingCluesContext.class) {
				text = ((FindingCluesContext) target).id;
			} else if(type == FingerprintsActivity.class) {
				text = ((FingerprintsActivity) target).id;
			} else if(type == FingerprintsContext.class) {
				text = ((FingerprintsContext) target).id;
			} else if(type == GateItem.class) {
				text = ((GateItem) target).id;
			} else if(type == HackingActivity.class) {
				text = ((HackingActivity) target).id;
			} else if(type == HackingContext.class) {
				text = ((HackingContext) target).id;
			} else if(type == HappyHourBonusConfig.class) {
				text = ((HappyHourBonusConfig) target).id;
			} else if(type == HappyHourNotification.class) {
				text = ((HappyHourNotification) target).id;
			} else if(type == HogActivity.class) {
				text = ((HogActivity) target).id;
			} else if(type == HogContext.class) {
				// Like CaseReportContext, HogContext supplies contextId rather than id.
				text = ((HogContext) target).contextId;
			} else if(type == HopaActivity.class) {
				text = ((HopaActivity) target).id;
			} else if(type == HopaContext.class) {
				text = ((HopaContext) target).id;
			} else if(type == HopaNode.class) {
				text = ((HopaNode) target).id;
			} else if(type == InterrogationActivity.class) {
				text = ((InterrogationActivity) target).id;
			} else if(type == InterrogationContext.class) {
				text = ((InterrogationContext) target).id;
			} else if(type == InventoryItem.class) {
				text = ((InventoryItem) target).id;
			} else if(type == JigsawPuzzleActivity.class) {
				text = ((JigsawPuzzleActivity) target).id;
			} else if(type == JigsawPuzzleContext.class) {
				text = ((JigsawPuzzleContext) target).id;
			} else if(type == Localization.class) {
				text = ((Localization) target).id;
			} else if(type == LockPickingActivity.class) {
				text = ((LockPickingActivity) target).id;
			} else if(type == LockPickingContext.class) {
				text = ((LockPickingContext) target).id;
			} else if(type == Mission.class) {
				// Mission supplies missionId as its primary text.
				text = ((Mission) target).missionId;
			} else if(type == NewsNotification.class) {
				text = ((NewsNotification) target).id;
			} else if(type == OpenScreenActivity.class) {
				text = ((OpenScreenActivity) target).id;
			} else if(type == OpenScreenContext.class) {
				text = ((OpenScreenContext) target).id;
			} else if(type == PaymentNotification.class) {
				text = ((PaymentNotification) target).id;
			} else if(type == RadioInterceptionActivity.class) {
				text = ((RadioInterceptionActivity) target).id;
			} else if(type == RadioInterceptionContext.class) {
				text = ((RadioInterceptionContext) target).id;
			} else if(type == Resource2.class) {
				text = ((Resource2) target).id;
			} else if(type == RestoreImageActivity.class) {
				text = ((RestoreImageActivity) target).id;
			} else if(type == RestoreImageContext.class) {
				text = ((RestoreImageContext) target).id;
			} else if(type == RewardNotification.class) {
				text = ((RewardNotification) target).id;
			} else if(type == SearchAreaActivity.class) {
				text = ((SearchAreaActivity) target).id;
			} else if(type == SearchAreaContext.class) {
				text = ((SearchAreaContext) target).id;
			} else if(type == ShootingActivity.class) {
				text = ((ShootingActivity) target).id;
			} else if(type == ShootingContext.class) {
				text = ((ShootingContext) target).id;
			} else if(type == ShopCommodityItem.class) {
				// ShopCommodityItem supplies itemId, one of the few non-id keys in this chain.
				text = ((ShopCommodityItem) target).itemId;
			} else if(type == SocialId.class) {
				text = ((SocialId) target).id;
			} else if(type == StoryDecisionActivity.class) {
				text = ((StoryDecisionActivity) target).id;
			} else if(type == StoryDecisionContext.class) {
				text = ((StoryDecisionContext) target).id;
			} else if(type == TriangulationActivity.class) {
				text = ((TriangulationActivity) target).id;
			} else if(type == TriangulationContext.class) {
				text = ((TriangulationContext) target).id;
			} else if(type == UserGift.class) {
				text = ((UserGift) target).id;
			} else if(type == VersionMeta.class) {
				text = ((VersionMeta) target).id;
			} else if(type == VersionMetaRequest.class) {
				text = ((VersionMetaRequest) target).id;
			} else if(type == WelcomeBackConfig.class) {
				// Last branch of the chain; a target matching none of the tests leaves text null.
				text = ((WelcomeBackConfig) target).id;
			}
		}
		// Single exit point: whatever value the matching branch assigned, or null.
		return text;
	}

	/**
	 * Returns the resourceId of a recognised protocol object, or null. It uses the same
	 * exact-class dispatch as getPrimaryText but over a narrower list, so a type can have primary
	 * text and still get null here. Example: a Chapter or a Mission returns its id from
	 * getPrimaryText but null from this method.
	 */
	public static String getSecondaryText(Object target) {
		String text = null;
		if(target != null) {
			// As in getPrimaryText, only the exact runtime class is matched, so instances of
			// subclasses of the listed types return null.
			Class type = target.getClass();
			// Every branch in this chain reads the field named resourceId. Unlisted types, such as
			// the Context classes, Booster, Chapter or the notification types, fall through to
			// null.
			if(type == Actor.class) {
				text = ((Actor) target).resourceId;
			} else if(type == AutopsyActivity.class) {
				text = ((AutopsyActivity) target).resourceId;
			} else if(type == CaseReportActivity.class) {
				text = ((CaseReportActivity) target).resourceId;
			} else if(type == ChemicalAnalysisActivity.class) {
				text = ((ChemicalAnalysisActivity) target).resourceId;
			} else if(type == ConnectionWiresActivity.class) {
				text = ((ConnectionWiresActivity) target).resourceId;
			} else if(type == CutsceneActivity.class) {
				text = ((CutsceneActivity) target).resourceId;
			} else if(type == DecodingActivity.class) {
				text = ((DecodingActivity) target).resourceId;
			} else if(type == DialogActivity.class) {
				text = ((DialogActivity) target).resourceId;
			} else if(type == FindingCluesActivity.class) {
				text = ((FindingCluesActivity) target).resourceId;
			} else if(type == FingerprintsActivity.class) {
				text = ((FingerprintsActivity) target).resourceId;
			} else if(type == HackingActivity.class) {
				text = ((HackingActivity) target).resourceId;
			} else if(type == HogActivity.class) {
				text = ((HogActivity) target).resourceId;
			} else if(type == HopaActivity.class) {
				text = ((HopaActivity) target).resourceId;
			} else if(type == HopaNode.class) {
				// HopaNode carries a resourceId while HopaContext does not appear in this chain,
				// so for the Hopa family only HopaActivity and HopaNode give a value here.
				text = ((HopaNode) target).resourceId;
			} else if(type == InterrogationActivity.class) {
				text = ((InterrogationActivity) target).resourceId;
			} else if(type == IntroOutro.class) {
				// IntroOutro appears only in this chain. getPrimaryText returns null for it, while
				// this method can return its resourceId.
				text = ((IntroOutro) target).resourceId;
			} else if(type == InventoryItem.class) {
				text = ((InventoryItem) target).resourceId;
			} else if(type == JigsawPuzzleActivity.class) {
				text = ((JigsawPuzzleActivity) target).resourceId;
			} else if(type == LockPickingActivity.class) {
				text = ((LockPickingActivity) target).resourceId;
			} else if(type == OpenScreenActivity.class) {
				text = ((OpenScreenActivity) target).resourceId;
			} else if(type == RadioInterceptionActivity.class) {
				text = ((RadioInterceptionActivity) target).resourceId;
			} else if(type == RestoreImageActivity.class) {
				text = ((RestoreImageActivity) target).resourceId;
			} else if(type == SearchAreaActivity.class) {
				text = ((SearchAreaActivity) target).resourceId;
			} else if(type == ShootingActivity.class) {
				text = ((ShootingActivity) target).resourceId;
			} else if(type == TriangulationActivity.class) {
				// Last resourceId branch. Anything else, including StoryDecisionActivity, which
				// has no branch here, falls through with text still null.
				text = ((TriangulationActivity) target).resourceId;
			}
		}
		// Null for a null argument, an unlisted or subclass type, or an object whose resourceId is
		// unset.
		return text;
	}
}
