/*
 * Links the screen framework's registry interface to the game's concrete screen and popup classes
 * through fixed tables written as comparison chains. create builds a fresh screen for a class.
 * nameOf, through getScreenSimpleName, gives a class its short registered name, and findType turns
 * a package-prefixed form of that name back into the class. These three cover the same screen
 * classes in the same order, so a screen added to one must be added to the others to stay
 * reachable. The static isSceneScreen and isPlayableScreen tests sort screens into two nested
 * groups, and getPopupName names popup classes, which are never built here; no state is kept, so
 * calls can come in any order.
 */
package com.telrilin.projectx.screen;

import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenRegistry;
import com.telrilin.projectx.screen.impl.CaseProgressScreen;
import com.telrilin.projectx.screen.impl.CaseSelectionScreen;
import com.telrilin.projectx.screen.impl.ContextTextScreen;
import com.telrilin.projectx.screen.impl.CustomizationScreen;
import com.telrilin.projectx.screen.impl.CustomizationTutorialScreen;
import com.telrilin.projectx.screen.impl.CutsceneScreen;
import com.telrilin.projectx.screen.impl.CutsceneScreenBase;
import com.telrilin.projectx.screen.impl.DialogScreen;
import com.telrilin.projectx.screen.impl.EndOfDemoScreen;
import com.telrilin.projectx.screen.impl.FinishActivityScreen;
import com.telrilin.projectx.screen.impl.HogScreen;
import com.telrilin.projectx.screen.impl.HogTutorialScreen;
import com.telrilin.projectx.screen.impl.HopaScreen;
import com.telrilin.projectx.screen.impl.InterrogationScreen;
import com.telrilin.projectx.screen.impl.IntroScreen;
import com.telrilin.projectx.screen.impl.LoadingScreen;
import com.telrilin.projectx.screen.impl.MailboxScreen;
import com.telrilin.projectx.screen.impl.MenuScreen;
import com.telrilin.projectx.screen.impl.MissionResultScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.impl.PlaceholderScreen;
import com.telrilin.projectx.screen.impl.ResourceMarkerScreen;
import com.telrilin.projectx.screen.impl.SceneResultScreen;
import com.telrilin.projectx.screen.impl.SettingsScreen;
import com.telrilin.projectx.screen.impl.SpecialOfferScreen;
import com.telrilin.projectx.screen.impl.SplashScreen;
import com.telrilin.projectx.screen.impl.minigame.BasementCutsceneScreen;
import com.telrilin.projectx.screen.impl.minigame.ChemicalAnalysisScreen;
import com.telrilin.projectx.screen.impl.minigame.ConnectionWiresScreen;
import com.telrilin.projectx.screen.impl.minigame.DecodingMinigameScreen;
import com.telrilin.projectx.screen.impl.minigame.FindingCluesScreen;
import com.telrilin.projectx.screen.impl.minigame.FingerprintsMinigameScreen;
import com.telrilin.projectx.screen.impl.minigame.HackingMinigameScreen;
import com.telrilin.projectx.screen.impl.minigame.JigsawPuzzleScreen;
import com.telrilin.projectx.screen.impl.minigame.LockpickingGameScreen;
import com.telrilin.projectx.screen.impl.minigame.MiniGameScreen;
import com.telrilin.projectx.screen.impl.minigame.RadioInterceptionScreen;
import com.telrilin.projectx.screen.impl.minigame.RestoreImageScreen;
import com.telrilin.projectx.screen.impl.minigame.SearchAreaScreen;
import com.telrilin.projectx.screen.impl.minigame.TriangulationScreen;
import com.telrilin.projectx.screen.popup.BanPopup;
import com.telrilin.projectx.screen.popup.BoosterInfoPopup;
import com.telrilin.projectx.screen.popup.CaseReportPopup;
import com.telrilin.projectx.screen.popup.CompensationPopup;
import com.telrilin.projectx.screen.popup.ComingSoonPopup;
import com.telrilin.projectx.screen.popup.ConnectFbPopup;
import com.telrilin.projectx.screen.popup.ExitGamePopup;
import com.telrilin.projectx.screen.popup.ExtraSecPopup;
import com.telrilin.projectx.screen.popup.ForceDownloadPopup;
import com.telrilin.projectx.screen.popup.GameProgressUpdatedPopup;
import com.telrilin.projectx.screen.popup.GameRewardPopup;
import com.telrilin.projectx.screen.popup.GatePopup;
import com.telrilin.projectx.screen.popup.GettingLockboxPopup;
import com.telrilin.projectx.screen.popup.HappyHoursInfoPopup;
import com.telrilin.projectx.screen.popup.HappyHoursInfoPopup2;
import com.telrilin.projectx.screen.popup.HappyHoursPopup;
import com.telrilin.projectx.screen.popup.HintsPopup;
import com.telrilin.projectx.screen.popup.HogStartPopup;
import com.telrilin.projectx.screen.popup.IncomePopup;
import com.telrilin.projectx.screen.popup.InvitePopup;
import com.telrilin.projectx.screen.popup.ItemFoundPopup;
import com.telrilin.projectx.screen.popup.KeyRewardPopup;
import com.telrilin.projectx.screen.popup.LanguagePopup;
import com.telrilin.projectx.screen.popup.LevelUpPopup;
import com.telrilin.projectx.screen.popup.LockboxOpenPopup;
import com.telrilin.projectx.screen.popup.MaintenancePopup;
import com.telrilin.projectx.screen.popup.MaintenancePopup2;
import com.telrilin.projectx.screen.popup.MergeConfirmPopup;
import com.telrilin.projectx.screen.popup.MergeRestartPopup;
import com.telrilin.projectx.screen.popup.MergeSelectPopup;
import com.telrilin.projectx.screen.popup.MinigameResultPopup;
import com.telrilin.projectx.screen.popup.MissConfirmationPopup;
import com.telrilin.projectx.screen.popup.NewItemPopup;
import com.telrilin.projectx.screen.popup.NewsPopup;
import com.telrilin.projectx.screen.popup.NoStarsPopup;
import com.telrilin.projectx.screen.popup.NotificationPopup;
import com.telrilin.projectx.screen.popup.OutOfEnergyPopup;
import com.telrilin.projectx.screen.popup.PopupPurchase;
import com.telrilin.projectx.screen.popup.RatePopup;
import com.telrilin.projectx.screen.popup.ReceiveItemPopup;
import com.telrilin.projectx.screen.popup.SessionLostPopup;
import com.telrilin.projectx.screen.popup.ShopBankPopup;
import com.telrilin.projectx.screen.popup.SpecialBundlePopup;
import com.telrilin.projectx.screen.popup.StoragePopup;
import com.telrilin.projectx.screen.popup.TimeMissionPopup;
import com.telrilin.projectx.screen.popup.TutorialShopPopup;
import com.telrilin.projectx.screen.popup.UnbannedPopup;
import com.telrilin.projectx.screen.popup.UnlockedScenePopup;
import com.telrilin.projectx.screen.popup.UpdatePopup;
import com.telrilin.projectx.screen.popup.WarningPopup;

