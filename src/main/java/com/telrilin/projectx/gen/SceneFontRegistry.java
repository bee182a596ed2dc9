/*
 * Pairs screen and popup classes with AssetBundle values made of Font constants and AssetAdapter
 * entries, each of which joins SceneVO.class with a dotted string key. The Callbacks.Supplier
 * method get() hands off to the static builder, and the builder fills one new container with a
 * call per class before returning it. The class has no fields, so calls share no state, and the
 * builder needs nothing set up first. Because the class literals are the keys, a screen or popup
 * class gets an entry here only if it has its own line in the builder.
 */
package com.telrilin.projectx.gen;

import cm.common.util.Callbacks;
import cm.common.gdx.api.assets2.AssetBundle;

import com.badlogic.gdx.utils.v;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.screen.impl.CaseSelectionScreen;
import com.telrilin.projectx.screen.impl.HogTutorialScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.impl.SceneResultScreen;
import com.telrilin.projectx.screen.impl.SplashScreen;
import com.telrilin.projectx.screen.impl.minigame.HackingMinigameScreen;
import com.telrilin.projectx.screen.impl.minigame.SearchAreaScreen;
import com.telrilin.projectx.screen.impl.minigame.RadioInterceptionScreen;
import com.telrilin.projectx.screen.impl.minigame.JigsawPuzzleScreen;
import com.telrilin.projectx.screen.impl.minigame.ConnectionWiresScreen;
import com.telrilin.projectx.screen.impl.minigame.LockpickingGameScreen;
import com.telrilin.projectx.screen.impl.minigame.MiniGameScreen;
import com.telrilin.projectx.screen.impl.minigame.TriangulationScreen;
import com.telrilin.projectx.screen.impl.minigame.FingerprintsMinigameScreen;
import com.telrilin.projectx.screen.impl.minigame.BasementCutsceneScreen;
import com.telrilin.projectx.screen.impl.minigame.RestoreImageScreen;
import com.telrilin.projectx.screen.impl.minigame.FindingCluesScreen;
import com.telrilin.projectx.screen.impl.minigame.DecodingMinigameScreen;
import com.telrilin.projectx.screen.impl.minigame.ChemicalAnalysisScreen;
import com.telrilin.projectx.screen.impl.ResourceMarkerScreen;
import com.telrilin.projectx.screen.impl.DialogScreen;
import com.telrilin.projectx.screen.impl.EndOfDemoScreen;
import com.telrilin.projectx.screen.impl.HopaScreen;
import com.telrilin.projectx.screen.impl.IntroScreen;
import com.telrilin.projectx.screen.impl.PlaceholderScreen;
import com.telrilin.projectx.screen.impl.MissionResultScreen;
import com.telrilin.projectx.screen.impl.CutsceneScreen;
import com.telrilin.projectx.screen.impl.CustomizationScreen;
import com.telrilin.projectx.screen.impl.CustomizationTutorialScreen;
import com.telrilin.projectx.screen.impl.InterrogationScreen;
import com.telrilin.projectx.screen.impl.MailboxScreen;
import com.telrilin.projectx.screen.impl.ContextTextScreen;
import com.telrilin.projectx.screen.impl.CutsceneScreenBase;
import com.telrilin.projectx.screen.impl.CaseProgressScreen;
import com.telrilin.projectx.screen.impl.MenuScreen;
import com.telrilin.projectx.screen.impl.SettingsScreen;
import com.telrilin.projectx.screen.impl.HogScreen;
import com.telrilin.projectx.screen.impl.FinishActivityScreen;
import com.telrilin.projectx.screen.popup.PopupPurchase;
import com.telrilin.projectx.screen.popup.ShopBankPopup;
import com.telrilin.projectx.screen.popup.LockboxOpenPopup;
import com.telrilin.projectx.screen.popup.HappyHoursInfoPopup;
import com.telrilin.projectx.screen.popup.InviteFriendsPopup;
import com.telrilin.projectx.screen.popup.KeyRewardPopup;
import com.telrilin.projectx.screen.popup.MaintenancePopup;
import com.telrilin.projectx.screen.popup.MissConfirmationPopup;
import com.telrilin.projectx.screen.popup.NewItemPopup;
import com.telrilin.projectx.screen.popup.NewsPopup;
import com.telrilin.projectx.screen.popup.OfferCashPopup;
import com.telrilin.projectx.screen.popup.OfferCustomizationPopup;
import com.telrilin.projectx.screen.popup.OutOfEnergyPopup;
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
import com.telrilin.projectx.screen.popup.HogStartPopup;
import com.telrilin.projectx.screen.popup.StoragePopup;
import com.telrilin.projectx.screen.popup.MinigameResultPopup;
import com.telrilin.projectx.screen.popup.ComingSoonPopup;
import com.telrilin.projectx.screen.popup.NoStarsPopup;
import com.telrilin.projectx.screen.popup.NotificationPopup;
import com.telrilin.projectx.screen.popup.BoosterInfoPopup;
import com.telrilin.projectx.screen.popup.CompensationPopup;
import com.telrilin.projectx.screen.popup.ForceDownloadPopup;
import com.telrilin.projectx.screen.popup.GameRewardPopup;
import com.telrilin.projectx.screen.popup.GettingLockboxPopup;
import com.telrilin.projectx.screen.popup.ItemFoundPopup;
import com.telrilin.projectx.screen.popup.LevelUpPopup;
import com.telrilin.projectx.screen.popup.CaseReportPopup;
import com.telrilin.projectx.screen.popup.GatePopup;
import com.telrilin.projectx.screen.popup.MergeConfirmPopup;
import com.telrilin.projectx.screen.popup.ExitGamePopup;
import com.telrilin.projectx.screen.popup.HappyHoursPopup;
import com.telrilin.projectx.screen.popup.LanguagePopup;
import com.telrilin.projectx.screen.popup.MergeRestartPopup;
import com.telrilin.projectx.screen.popup.HappyHoursInfoPopup2;
import com.telrilin.projectx.screen.popup.BanPopup;
import com.telrilin.projectx.screen.popup.IncomePopup;
import com.telrilin.projectx.screen.popup.MaintenancePopup2;
import com.telrilin.projectx.screen.popup.ConnectFbPopup;
import com.telrilin.projectx.screen.popup.MergeSelectPopup;

