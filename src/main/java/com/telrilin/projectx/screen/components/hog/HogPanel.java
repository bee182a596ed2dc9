/*
 * Builds the hidden-object HUD from the "base.hog.hud" scene and keeps it in step with
 * ItemHuntController. The constructor looks up the named actors once and wires the hint, add-hints
 * and keyboard listeners. clearState resets every widget from the model's level info, and
 * animateShow, animateBoosters and animateHints run the entry and exit sequences. isHogMode
 * chooses between the word-preview slots and the profile slots from the level's objects tier, and
 * getItems returns that set, so every per-item loop follows the same choice. The add-hints flow
 * pauses the model and relies on onHintsHidden to resume it when the popup closes.
 */
package com.telrilin.projectx.screen.components.hog;

import cm.common.gdx.GdxViewport;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.PlatformOnly;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.gen.overlay.BoosterIcon;
import com.telrilin.projectx.gen.overlay.BoosterView;
import com.telrilin.projectx.gen.overlay.HintView;
import com.telrilin.projectx.gen.overlay.HogProgressPanel;
import com.telrilin.projectx.gen.overlay.NamedGroup;
import com.telrilin.projectx.gen.overlay.ProfileTapOverlay;
import com.telrilin.projectx.gen.overlay.WordPreviewView;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.particles.actor.ParticleActor;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.activity.SearchPhase;
import com.telrilin.projectx.protocol.activity.Tier;
import com.telrilin.projectx.protocol.activity.WinConditions;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.impl.HogScreen;
import com.telrilin.projectx.screen.popup.HintsPopup;

public final class HogPanel extends c implements Resettable {
    /**
     * Shared controller that supplies level info, score, combo and item slots; each listener
     * checks its hogActive flag before acting.
     */
    public ItemHuntController hogModel = AppCore.getService(ItemHuntController.class);
    private HintReminder hintReminder = AppCore.getService(HintReminder.class);

    /**
     * Root of the HUD scene; every other widget is looked up inside it by name, so renaming a
     * scene node breaks the matching findActor cast.
     */
    public ParticleGroup hud = ActorBuilders.imageNamedIn(this, SceneLoader.loadScene("base.hog.hud")).touchable(Touchable.childrenOnly).layout().build();
    /**
     * Filled in the constructor from the nodes booster, booster@2 and booster@3, in that order;
     * animateBoosters staggers by this index.
     */
    public BoosterView[] boosters = new BoosterView[3];
    /** The HUD scene's booster icons (its items of class BoosterIcon). */
    public BoosterIcon[] boosterIcons;
    /**
     * Used when isHogMode is false, while item2Slots serves the other tiers; both sets hold four
     * entries, which limits how many item slots the model may have.
     */
    public ProfileTapOverlay[] item3Slots = a(ProfileTapOverlay.class, new String[]{"item3@n1", "item3@n2", "item3@n3", "item3@n4"});
    WordPreviewView[] item2Slots = a(WordPreviewView.class, new String[]{"item2@n1", "item2@n2", "item2@n3", "item2@n4"});

    public HintView hintHolder;
    private b addHintsButton;
    public HogProgressPanel comboBar;
    private Color scoreGlowColor;
    public f timerText;