// Maps screen classes to new instances and to their names, and popup classes to their names.
public final class ScreenFactory implements ScreenRegistry {

	/**
	 * Returns a new instance on every call and caches nothing, so two calls with the same class
	 * give two distinct screens. Classes are matched with ==, so only the exact listed class
	 * matches, and a subclass of a listed class gets null. An unlisted class, or null itself,
	 * falls through every branch and also gives null without an exception, so callers must check
	 * the result before using it.
	 */
	@Override
	public Screen create(Class<? extends Screen> clazz) {
		// Stays null unless one of the branches below assigns it, which is how an unknown class
		// ends up as a null return.
		Screen screen = null;
		// Each class appears once in this chain, so branch order does not change the result. The
		// order matches getScreenSimpleName and findType entry for entry, which lets the three
		// lists be compared line by line when a screen is added or removed.
		if (clazz == MiniGameScreen.class) {
			// Registered under the name "AutopsyMinigameScreen", not its class name; findType
			// reaches it only through the ".impl.minigames." key.
			screen = new MiniGameScreen();
		} else if (clazz == BasementCutsceneScreen.class) {
			screen = new BasementCutsceneScreen();
		} else if (clazz == CaseProgressScreen.class) {
			// CaseProgressScreen can be created but is in neither isSceneScreen nor
			// isPlayableScreen, so both of those return false for it.
			screen = new CaseProgressScreen();
		} else if (clazz == MissionResultScreen.class) {
			screen = new MissionResultScreen();
		} else if (clazz == CaseSelectionScreen.class) {
			screen = new CaseSelectionScreen();
		} else if (clazz == FinishActivityScreen.class) {
			screen = new FinishActivityScreen();
		} else if (clazz == ChemicalAnalysisScreen.class) {
			screen = new ChemicalAnalysisScreen();
		} else if (clazz == ConnectionWiresScreen.class) {
			screen = new ConnectionWiresScreen();
		} else if (clazz == CustomizationScreen.class) {
			screen = new CustomizationScreen();
		} else if (clazz == CustomizationTutorialScreen.class) {
			screen = new CustomizationTutorialScreen();
		} else if (clazz == CutsceneScreen.class) {
			screen = new CutsceneScreen();
		} else if (clazz == CutsceneScreenBase.class) {
			// Because CutsceneScreenBase is constructed here, it must be a concrete class. It is a
			// separate entry from CutsceneScreen: passing CutsceneScreen.class matches the branch
			// above and never reaches this one.
			screen = new CutsceneScreenBase();
		} else if (clazz == ResourceMarkerScreen.class) {
			screen = new ResourceMarkerScreen();
		} else if (clazz == DecodingMinigameScreen.class) {
			screen = new DecodingMinigameScreen();
		} else if (clazz == DialogScreen.class) {
			screen = new DialogScreen();
		} else if (clazz == EndOfDemoScreen.class) {
			screen = new EndOfDemoScreen();
		} else if (clazz == FindingCluesScreen.class) {
			screen = new FindingCluesScreen();
		} else if (clazz == FingerprintsMinigameScreen.class) {
			screen = new FingerprintsMinigameScreen();
		} else if (clazz == HackingMinigameScreen.class) {
			screen = new HackingMinigameScreen();
		} else if (clazz == HogScreen.class) {
			// HogScreen and HogTutorialScreen count as scene screens, but VersusScreen in the next
			// branch does not appear in either grouping test.
			screen = new HogScreen();
		} else if (clazz == VersusScreen.class) {
			// VersusScreen is the one screen from this package rather than from impl. Its findType
			// key, "com.telrilin.projectx.screen.HogSplashScreen", likewise leaves out
			// ".impl.".
			screen = new VersusScreen();
		} else if (clazz == HogTutorialScreen.class) {
			screen = new HogTutorialScreen();
		} else if (clazz == HopaScreen.class) {
			screen = new HopaScreen();
		} else if (clazz == InterrogationScreen.class) {
			screen = new InterrogationScreen();
		} else if (clazz == IntroScreen.class) {
			screen = new IntroScreen();
		} else if (clazz == JigsawPuzzleScreen.class) {
			screen = new JigsawPuzzleScreen();
		} else if (clazz == LoadingScreen.class) {
			screen = new LoadingScreen();
		} else if (clazz == LockpickingGameScreen.class) {
			screen = new LockpickingGameScreen();
		} else if (clazz == MailboxScreen.class) {
			screen = new MailboxScreen();
		} else if (clazz == SpecialOfferScreen.class) {
			// SpecialOfferScreen is registered as "MenuGenericScreen", so searching findType keys
			// for the class name finds nothing.
			screen = new SpecialOfferScreen();
		} else if (clazz == MissionScreen.class) {
			screen = new MissionScreen();
		} else if (clazz == ContextTextScreen.class) {
			// Take care not to mix this up with PlaceholderScreen below. ContextTextScreen is
			// registered as "PlaceHolderScreen", while PlaceholderScreen is registered as
			// "ScreenScreen".
			screen = new ContextTextScreen();
		} else if (clazz == RadioInterceptionScreen.class) {
			screen = new RadioInterceptionScreen();
		} else if (clazz == RestoreImageScreen.class) {
			screen = new RestoreImageScreen();
		} else if (clazz == SceneResultScreen.class) {
			screen = new SceneResultScreen();
		} else if (clazz == PlaceholderScreen.class) {
			screen = new PlaceholderScreen();
		} else if (clazz == SearchAreaScreen.class) {
			screen = new SearchAreaScreen();
		} else if (clazz == SettingsScreen.class) {
			screen = new SettingsScreen();
		} else if (clazz == SplashScreen.class) {
			screen = new SplashScreen();
		} else if (clazz == MenuScreen.class) {
			// MenuScreen is registered as "TopPanelScreen", and findType expects the
			// ".impl.TopPanelScreen" key to return it.
			screen = new MenuScreen();
		} else if (clazz == TriangulationScreen.class) {
			screen = new TriangulationScreen();
		}
		// Null here means the class matched no branch above.
		return screen;
	}