/** Registry of the fonts and scenes each screen and popup needs. */
public final class SceneFontRegistry implements Callbacks.Supplier {
    /**
     * Declared here as returning Object, so a caller that takes this through the Supplier
     * interface gets the container typed as Object and must cast it before it can use it as the
     * builder's type.
     */
    @Override
    public final Object get() {
        // Nothing is cached. Each get() runs the whole builder again, so two calls return two
        // separate containers built from the same constants and keys.
        return buildScreenFontMap();
    }

    /** Creates the map of fonts and scenes per screen and popup. */
    public static v buildScreenFontMap() {
        // A new instance is made on every call. Results from different calls never share one, and
        // no caller sees a half-filled container, because it is returned only after the last entry
        // is added.
        v map = new v<>();
        // This is the dialogue set: five fonts (xs, l, m, s, l_regular) plus the
        // "base.dialogue.hud" scene. HopaScreen and BasementCutsceneScreen repeat exactly these
        // six arguments, so a change meant for all three has to be made in each of the three
        // entries.
        map.a(DialogScreen.class, new AssetBundle(Font.roboto_condensed_xs, Font.roboto_condensed_l, Font.roboto_condensed_m, Font.roboto_condensed_s,
                Font.roboto_condensed_l_regular, new AssetAdapter(SceneVO.class, "base.dialogue.hud")));
        // This is the basic minigame set: the m font and "base.minigame.hud". The same pair
        // appears unchanged for SearchArea, RadioInterception, ConnectionWires, Lockpicking,
        // MiniGame, Triangulation, RestoreImage, FindingClues, Decoding and ChemicalAnalysis, so
        // eleven entries carry it.
        map.a(HackingMinigameScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        // Every popup entry in this method passes only AssetAdapter arguments and no Font
        // constants. Each one also includes "base.popup_close_btn" alongside its own
        // "base.popup.*" scene, usually as one of two arguments.
        map.a(KeyRewardPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.key_reward"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // HopaScreen repeats the DialogScreen bundle argument for argument, with the same five
        // fonts and the dialogue HUD scene.
        map.a(HopaScreen.class, new AssetBundle(Font.roboto_condensed_xs, Font.roboto_condensed_l, Font.roboto_condensed_m, Font.roboto_condensed_s,
                Font.roboto_condensed_l_regular, new AssetAdapter(SceneVO.class, "base.dialogue.hud")));
        // SearchAreaScreen uses the basic minigame pair: the m font and the shared minigame HUD.
        map.a(SearchAreaScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        // This is a separate HUD key from the basic minigame one, "base.minigame.decision.hud". It
        // comes with the xl, m and s fonts rather than m alone.
        map.a(ResourceMarkerScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_m, Font.roboto_condensed_s,
                new AssetAdapter(SceneVO.class, "base.minigame.decision.hud")));
        // Here there are seven fonts (xl, xs, 3xl, xxl, m, s, m_regular) plus two scenes, nine
        // arguments in all. This is one of four screen entries that use "base.screen_close_btn";
        // the other three are Customization, Mailbox and Settings, while popups use the popup
        // close key.
        map.a(CaseSelectionScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs, Font.roboto_condensed_3xl, Font.roboto_condensed_xxl,
                Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_m_regular,
                new AssetAdapter(SceneVO.class, "base.screen.case_selection"),
                new AssetAdapter(SceneVO.class, "base.screen_close_btn")));
        // Nine fonts are listed here: xl, xs, a_old_typer_nr_m, 3xl, l, m, s, xxl and m_regular.
        // They come with one scene, "base.screen.casereport", which is a different key from the
        // "base.popup.casereport_simple" used by CaseReportPopup below.
        map.a(MissionResultScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs, Font.a_old_typer_nr_m, Font.roboto_condensed_3xl,
                Font.roboto_condensed_l, Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_xxl, Font.roboto_condensed_m_regular,
                new AssetAdapter(SceneVO.class, "base.screen.casereport")));
        // ItemFoundPopup follows the usual popup pattern: its own "base.popup.item_found" scene
        // plus the shared popup close button.
        map.a(ItemFoundPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.item_found"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(StoragePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.storage"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // Here the close button comes first, while neighbouring entries put it second. Both orders
        // appear throughout the method, so the position of the close key does not mark a separate
        // pattern.
        map.a(SessionLostPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.session.lost")));
        map.a(HogStartPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.hog_start"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // GameRewardPopup also lists the close button before its own "base.popup.game_reward"
        // scene.
        map.a(GameRewardPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.game_reward")));
        map.a(LevelUpPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.levelup"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(SpecialBundlePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.special_bundle"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(InvitePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.invite"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // This bundle is the dialogue set with Font.roboto_condensed_xl added, giving six fonts
        // and the dialogue HUD. CutsceneScreenBase further down gets an identical but separately
        // built bundle, so editing one leaves the other as it was.
        map.a(CutsceneScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs, Font.roboto_condensed_l,
                Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_l_regular,
                new AssetAdapter(SceneVO.class, "base.dialogue.hud")));
        // CaseReportPopup uses the "_simple" case report key, which keeps its scene distinct from
        // the MissionResultScreen entry above.
        map.a(CaseReportPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.casereport_simple"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // HintsPopup lists the close button first and then its own hints scene.
        map.a(HintsPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.hints")));
        map.a(BoosterInfoPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.booster_info")));
        map.a(GatePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.gates")));
        map.a(MergeConfirmPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.merge.confirm")));
        // Seven fonts here, including Font.a_old_typer_nr_m and m_regular, plus the customization
        // scene and the screen close button.
        map.a(CustomizationScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.a_old_typer_nr_m, Font.roboto_condensed_3xl,
                Font.roboto_condensed_l, Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_m_regular,
                new AssetAdapter(SceneVO.class, "base.screen.customization"),
                new AssetAdapter(SceneVO.class, "base.screen_close_btn")));
        // Compared with CustomizationScreen, this entry drops m_regular and the screen close
        // button. It keeps the other six fonts and uses its own
        // "base.screen.customization_tutorial" scene.
        map.a(CustomizationTutorialScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.a_old_typer_nr_m, Font.roboto_condensed_3xl,
                Font.roboto_condensed_l, Font.roboto_condensed_m, Font.roboto_condensed_s,
                new AssetAdapter(SceneVO.class, "base.screen.customization_tutorial")));
        map.a(UnbannedPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.unbanned")));
        // These are the same eight fonts and two scenes as HogScreen further down, plus
        // "base.hog.tutorial", making eleven arguments. A font change to HogScreen will not reach
        // this tutorial entry unless it is repeated here.
        map.a(HogTutorialScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs, Font.roboto_condensed_3xl, Font.roboto_condensed_xxl,
                Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_l, Font.roboto_condensed_m_regular,
                new AssetAdapter(SceneVO.class, "base.hog.tutorial"),
                new AssetAdapter(SceneVO.class, "base.actor.hint"),
                new AssetAdapter(SceneVO.class, "base.hog.hud")));
        // RadioInterceptionScreen is another entry with the basic minigame pair.
        map.a(RadioInterceptionScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        // TimeMissionPopup has three scenes rather than the usual two.
        // "base.popup.miss_confirmation" is also the scene of MissConfirmationPopup, so this
        // bundle takes in that popup's layout as well.
        map.a(TimeMissionPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.time_mission"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.miss_confirmation")));
        // This entry mixes the dialogue fonts (xs, l, m, s, l_regular) with the minigame HUD. It
        // adds two scenes not found in any other entry: "base.actor.tutorial-to-continue" and
        // "base.dialogue.interrogation.hud".
        map.a(InterrogationScreen.class, new AssetBundle(Font.roboto_condensed_xs, Font.roboto_condensed_l, Font.roboto_condensed_m, Font.roboto_condensed_s,
                Font.roboto_condensed_l_regular, new AssetAdapter(SceneVO.class, "base.minigame.hud"), new AssetAdapter(SceneVO.class, "base.actor.tutorial-to-continue"),
                new AssetAdapter(SceneVO.class, "base.dialogue.interrogation.hud")));
        map.a(ExitGamePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.exit_game"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // This bundle holds a single font and no scene. AssetBundle is called in this method with
        // fonts only, with scenes only, and with both mixed.
        map.a(PlaceholderScreen.class, new AssetBundle(Font.roboto_condensed_xxl));
        // HappyHoursPopup uses its own happy hours scene. The two info popups below share a
        // different key, "base.popup.happy_hours_info".
        map.a(HappyHoursPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.happy_hours"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(NoStarsPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.no_stars"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(LanguagePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.language"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // "base.resources" appears here and in six other entries: Mailbox, SceneResult, ShopBank,
        // TutorialShop, LockboxOpen and GettingLockbox. Font.roboto_condensed_m_border appears
        // only here, in Mailbox and in SceneResult.
        map.a(MissionScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs, Font.roboto_condensed_m_border, Font.roboto_condensed_l,
                Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_m_regular,
                new AssetAdapter(SceneVO.class, "base.resources"),
                new AssetAdapter(SceneVO.class, "base.screen.main")));
        // MaintenancePopup2 further down uses the same key string, "base.popup.maintance", and the
        // same close button, so both classes get identical bundles.
        map.a(MaintenancePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.maintance"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // This is the basic minigame pair plus one extra scene, "base.bg.jigsaw_puzzle". It is the
        // only minigame entry here that adds a background scene.
        map.a(JigsawPuzzleScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud"),
                new AssetAdapter(SceneVO.class, "base.bg.jigsaw_puzzle")));
        // ConnectionWiresScreen uses only the basic minigame pair.
        map.a(ConnectionWiresScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        map.a(WarningPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.warning")));
        map.a(MinigameResultPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.minigame_result")));
        // CompensationPopup lists its own scene first, then the close button.
        map.a(CompensationPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.compensation"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(ReceiveItemPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.receive_item")));
        map.a(GameProgressUpdatedPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.game.progress.updated"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(OutOfEnergyPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.out_of_energy"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(NotificationPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.notification")));
        // HappyHoursInfoPopup2 further down repeats these two arguments exactly.
        map.a(HappyHoursInfoPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.happy_hours_info"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // This pair of scenes also forms two of the three scenes in the TimeMissionPopup entry
        // above.
        map.a(MissConfirmationPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.miss_confirmation")));
        map.a(NewsPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.news"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // IntroScreen uses Font.a_old_typer_nr_l, while MissionResult, Customization and
        // CustomizationTutorial use the _m variant. Apart from that, it is the CutsceneScreen font
        // set with the dialogue HUD.
        map.a(IntroScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs, Font.a_old_typer_nr_l,
                Font.roboto_condensed_l, Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_l_regular,
                new AssetAdapter(SceneVO.class, "base.dialogue.hud")));
        // LockpickingGameScreen uses the basic minigame pair.
        map.a(LockpickingGameScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        // MiniGameScreen is keyed by its own class, just like each of the specific minigames. The
        // specific minigame classes therefore each need their own line and do not rely on this
        // one.
        map.a(MiniGameScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        map.a(UnlockedScenePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.scene_unlocked")));
        // The arguments are identical to the CutsceneScreen entry above, but each entry is built
        // separately, so the two must be kept in step by hand.
        map.a(CutsceneScreenBase.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs, Font.roboto_condensed_l,
                Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_l_regular,
                new AssetAdapter(SceneVO.class, "base.dialogue.hud")));
        map.a(MergeSelectPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.merge.select")));
        map.a(RatePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.rate"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // TriangulationScreen uses the basic minigame pair.
        map.a(TriangulationScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        map.a(PopupPurchase.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.purchase"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // Eight fonts plus three scenes (resources, mailbox, screen close button), making eleven
        // arguments. Of the screens, only this one and MissionScreen combine "base.resources" with
        // a "base.screen.*" scene.
        map.a(MailboxScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs, Font.roboto_condensed_m_border, Font.roboto_condensed_xxl,
                Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_l, Font.roboto_condensed_m_regular,
                new AssetAdapter(SceneVO.class, "base.resources"),
                new AssetAdapter(SceneVO.class, "base.screen.mailbox"),
                new AssetAdapter(SceneVO.class, "base.screen_close_btn")));
        // EndOfDemoScreen has fonts only (xl and xxl) and no SceneVO entry.
        map.a(EndOfDemoScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xxl));
        map.a(ExtraSecPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.extra_sec"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // ContextTextScreen matches the PlaceholderScreen entry: one xxl font and no scene.
        map.a(ContextTextScreen.class, new AssetBundle(Font.roboto_condensed_xxl));
        // TutorialShopPopup further down repeats these three scenes in the same order: resources,
        // "base.popup.bank2" and the popup close button.
        map.a(ShopBankPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.resources"),
                new AssetAdapter(SceneVO.class, "base.popup.bank2"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // This is the basic minigame pair with Font.roboto_condensed_xxl added first. Among the
        // minigame entries, it is the only one with a second font.
        map.a(FingerprintsMinigameScreen.class, new AssetBundle(Font.roboto_condensed_xxl, Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        map.a(MergeRestartPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.merge.restart")));
        // HappyHoursInfoPopup2 is identical to the HappyHoursInfoPopup entry: the same info scene
        // and the same close button.
        map.a(HappyHoursInfoPopup2.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.happy_hours_info"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(BanPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.banned"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(NewItemPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.new_item"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // This has the same three scenes as GettingLockboxPopup below, in the same order, plus
        // "base.actor.tutorial" as a fourth.
        map.a(LockboxOpenPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.resources"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.getting_lockbox"),
                new AssetAdapter(SceneVO.class, "base.actor.tutorial")));
        // Eight fonts including m_border and 3xl, plus resources and "base.hog.result.screen". The
        // result screen scene comes under the hog prefix rather than "base.screen".
        map.a(SceneResultScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs, Font.roboto_condensed_m_border, Font.roboto_condensed_3xl,
                Font.roboto_condensed_l, Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_m_regular,
                new AssetAdapter(SceneVO.class, "base.resources"),
                new AssetAdapter(SceneVO.class, "base.hog.result.screen")));
        map.a(IncomePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.income")));
        // This has the same key as MaintenancePopup, so both classes resolve to bundles with equal
        // contents.
        map.a(MaintenancePopup2.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.maintance"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // Five fonts and the case progress scene. Unlike CaseSelectionScreen, it lists no close
        // button scene.
        map.a(CaseProgressScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs, Font.roboto_condensed_l, Font.roboto_condensed_m, Font.roboto_condensed_s,
                new AssetAdapter(SceneVO.class, "base.screen.case_progress")));
        // MenuScreen has one font and the "base.topbar" scene, a key used by no other entry here.
        map.a(MenuScreen.class, new AssetBundle(Font.roboto_condensed_s, new AssetAdapter(SceneVO.class, "base.topbar")));
        map.a(BasementCutsceneScreen.class, new AssetBundle(Font.roboto_condensed_xs, Font.roboto_condensed_l, Font.roboto_condensed_m, Font.roboto_condensed_s,
                Font.roboto_condensed_l_regular, new AssetAdapter(SceneVO.class, "base.dialogue.hud")));
        // These are the resources, close and getting lockbox scenes that LockboxOpenPopup also
        // lists, without its tutorial actor.
        map.a(GettingLockboxPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.resources"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.getting_lockbox")));
        // Settings has three fonts (xs, s, m_regular), its own scene and the screen close button.
        map.a(SettingsScreen.class, new AssetBundle(Font.roboto_condensed_xs, Font.roboto_condensed_s, Font.roboto_condensed_m_regular,
                new AssetAdapter(SceneVO.class, "base.screen.settings"),
                new AssetAdapter(SceneVO.class, "base.screen_close_btn")));
        map.a(InviteFriendsPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.invite_friends"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // These are the same eight fonts as HogTutorialScreen, with the hint actor and hog HUD
        // scenes. It lacks only "base.hog.tutorial".
        map.a(HogScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs, Font.roboto_condensed_3xl, Font.roboto_condensed_xxl,
                Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_l, Font.roboto_condensed_m_regular,
                new AssetAdapter(SceneVO.class, "base.actor.hint"),
                new AssetAdapter(SceneVO.class, "base.hog.hud")));
        // FinishActivityScreen uses four fonts and the "base.screen.stats" scene.
        map.a(FinishActivityScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_m, Font.roboto_condensed_s, Font.roboto_condensed_m_regular,
                new AssetAdapter(SceneVO.class, "base.screen.stats")));
        map.a(RestoreImageScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        map.a(TutorialShopPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.resources"),
                new AssetAdapter(SceneVO.class, "base.popup.bank2"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // FindingCluesScreen uses the basic minigame pair.
        map.a(FindingCluesScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        // DecodingMinigameScreen uses the basic minigame pair.
        map.a(DecodingMinigameScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        // Two fonts (xl and xs) plus the splash scene.
        map.a(SplashScreen.class, new AssetBundle(Font.roboto_condensed_xl, Font.roboto_condensed_xs,
                new AssetAdapter(SceneVO.class, "base.screen.splash")));
        map.a(ComingSoonPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.comingsoon")));
        map.a(ConnectFbPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.connect_to_fb"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(ForceDownloadPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.force_download"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        map.a(UpdatePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.update"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // ChemicalAnalysisScreen, with the basic minigame pair, is the last entry of the minigame
        // kind added here.
        map.a(ChemicalAnalysisScreen.class, new AssetBundle(Font.roboto_condensed_m, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
        map.a(OfferCashPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"),
                new AssetAdapter(SceneVO.class, "base.popup.offer_cash")));
        map.a(OfferCustomizationPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.offer_customization"),
                new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
        // The container is returned only after every entry above has been added. A screen or popup
        // class that has no line in this method has no entry, so a new class needs its own call
        // above.
        return map;
    }
}