    public HogPanel() {
        a(Touchable.childrenOnly);
        // Shared by the hint holder and the keyboard shortcut, and does nothing unless a hunt is
        // active; with a current item it posts a reminder event, otherwise it spends a hint
        // through HintReminder.
        com.badlogic.gdx.scenes.scene2d.utils.e hintListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                if (hogModel.hogActive) {
                    if (hogModel.hasCurrentItem()) {
                        hogModel.postEvent("event_remind_hint_item");
                    } else {
                        hintReminder.useHint(10000);
                    }
                }
            }
        };

        // Only ultra-wide layouts adjust the two item bars here; other screens keep the placement
        // from the scene.
        if (ScreenSize.ultraWide) {
            hud.findActor("hogItemsTextBar").b(30, 0);
            hud.findActor("hogItemsImageBar").b(30, 0);
        }
        hintHolder = (HintView) hud.findActor("hint_holder");
        hintHolder.a((com.badlogic.gdx.scenes.scene2d.f) hintListener);
        // keyboard shortcut for the hint
        com.badlogic.gdx.scenes.scene2d.utils.e.a(HogScreen.class, hintListener, 57, 36);

        // Pauses the hunt before the hints popup opens and sets onHintsHidden as the popup's close
        // callback, which unpauses it, so the two must stay paired.
        com.badlogic.gdx.scenes.scene2d.utils.e addHintsListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                if (hogModel.hogActive) {
                    hogModel.setPaused(true);
                    ShopCommodityItem config = AppCore.getService(PaymentApi.class).getHintsCommodity();
                    AppCore.getService(PopupManager.class).showPopup(HintsPopup.class, config).closeCallback = onHintsHidden;
                }
            }
        };
        addHintsButton = hud.findActor("addHints");
        addHintsButton.a(addHintsListener);

        ((SpineActor) hud.findActor("mistap")).a(Touchable.disabled);
        // The mistap and collected-particle effects get Touchable.disabled so taps on them reach
        // the scene underneath.
        ParticleActor collectedParticle = (ParticleActor) hud.findActor("ui_collected_particle");
        m.a(ScreenSize.scale, new b[]{collectedParticle});
        collectedParticle.a(Touchable.disabled);
        CreateHelper.b(hud, hud.findActor("cd_component"));

        comboBar = (HogProgressPanel) hud.findActor("ui_hog_combobar");
        // Copy of the glow's starting color, which the show sequence returns the glow to after its
        // white step.
        scoreGlowColor = new Color(hud.findActor("ui_hog_score_glow").A);
        boosters[0] = (BoosterView) hud.findActor("booster");
        boosters[1] = (BoosterView) hud.findActor("booster@2");
        boosters[2] = (BoosterView) hud.findActor("booster@3");
        timerText = (f) hud.findActor("ui_timer_text");
        // Walks the whole HUD for BoosterIcon actors and keeps them in the order they are visited.
        final java.util.ArrayList<BoosterIcon> icons = new java.util.ArrayList<BoosterIcon>();
        m.a(hud, BoosterIcon.class, null, m.W, (actor, none) -> icons.add((BoosterIcon) actor));
        boosterIcons = icons.toArray(new BoosterIcon[0]);
    }

    @Override
    public void clearState() {
        j();

        // The two slot sets receive opposite flags from hogMode, so the set in use always matches
        // the level's tier.
        boolean hogMode = isHogMode();
        m.c(!hogMode, item3Slots);
        m.c(hogMode, item2Slots);
        // In SearchPhase.VALUE_2 scenes the word previews are flipped and the profile avatars get
        // -1 instead of 1.
        boolean f_preview = hogModel.levelInfo.sceneMode == SearchPhase.VALUE_2;
        if (hogMode) {
            for (WordPreviewView wordPreviewView : item2Slots) {
                Tier tier = hogModel.levelInfo.objectsMode;
                if (tier != Tier.LEVEL_0 && tier != Tier.LEVEL_3 && tier != Tier.LEVEL_4) {
                    Tier lastTier = Tier.LEVEL_5;
                }
                wordPreviewView.previewMode = tier;
                wordPreviewView.setFlipped(f_preview);
            }
        } else {
            // Silhouettes are enabled only when the objects tier is LEVEL_1.
            boolean mistapsMode = hogModel.levelInfo.objectsMode == Tier.LEVEL_1;
            for (ProfileTapOverlay item3Slot : item3Slots) {
                item3Slot.setSilhouetteEnabled(mistapsMode);
                item3Slot.avatarGroup.g(f_preview ? -1 : 1);
            }
        }

        b mistap = hud.findActor("mistap");
        ParticleActor collectedParticle = (ParticleActor) hud.findActor("ui_collected_particle");
        collectedParticle.b();
        m.a(false, mistap, collectedParticle);


        // Refreshes the hint count, score, combo and timer from the model, so the HUD starts from
        // the current state rather than the last round's values.
        updateHintTimer();
        updateScore();
        showTime(hogModel.elapsedTime);
        timerText.j();
        timerText.a(Color.WHITE);
        comboBar.reset();

        b ui_hog_topbar = hud.findActor("ui_hog_topbar");
        b ui_hog_comboholder = hud.findActor("ui_hog_comboholder");
        b ui_hog_score = hud.findActor("ui_hog_score");
        b ui_hog_score_glow = hud.findActor("ui_hog_score_glow");
        // Cast to a group so its children stay touchable while the bar itself takes no input.
        c ui_hog_bottombar = (c) hud.findActor("ui_hog_bottombar");
        b maxComboComponent = hud.findActor("maxComboComponent");
        ui_hog_bottombar.a(Touchable.childrenOnly);
        m.b(new b[]{ui_hog_topbar, ui_hog_comboholder, ui_hog_score, ui_hog_score_glow, ui_hog_bottombar, maxComboComponent, hintHolder});
        m.b(boosters);

        // Start positions come from hud.p() and the bars' own u_2 values, the same targets that
        // the hide branch of animateShow moves them to.
        float hudTop = hud.p();
        ui_hog_comboholder.d(hudTop);
        ui_hog_topbar.d(hudTop);
        ui_hog_bottombar.d(-ui_hog_bottombar.u_2);
        m.a(0, hintHolder, ui_hog_topbar);
        // Loops over the model's slot count but indexes the four-entry array from getItems, so
        // itemSlots must not have more than four entries.
        for (int i = 0; i < hogModel.itemSlots.length; i++) {
            NamedGroup<HogItem> namedGroup = getItems()[i];
            namedGroup.j();
            if (ScreenSize.ultraWide) {
                namedGroup.c(namedGroup.t);
            } else {
                namedGroup.d(-namedGroup.u_2);
            }
        }

        maxComboComponent.b(false);
        for (int i = 0; i < boosters.length; i++) {
            boosters[i].c(-boosters[i].t);
        }
    }

    /**
     * Returns the slot set chosen by isHogMode; callers index it by the model's slot positions.
     */
    public NamedGroup<HogItem>[] getItems() {
        return isHogMode() ? item2Slots : item3Slots;
    }

    /**
     * LEVEL_0, LEVEL_3, LEVEL_4 and LEVEL_5 use the word-preview slots; any other tier, including
     * LEVEL_1, uses the profile slots.
     */
    final boolean isHogMode() {
        Tier tier = hogModel.levelInfo.objectsMode;
        return tier == Tier.LEVEL_0 || tier == Tier.LEVEL_3 || tier == Tier.LEVEL_4 || tier == Tier.LEVEL_5;
    }

    /**
     * When no hints remain, the add-hints button is animated in at once; otherwise it is animated
     * out.
     */
    public void updateHintTimer() {
        long duration = HintReminder.remainingHints();
        hintHolder.setProgress(duration);
        animateHints(duration == 0, 0);
    }

    public void updateScore() {
        int score = hogModel.score;
        // The combo bar receives comboLevel minus one, so a comboLevel of 3 sets level 2.
        int level = hogModel.comboLevel - 1;

        // The items_count label below shows totalItems minus getTotalItems() over totalItems; for
        // example, 12 and 5 give "7/12".
        a("ui_hog_score", Integer.valueOf(score));

        comboBar.setLevel(level);

        // update items/elements count
        b("items_count", (CharSequence) TextBuilder.getInstance().concat3(Integer.valueOf(hogModel.totalItems - hogModel.getTotalItems()), "/", Integer.valueOf(hogModel.totalItems)));

        WinConditions winConditions = hogModel.levelInfo.winConditions;
        // the combo goal only counts when its flag is set
        int maxCombo = winConditions.__isset_vector[2] ? winConditions.comboItems : -1;
        // An unflagged goal yields -1 and a zero goal yields 0, so neither updates the label. With
        // comboItems 5, a streak of 3 reads "3/5" in white, and from a streak of 5 the label turns
        // gold.
        if (maxCombo > 0) {
            f maxComboValue = (f) hud.findActor("maxComboValue");
            maxComboValue.a(TextBuilder.getInstance().concat3(Integer.valueOf(hogModel.streakCount), "/", Integer.valueOf(maxCombo)));
            maxComboValue.a(hogModel.streakCount < maxCombo ? Color.WHITE : Color.GOLD);
        }
    }

    /**
     * Flips the model's paused flag on each click.
     */
    com.badlogic.gdx.scenes.scene2d.utils.e clickListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public void a(InputEvent event) {
            boolean paused = !hogModel.paused;
            hogModel.setPaused(paused);
        }
    };


    /**
     * Close callback of the hints popup opened by the add-hints listener; it resumes the hunt that
     * was paused there.
     */
    Runnable onHintsHidden = new Runnable() {
        @Override
        public void run() {
            hogModel.setPaused(false);
        }
    };

    /**
     * Reads the HogItem key of the clicked slot and asks the model to find that item's type; a
     * slot whose key is null is ignored.
     */
    @PlatformOnly
    com.badlogic.gdx.scenes.scene2d.utils.f itemClickListener = new com.badlogic.gdx.scenes.scene2d.utils.f() {
        @Override
        public void a(InputEvent event, float x, float y) {
            HogItem hogItem = (HogItem) ((NamedGroup) event.f).getKey();
            if (hogItem != null) {
                hogModel.findType(hogItem.id);
            }
        }
    };

    @Override
    public void render() {
        // Stops the collected-item effect and clears every slot in both sets, whichever set is in
        // use.
        ParticleActor collectedParticle = (ParticleActor) hud.findActor("ui_collected_particle");
        collectedParticle.stop();
        collectedParticle.b();

        // The slot arrays are passed as Consumer[] so that clearEach can reset each slot.
        LangHelper.clearEach((Consumer[]) item3Slots);
        LangHelper.clearEach((Consumer[]) item2Slots);
    }

    /**
     * Treats time as milliseconds and shows minutes and seconds only; whole hours wrap and
     * negative values show their magnitude, so 3725000 gives 2 and 5, and -125000 also gives 2 and
     * 5.
     */
    public void showTime(int time) {
        int minutes = Math.abs(time / 60000 % 60);
        int seconds = Math.abs(time / 1000 % 60);
        TextBuilder builder = TextBuilder.getInstance();
        builder.formatTime(minutes, seconds);
        timerText.a(builder.buffer);
    }

    /**
     * Places the mistap effect at the tap point, then calls updateScore so the score and combo
     * labels match the model.
     */
    public void showMistap(float x, float y) {
        SpineActor mistap = (SpineActor) hud.findActor("mistap");
        mistap.setShown(true);
        mistap.a(x - mistap.t / 2, y - mistap.u_2 / 2);
        mistap.d();
        updateScore();
    }

    /**
     * Runs the entry sequence (show true) or the exit sequence for each HUD part; the boosters and
     * the add-hints button go through their own methods.
     */
    public void animateShow(boolean show) {
        b ui_hog_topbar = hud.findActor("ui_hog_topbar");
        b ui_hog_comboholder = hud.findActor("ui_hog_comboholder");
        b ui_hog_score = hud.findActor("ui_hog_score");
        b ui_hog_score_glow = hud.findActor("ui_hog_score_glow");
        b ui_hog_bottombar = hud.findActor("ui_hog_bottombar");
        b maxComboComponent = hud.findActor("maxComboComponent");
        m.b(new b[]{ui_hog_topbar, ui_hog_comboholder, ui_hog_score, ui_hog_score_glow, ui_hog_bottombar, maxComboComponent, hintHolder});

        animateBoosters(show);

        ui_hog_score_glow.h(1);
        m.f(ui_hog_score_glow);

        // The same reference value clearState uses, so the exit targets match the reset positions.
        float hudTop = hud.p();
        HogItem[] items = hogModel.itemSlots;
        if (show) {
            ui_hog_topbar.a(com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.1f, null), com.badlogic.gdx.scenes.scene2d.a.b.a(0, hudTop - ui_hog_topbar.u_2, 0.5f, com.badlogic.gdx.math.d.M)));
            ui_hog_comboholder.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.1f, com.badlogic.gdx.scenes.scene2d.a.b.a(ui_hog_comboholder.r_2, hudTop - ui_hog_comboholder.u_2, 0.5f, com.badlogic.gdx.math.d.M)));
            ui_hog_score.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5f, com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
            ui_hog_score_glow.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.3f), com.badlogic.gdx.scenes.scene2d.a.b.a(Color.WHITE, 0.2f, com.badlogic.gdx.math.d.w), com.badlogic.gdx.scenes.scene2d.a.b.a(scoreGlowColor, 0.1f, com.badlogic.gdx.math.d.x)));
            ui_hog_bottombar.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0, 0, 0.5f, com.badlogic.gdx.math.d.M));
            hintHolder.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.3f, com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.2f, null)));
            animateHints(HintReminder.remainingHints() == 0, 0.5f);
            // Items are staggered by 0.05 per slot, so slot 3 starts 0.15 after slot 0; a slot
            // with a null model entry ends at half of t (ultra-wide) or minus half of u_2 instead
            // of 0.
            for (int j = 0; j < items.length; j++) {
                NamedGroup<HogItem> namedGroup = getItems()[j];
                namedGroup.j();
                if (ScreenSize.ultraWide) {
                    namedGroup.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.05f * j, com.badlogic.gdx.scenes.scene2d.a.b.a(items[j] != null ? 0 : namedGroup.t * 0.5f, namedGroup.s_2, 0.3f, com.badlogic.gdx.math.d.w)));
                } else {
                    namedGroup.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.05f * j, com.badlogic.gdx.scenes.scene2d.a.b.a(namedGroup.r_2, items[j] != null ? 0 : -(namedGroup.u_2 * 0.5f), 0.3f, com.badlogic.gdx.math.d.w)));
                }
            }
            WinConditions winConditions = hogModel.levelInfo.winConditions;
            // The max-combo widget is animated in only when the combo goal flag is set and
            // comboItems is positive, the same test updateScore applies.
            if (winConditions.__isset_vector[2] && winConditions.comboItems > 0) {
                maxComboComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.55f, com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
            }
        } else {
            ui_hog_comboholder.a(com.badlogic.gdx.scenes.scene2d.a.b.a(ui_hog_comboholder.r_2, hudTop, 0.3f, com.badlogic.gdx.math.d.w));
            ui_hog_topbar.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.1f), com.badlogic.gdx.scenes.scene2d.a.b.a(0, hudTop, 0.3f, com.badlogic.gdx.math.d.w), com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.1f, null)));
            ui_hog_score.b(false);
            ui_hog_score_glow.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.1f, null));
            ui_hog_bottombar.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.1f, com.badlogic.gdx.scenes.scene2d.a.b.a(0, -ui_hog_bottombar.u_2, 0.3f, com.badlogic.gdx.math.d.w)));
            hintHolder.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.2f, null));

            // Exit uses the same stagger, sending items to the viewport width on ultra-wide
            // screens and to minus u_2 otherwise.
            for (int j = 0; j < items.length; j++) {
                NamedGroup<HogItem> namedGroup = getItems()[j];
                namedGroup.j();
                if (ScreenSize.ultraWide) {
                    namedGroup.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.05f * j, com.badlogic.gdx.scenes.scene2d.a.b.a(GdxViewport.viewportWidth(), namedGroup.s_2, 0.3f, com.badlogic.gdx.math.d.w)));
                } else {
                    namedGroup.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.05f * j, com.badlogic.gdx.scenes.scene2d.a.b.a(namedGroup.r_2, -namedGroup.u_2, 0.3f, com.badlogic.gdx.math.d.w)));
                }
            }

            maxComboComponent.b(false);
            // Passing false sends the add-hints button out with no delay, whatever the hint count.
            animateHints(false, 0);
        }
    }

    /**
     * On show only boosters whose active flag is set are animated, while hide animates all three;
     * each is delayed by 0.05 times its index.
     */
    public void animateBoosters(boolean show) {
        m.b(boosters);
        if (show) {
            for (int i = 0; i < boosters.length; i++) {
                if (boosters[i].active) {
                    boosters[i].a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.05f * i, com.badlogic.gdx.scenes.scene2d.a.b.a(0, boosters[i].s_2, 0.2f, null)));
                }
            }
        } else {
            for (int i = 0; i < boosters.length; i++) {
                boosters[i].a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.05f * i, com.badlogic.gdx.scenes.scene2d.a.b.a(-boosters[i].t, boosters[i].s_2, 0.2f, null)));
            }
        }
    }

    /**
     * The delay leads both sequences; callers pass 0 except animateShow's entry, which passes 0.5
     * so the button follows the bars.
     */
    public void animateHints(boolean show, float delay) {
        addHintsButton.j();
        if (show) {
            addHintsButton.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(delay), com.badlogic.gdx.scenes.scene2d.a.b.a(true), com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.2f, null)));
        } else {
            addHintsButton.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(delay), com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.2f, null), com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
        }
    }

}