	/**
	 * Returns true only for an exact match against a fixed set of screens. Every class from the
	 * minigame package is in it, along with cutscene, dialog, hog, hopa, interrogation, decision
	 * and result screens. Menu-side screens such as CaseSelectionScreen, LoadingScreen,
	 * SettingsScreen, SpecialOfferScreen and MenuScreen are not, and null gives false. Note that
	 * CustomizationTutorialScreen is in the set but CustomizationScreen is not.
	 */
	public static boolean isSceneScreen(Class<? extends Screen> clazz){
		// Identity comparisons only, so a subclass of a listed screen returns false; it would need
		// its own line here.
		return
			   clazz == MiniGameScreen.class 
			|| clazz == BasementCutsceneScreen.class 
			|| clazz == MissionResultScreen.class 
			|| clazz == FinishActivityScreen.class 
			|| clazz == ChemicalAnalysisScreen.class 
			|| clazz == ConnectionWiresScreen.class 
			|| clazz == CustomizationTutorialScreen.class 
			|| clazz == CutsceneScreen.class 
			|| clazz == CutsceneScreenBase.class 
			|| clazz == ResourceMarkerScreen.class 
			|| clazz == DecodingMinigameScreen.class 
			|| clazz == DialogScreen.class 
			|| clazz == FindingCluesScreen.class 
			|| clazz == FingerprintsMinigameScreen.class 
			|| clazz == HackingMinigameScreen.class 
			|| clazz == HogScreen.class 
			|| clazz == HogTutorialScreen.class 
			|| clazz == HopaScreen.class 
			|| clazz == InterrogationScreen.class 
			|| clazz == JigsawPuzzleScreen.class 
			|| clazz == LockpickingGameScreen.class 
			|| clazz == RadioInterceptionScreen.class 
			|| clazz == RestoreImageScreen.class 
			|| clazz == SceneResultScreen.class 
			|| clazz == SearchAreaScreen.class 
			|| clazz == TriangulationScreen.class;
	}
	
