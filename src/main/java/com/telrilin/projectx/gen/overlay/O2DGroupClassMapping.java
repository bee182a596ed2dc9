package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.particles.actor.EffectActor;

/**
 * The actor classes that a scene item names by its "genName" custom var: the scene builder
 * creates the class instead of a plain group, and fills it from the item's children. A name is the
 * class's simple name; valueOf gives null for a name not listed.
 */
public final class O2DGroupClassMapping {
    private static final Class<?>[] TYPES = {
            ActivityComponent.class, BoosterIcon.class, CashResourceComponent.class, ComboBar.class, ComponentView.class,
            EffectActor.class, MissionComponent.class, MissionComponentAnimated.class,
            MissionItemView.class, ProgressBarWidget.class, PuzzleSlice.class, SineActor.class, FlipCard.class,
            AnswerButton.class, CharacterView.class, DialogImageItem.class, DialogScreen.class,
            HintView.class, HogProgressPanel.class, BoosterView.class, WordPreviewView.class, ProfileTapOverlay.class,
            SecondsLabel.class, TimedVisibilityActor.class, PolygonOutlineActor.class, AnimatedPopup.class,
            CaseItemWidget.class, HappyHoursGroup.class, HopaHintOverlay.class, HopaPoiHintOverlay.class, HopaCounterOverlay.class,
            CommentScreen.class, LookupList.class, DecisionView.class, MaskedImageItem.class, BlurGroup.class,
            AnimatedNumberLabel.class, AutoSizeTextComponent.class, AvatarCustomizationScreen.class, CaseStatComponent.class,
            ChapterScreen.class, CharacterView2.class, ClueButton.class, ClueButton2.class, ClueMessageView.class, ClueQuizPopup.class,
            CompositeTextGroup.class, CountdownItem.class, CountdownTimerView.class, CustomizationItemView.class, CustomizationItemPanel.class, FadeOutActor.class,
            HeartbeatGroup.class, HighlightGlow.class, InterrogationDialog.class, InventoryItemView.class, InventoryItemWidget.class,
            InviteProgressScreen.class, LanguageFlagWidget.class, MaskedTipOverlay.class, MultiplierBadge.class, OutcomeView.class,
            PolygonTouchActor.class, ProgressBarView.class, ProgressSlider.class, RewardProgressView.class, SafeDigitScreen.class,
            ScopeMaskGroup.class, ScrollBarWidget.class, ScrollOffsetList.class, SelectableComponentList.class, SpinePanel.class,
            TextInputActor.class, TimerLabel.class, TitleGlowGroup.class, InviteFriendsList.class, SocialUserItem.class,
            SocialImage.class, TriangulationCellView.class, ConfigCaseView.class, NotificationItemView.class, MailOfferScreen.class, LanguageItem.class,
            BankItemWindow.class, RoundProgress.class,
            TriangulationInputGroup.class, RestoreGameSlot.class, AnswerPanel.class, CorrectAnswerPanel.class, MiniGameTitleView.class,
            CashOfferWindow.class, EnergyOfferWindow.class, LockboxPanel.class, OfferPanel.class,
            SpecialOfferWindow.class, PlainBankItemWindow.class, ContinueTutorialPanel.class, TutorialTextPanel.class,
            DigitCodeScreen.class, DigitView.class, PasswordScreen.class, BugScannerScreen.class, LockpickingOverlay.class,
            MinigameStartOverlay.class, MinigameStartScreenA.class, MinigameStartScreenB.class, MinigameHintOverlay.class,
            CloseableHopaScreen.class, MergeDataView.class, DeleteChapterDialog.class, TimeLabel.class, GateGiftItem.class};

    public final Class<?> type;

    private O2DGroupClassMapping(Class<?> type) {
        this.type = type;
    }

    public static O2DGroupClassMapping valueOf(String genName) {
        for (Class<?> type : TYPES) {
            if (type.getSimpleName().equals(genName)) {
                return new O2DGroupClassMapping(type);
            }
        }
        return null;
    }

    /**
     * A new actor of the class, by its no-argument constructor: the scene item is its template, and the
     * builder fills it from the item's children (the class factory builds some classes from this very
     * item, so asking it here would build the item within itself).
     */
    public b create() {
        try {
            return (b) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }
}