	/**
	 * Checks the same list as isSceneScreen minus SceneResultScreen, so every playable screen is
	 * also a scene screen. For example, SceneResultScreen.class gives true from isSceneScreen and
	 * false here, HogScreen.class is true from both, and MenuScreen.class is false from both. The
	 * two lists are written out separately, so a new screen meant to be playable must be added to
	 * both methods.
	 */
	public static boolean isPlayableScreen(Class<? extends Screen> clazz){
		// Each operand compares class identity, and the chain stops at the first match; a class
		// not listed, or null, evaluates every operand and yields false.
		return
				   clazz == MiniGameScreen.class 
				|| clazz == BasementCutsceneScreen.class 
				|| clazz == MissionResultScreen.class 
				|| clazz == FinishActivityScreen.class 
				|| clazz == ChemicalAnalysisScreen.class 
				|| clazz == ConnectionWiresScreen.class 
				|| clazz == CustomizationTutorialScreen.class 
				|| clazz == CutsceneScreen.class 
				|| clazz == CutsceneScreenBase.class 
				|| clazz == ResourceMarkerScreen.class 
				|| clazz == DecodingMinigameScreen.class 
				|| clazz == DialogScreen.class 
				|| clazz == FindingCluesScreen.class 
				|| clazz == FingerprintsMinigameScreen.class 
				|| clazz == HackingMinigameScreen.class 
				|| clazz == HogScreen.class 
				|| clazz == HogTutorialScreen.class 
				|| clazz == HopaScreen.class 
				|| clazz == InterrogationScreen.class 
				|| clazz == JigsawPuzzleScreen.class 
				|| clazz == LockpickingGameScreen.class 
				|| clazz == RadioInterceptionScreen.class 
				|| clazz == RestoreImageScreen.class 
				|| clazz == SearchAreaScreen.class 
				|| clazz == TriangulationScreen.class;
	}
	
	/**
	 * Produces the short name the registry uses, which often differs from the Java class name. For
	 * example, MissionResultScreen gives "CaseReportScreen", FinishActivityScreen gives
	 * "ChapterStatsScreen" and ResourceMarkerScreen gives "DecisionScreen". Classes not listed,
	 * and null, give null.
	 */
	public static String getScreenSimpleName(Class<? extends Screen> clazz){
		// Each level of the nested conditional tests one class and stops at the first match. No
		// name repeats, so each name maps back to exactly one class, which is what lets findType
		// reverse this table.
		return clazz == MiniGameScreen.class ? "AutopsyMinigameScreen" 
				: clazz == BasementCutsceneScreen.class ? "BasementScriptScreen" 
				: clazz == CaseProgressScreen.class ? "CaseProgressScreen" 
				: clazz == MissionResultScreen.class ? "CaseReportScreen"  
				: clazz == CaseSelectionScreen.class ? "CaseSelectionScreen" 
				: clazz == FinishActivityScreen.class ? "ChapterStatsScreen" 
				: clazz == ChemicalAnalysisScreen.class ? "ChemicalAnalysisScreen" 
				: clazz == ConnectionWiresScreen.class ? "ConnectionWiresScreen" 
				: clazz == CustomizationScreen.class ? "CustomizationScreen" 
				: clazz == CustomizationTutorialScreen.class ? "CustomizationTutorialScreen" 
				: clazz == CutsceneScreen.class ? "CutsceneScreen" 
				: clazz == CutsceneScreenBase.class ? "CutsceneScreenHelper" 
				: clazz == ResourceMarkerScreen.class ? "DecisionScreen" 
				: clazz == DecodingMinigameScreen.class ? "DecodingMinigameScreen" 
				: clazz == DialogScreen.class ? "DialogScreen" 
				: clazz == EndOfDemoScreen.class ? "EndScreen" 
				: clazz == FindingCluesScreen.class ? "FindingCluesScreen" 
				: clazz == FingerprintsMinigameScreen.class ? "FingerprintsMinigameScreen" 
				: clazz == HackingMinigameScreen.class ? "HackingMinigameScreen" 
				: clazz == HogScreen.class ? "HogScreen" 
				: clazz == VersusScreen.class ? "HogSplashScreen" 
				: clazz == HogTutorialScreen.class ? "HogTutorialScreen" 
				: clazz == HopaScreen.class ? "HopaScreen" 
				: clazz == InterrogationScreen.class ? "InterrogationScreen" 
				: clazz == IntroScreen.class ? "IntroScreen" 
				: clazz == JigsawPuzzleScreen.class ? "JigsawPuzzleScreen" 
				: clazz == LoadingScreen.class ? "LoadingScreen" 
				: clazz == LockpickingGameScreen.class ? "LockpickingGameScreen" 
				: clazz == MailboxScreen.class ? "MailboxScreen" 
				: clazz == SpecialOfferScreen.class ? "MenuGenericScreen" 
				: clazz == MissionScreen.class ? "MissionScreen" 
				: clazz == ContextTextScreen.class ? "PlaceHolderScreen" 
				: clazz == RadioInterceptionScreen.class ? "RadioInterceptionMinigameScreen" 
				: clazz == RestoreImageScreen.class ? "RestoreImageScreen" 
				: clazz == SceneResultScreen.class ? "SceneResultScreen" 
				: clazz == PlaceholderScreen.class ? "ScreenScreen" 
				: clazz == SearchAreaScreen.class ? "SearchAreaMinigameScreen" 
				: clazz == SettingsScreen.class ? "SettingsScreen" 
				: clazz == SplashScreen.class ? "SplashScreen" 
				: clazz == MenuScreen.class ? "TopPanelScreen" 
				: clazz == TriangulationScreen.class ? "TriangulationScreen" 
				: null;
	}
	
	/**
	 * The parameter is Class<?>, so any class can be passed. Screen classes, other unlisted
	 * classes and null all give null.
	 */
	public static String getPopupName(Class<?> clazz) {
		
		// Names follow no single pattern. Some put Popup first, such as CompensationPopup giving
		// "PopupCompensation", and some put it last, such as BanPopup giving "BanPopup", so a name
		// cannot be built from the class name. Similar pairs map to different strings:
		// MaintenancePopup gives "PopupMaintance" while MaintenancePopup2 gives "MaintancePopup",
		// and HappyHoursInfoPopup gives "PopupHappyHoursInfo" while HappyHoursInfoPopup2 gives
		// "HappyHourInfoPopup". No reverse lookup for popup names exists in this class.
		return clazz == BanPopup.class ? "BanPopup"
				: clazz == ConnectFbPopup.class ? "ConnectToFacebookPopup"
				: clazz == ExitGamePopup.class ? "ExitGamePopup"
				: clazz == GatePopup.class ? "GatePopup"
				: clazz == HappyHoursInfoPopup2.class ? "HappyHourInfoPopup"
				: clazz == HappyHoursPopup.class ? "HappyHourPopup"
				: clazz == HogStartPopup.class ? "HogStartPopup"
				: clazz == ItemFoundPopup.class ? "ItemFoundPopup"
				: clazz == LanguagePopup.class ? "LanguagePopup"
				: clazz == LevelUpPopup.class ? "LevelUpPopup"
				: clazz == MaintenancePopup2.class ? "MaintancePopup"
				: clazz == StoragePopup.class ? "ManageStoragePopup"
				: clazz == MergeConfirmPopup.class ? "MergeRequestConfirmPopup"
				: clazz == MergeRestartPopup.class ? "MergeRequestRestartPopup"
				: clazz == MergeSelectPopup.class ? "MergeRequestSelectPopup"
				: clazz == MinigameResultPopup.class ? "MinigameResultPopup"
				: clazz == ComingSoonPopup.class ? "NewChapterComingSoonPopup"
				: clazz == NoStarsPopup.class ? "NoStarsPopup"
				: clazz == NotificationPopup.class ? "NotificationsSettingsPopup"
				: clazz == IncomePopup.class ? "OfferInfoPopup"
				: clazz == BoosterInfoPopup.class ? "PopupBoosterInfo"
				: clazz == CaseReportPopup.class ? "PopupCasereportSimple"
				: clazz == CompensationPopup.class ? "PopupCompensation"
				: clazz == ForceDownloadPopup.class ? "PopupForceDownload"
				: clazz == GameRewardPopup.class ? "PopupGameReward"
				: clazz == GettingLockboxPopup.class ? "PopupGettingLockbox"
				: clazz == LockboxOpenPopup.class ? "PopupGettingLockboxTutorial"
				: clazz == HappyHoursInfoPopup.class ? "PopupHappyHoursInfo"
				: clazz == KeyRewardPopup.class ? "PopupKeyReward"
				: clazz == MaintenancePopup.class ? "PopupMaintance"
				: clazz == MissConfirmationPopup.class ? "PopupMissConfirmation"
				: clazz == NewItemPopup.class ? "PopupNewItem"
				: clazz == NewsPopup.class ? "PopupNews"
				: clazz == OutOfEnergyPopup.class ? "PopupOutOfEnergy"
				: clazz == PopupPurchase.class ? "PopupPurchase"
				: clazz == RatePopup.class ? "PopupRate"
				: clazz == ReceiveItemPopup.class ? "PopupReceiveItem"
				: clazz == UnlockedScenePopup.class ? "PopupSceneUnlocked"
				: clazz == SpecialBundlePopup.class ? "PopupSpecialBundle"
				: clazz == TimeMissionPopup.class ? "PopupTimeMission"
				: clazz == UnbannedPopup.class ? "PopupUnbanned"
				: clazz == UpdatePopup.class ? "PopupUpdate"
				: clazz == GameProgressUpdatedPopup.class ? "ProgressUpdatedPopup"
				: clazz == HintsPopup.class ? "PurchaseHintsPopup"
				: clazz == SessionLostPopup.class ? "SessionLostPopup"
				: clazz == ShopBankPopup.class ? "ShopBankPopup"
				: clazz == TutorialShopPopup.class ? "ShopTutorialPopup"
				: clazz == ExtraSecPopup.class ? "TimeAttackBoosterPopup"
				: clazz == InvitePopup.class ? "UserSocialInfoPopup"
				: clazz == WarningPopup.class ? "WarningPopup"
				: null;
	}
	/**
	 * This reverses getScreenSimpleName. Each key is a package prefix plus the name that method
	 * returns for the same class. For example, getScreenSimpleName(MiniGameScreen.class) gives
	 * "AutopsyMinigameScreen", and
	 * findType("com.telrilin.projectx.screen.impl.minigames.AutopsyMinigameScreen") gives
	 * MiniGameScreen.class back. The prefix is not the same for every entry. Minigame entries use
	 * ".impl.minigames.", most others use ".impl.", and HogSplashScreen has no ".impl." at all. So
	 * a key cannot be built by joining one fixed prefix to the simple name. The keys are also not
	 * the classes' own names: MiniGameScreen lives in impl.minigame, not impl.minigames, so
	 * Class.getName() of a listed class does not match its key. Matching is exact and
	 * case-sensitive. An unknown name returns null, and a null className throws
	 * NullPointerException on the first equals call.
	 */
	@Override
	public Class<? extends Screen> findType(String className) {
		// Keys are tried in order until one equals className, so a late key such as the
		// TopPanelScreen one is reached only after every earlier key fails. Because the keys are
		// distinct, reordering would change only how many comparisons run, not the result. A bare
		// simple name like "HogScreen", a different letter case or extra whitespace matches
		// nothing and falls through to null.
		return className.equals("com.telrilin.projectx.screen.impl.minigames.AutopsyMinigameScreen") ? MiniGameScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.BasementScriptScreen") ? BasementCutsceneScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.CaseProgressScreen") ? CaseProgressScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.CaseReportScreen") ? MissionResultScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.CaseSelectionScreen") ? CaseSelectionScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.ChapterStatsScreen") ? FinishActivityScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.ChemicalAnalysisScreen") ? ChemicalAnalysisScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.ConnectionWiresScreen") ? ConnectionWiresScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.CustomizationScreen") ? CustomizationScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.CustomizationTutorialScreen") ? CustomizationTutorialScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.CutsceneScreen") ? CutsceneScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.CutsceneScreenHelper") ? CutsceneScreenBase.class
		: className.equals("com.telrilin.projectx.screen.impl.DecisionScreen") ? ResourceMarkerScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.DecodingMinigameScreen") ? DecodingMinigameScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.DialogScreen") ? DialogScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.EndScreen") ? EndOfDemoScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.FindingCluesScreen") ? FindingCluesScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.FingerprintsMinigameScreen") ? FingerprintsMinigameScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.HackingMinigameScreen") ? HackingMinigameScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.HogScreen") ? HogScreen.class
		: className.equals("com.telrilin.projectx.screen.HogSplashScreen") ? VersusScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.HogTutorialScreen") ? HogTutorialScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.HopaScreen") ? HopaScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.InterrogationScreen") ? InterrogationScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.IntroScreen") ? IntroScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.JigsawPuzzleScreen") ? JigsawPuzzleScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.LoadingScreen") ? LoadingScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.LockpickingGameScreen") ? LockpickingGameScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.MailboxScreen") ? MailboxScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.MenuGenericScreen") ? SpecialOfferScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.MissionScreen") ? MissionScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.PlaceHolderScreen") ? ContextTextScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.RadioInterceptionMinigameScreen") ? RadioInterceptionScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.RestoreImageScreen") ? RestoreImageScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.SceneResultScreen") ? SceneResultScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.ScreenScreen") ? PlaceholderScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.SearchAreaMinigameScreen") ? SearchAreaScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.SettingsScreen") ? SettingsScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.SplashScreen") ? SplashScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.TopPanelScreen") ? MenuScreen.class
		: className.equals("com.telrilin.projectx.screen.impl.minigames.TriangulationScreen") ? TriangulationScreen.class
		: null;
	}

	/**
	 * Gives the registry the short name, not the prefixed key that findType expects, so
	 * findType(nameOf(c)) returns null. For example, nameOf(HogScreen.class) is "HogScreen", but
	 * only "com.telrilin.projectx.screen.impl.HogScreen" finds it again. Unlisted classes give
	 * null here too.
	 */
	@Override
	public String nameOf(Class<? extends Screen> clazz) {
		// Delegating keeps getScreenSimpleName the single table for screen names. Renaming an
		// entry there changes what nameOf returns, so the matching findType key must be changed
		// with it.
		return getScreenSimpleName(clazz);
	}
}
