/*
 * Runs the step between picking a HOG level and starting the run. accept receives the BattleView
 * and snapshots its post-processing values. setup fills in the goal texts and the three booster
 * slots, and startHog plays a countdown before the hunt begins. Both buttons lead to startHog, and
 * so does setup itself for tutorial quests. The saved effect values pass from accept to startHog,
 * which hands them to BlurEffectAction, so accept has to run first for them to be used. When the
 * countdown ends, the selected boosters are activated and, together with the difficulty
 * correction, turned into the ItemHuntController's multipliers and time scale; the controller is
 * then unpaused and the popup closes.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.NamedNoticeSubscriber;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.MathUtils;
import cm.common.util.Selectable;
import cm.common.util.Updatable;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.BoosterApi;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.gen.overlay.AutoSizeTextComponent;
import com.telrilin.projectx.gen.overlay.InventoryItemWidget;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.activity.SearchPhase;
import com.telrilin.projectx.protocol.activity.ChallengeConfiguration;
import com.telrilin.projectx.protocol.activity.WinConditions;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.screen.components.BlurEffectAction;
import com.telrilin.projectx.screen.components.hog.BattleView;
import com.telrilin.projectx.shared.booster.BoosterParam;

import java.util.Comparator;

/** Pre HOG game screen. */
public class HogStartPopup extends DialogPopup implements Setup, Consumer<BattleView> {
	/**
	 * Three booster slots, wired in the constructor to the "booster", "booster@2" and "booster@3"
	 * widgets. Index i receives the type that setup places in slot i of its own three-element
	 * array, and startHog reads the player's selection back from these same widgets.
	 */
	InventoryItemWidget[] boosterButtons = new InventoryItemWidget[3];

	private final com.badlogic.gdx.scenes.scene2d.b fullscreenButton;
	private final com.badlogic.gdx.scenes.scene2d.b startButton;

	private BattleView battleView;
	/** Set by the constructor; DialogPopup centres every popup's content on the screen. */
	boolean centered;
	/**
	 * Post-processing values captured in accept and passed back, all six, to BlurEffectAction in
	 * startHog. They stay 0 until accept runs, but startHog only uses them when battleView is set.
	 */
	private float savedSaturation;
	private float savedBloomStrength;
	private float savedBloomThreshold;
	private float savedBlurAmount;
	private float savedVignetteStrength;
	private float savedVignetteOffset;

	public HogStartPopup() {
		super("base.popup.hog_start");
		a(true);
		centered = true;
		modal = true;

		// Both buttons end in startHog, so the countdown and hunt start are the same whichever is
		// pressed; the fullscreen path does its own extra calls first.
		fullscreenButton = content.b("fullscreen");
		fullscreenButton.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override public final void a(InputEvent event) {
				fullscreenButton.b(false);

				Gdx.graphics.g();

				startHog();
			}
		});
		startButton = content.b("startButton");
		startButton.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override public final void a(InputEvent event) {
				startHog();
			}
		});

		boosterButtons[0] = (InventoryItemWidget) content.b("booster");
		boosterButtons[1] = (InventoryItemWidget) content.b("booster@2");
		boosterButtons[2] = (InventoryItemWidget) content.b("booster@3");
	}

	@Override public void accept(BattleView battleView) {
		this.battleView = battleView;

		com.badlogic.gdx.scenes.scene2d.m.f(battleView.board);
		battleView.board.h(1.5f);

		// let's save current settings
		com.bitfire.postprocessing.a.a postProcessor = battleView.board.effect;
		// The six values are read before any of the effect calls below, so the snapshot holds the
		// state that accept received rather than the greyscale or c() result.
		savedBloomStrength = postProcessor.d.a;
		savedVignetteStrength = postProcessor.e.a;
		savedVignetteOffset = postProcessor.e.b_3;
		savedBloomThreshold = postProcessor.e.c;
		savedBlurAmount = postProcessor.e.d;
		savedSaturation = postProcessor.c.a;

		// Only the GREYSCALE scene mode gets the extra "gsb" effect; every other mode takes the
		// c() branch.
		if (gameApi.levelInfo.sceneMode == SearchPhase.GREYSCALE) {
			// grey board
			battleView.board.a(new com.bitfire.postprocessing.a.a.a_2("gsb", 2, 0, 0, 0, 1, 0));
		} else {
			battleView.board.c();
		}
		postProcessor.a(true);
		battleView.board.a(true);
		if (battleView.hogMask.o()) com.badlogic.gdx.scenes.scene2d.m.b(0, battleView.hogMask);
	}

	@Override public void setup() {
		// Nothing is prepared when there is no quest info. A tutorial quest skips goals and
		// booster choice and goes straight to startHog, whose countdown runnable then also skips
		// booster activation.
		if (gameApi.questInfo != null) {
			if (gameApi.questInfo.tutorial) {
				startHog();
			} else {
				// hide countdown
				content.b("countdown").b(false);
				com.badlogic.gdx.scenes.scene2d.m.a(true, content.b("background"), content.b("title_component"), content.b("booster_component"));

				// goals
				ChallengeConfiguration challenge = gameApi.levelInfo;
				com.badlogic.gdx.scenes.scene2d.c container = (com.badlogic.gdx.scenes.scene2d.c) content.b("goalComponent");

				AutoSizeTextComponent[] goalLabels = {
						(AutoSizeTextComponent) content.b("goal1"),
						(AutoSizeTextComponent) content.b("goal2"),
						(AutoSizeTextComponent) content.b("goal3")};

				// hide all goal labels
				com.badlogic.gdx.scenes.scene2d.m.c(false, goalLabels);

				// A win condition counts only when its isset flag is on and its value is positive:
				// flag 0 is the time limit, flag 1 the score limit and flag 2 the combo count.
				WinConditions win = challenge.winConditions;
				boolean hasScoreLimit = win.__isset_vector[1] && win.scoreLimit > 0;
				boolean hasComboLimit = win.__isset_vector[2] && win.comboItems > 0;
				boolean hasTimeLimit = win.__isset_vector[0] && win.timeLimit > 0;

				// collect goal
				if (hasComboLimit) {
					goalLabels[0].a(Localization.format("base", "m.challenge.combo-limit", win.comboItems));
				}
				if (!hasComboLimit) {
					goalLabels[0].a(Localization.format("base", "m.challenge.collect-items", challenge.collectingObjects));
				}
				goalLabels[0].b(true);

				// score goal
				if (hasScoreLimit) {
					String value = Localization.formatNumber(win.scoreLimit);
					goalLabels[1].a(Localization.format("base", "m.challenge.score-limit", value));
					goalLabels[1].b(true);
				}
				// time goal
				if (hasTimeLimit) {
					// Integer division by 1000 drops any remainder, so a timeLimit of 90500 is
					// shown as 90.
					long time = win.timeLimit / 1000;
					goalLabels[2].a(Localization.format("base", "m.challenge.time-limit", time));
					goalLabels[2].b(true);
				}

				// Orders the labels by descending t, with any label whose o() is false counted as
				// 0, before the sorted array goes to CreateHelper.b together with half the
				// container's t.
				ArrayOps.sortInPlace(goalLabels, new Comparator<com.badlogic.gdx.scenes.scene2d.b>() {
					@Override public int compare(com.badlogic.gdx.scenes.scene2d.b a, com.badlogic.gdx.scenes.scene2d.b b) {
						float widthA = a.o() ? a.t : 0;
						float widthB = b.o() ? b.t : 0;
						return (int) (widthB - widthA);
					}});
				CreateHelper.b(container.t * 0.5f, 0, com.badlogic.gdx.scenes.scene2d.m.d(20), container.u_2, com.badlogic.gdx.scenes.scene2d.m.g(goalLabels));

				// boosters
				BoosterType[] boosterTypes = new BoosterType[3];
				addBoosterToSlot(boosterTypes, BoosterApi.boosterTypeFromProto(challenge.sceneMode));
				addBoosterToSlot(boosterTypes, BoosterApi.boosterTypeFromProtoAlt(challenge.objectsMode));
				win = challenge.winConditions;
				hasScoreLimit = win.__isset_vector[1] && win.scoreLimit > 0;
				hasComboLimit = win.__isset_vector[2] && win.comboItems > 0;
				hasTimeLimit = win.__isset_vector[0] && win.timeLimit > 0;

				if (hasTimeLimit) {
					addBoosterToSlot(boosterTypes, BoosterType.TIME_FREEZE);
				}
				if (hasComboLimit) {
					addBoosterToSlot(boosterTypes, BoosterType.STREAK);
					addBoosterToSlot(boosterTypes, BoosterType.REWARD_MULTIPLIER);
				}
				if (hasScoreLimit) {
					addBoosterToSlot(boosterTypes, BoosterType.DOUBLE_BONUS);
				}
				addBoosterToSlot(boosterTypes, BoosterType.STREAK);
				addBoosterToSlot(boosterTypes, BoosterType.REWARD_MULTIPLIER);
				addBoosterToSlot(boosterTypes, BoosterType.DOUBLE_BONUS);

				// The inventory is refreshed before the buttons get their types, and every button
				// starts deselected, so a booster is activated only if the player selects it
				// during this showing.
				AppCore.getService(InventoryApi.class).refresh();
				LangHelper.setFromArray(boosterButtons, boosterTypes);
				Selectable.SelectableUtils.setSelectedAll(false, boosterButtons);

				fullscreenButton.b(false);
				startButton.b(true);
				// the popup is shown again for the next hunt: it takes taps again (startHog disabled them)
				a(Touchable.enabled);
			}
		}
	}

	/**
	 * Builds one countdown step: a runnable that calls m.b(0, countdown), a(text) and f(1, 1) on
	 * the label, combined with two timed actions of 0.25 each and one using the pause argument.
	 * startHog chains four of these, with pause 2 for the digits and 1.1 for the final item-count
	 * message.
	 */
	private com.badlogic.gdx.scenes.scene2d.a_2 createCountdownAction(final com.badlogic.gdx.scenes.scene2d.ui.f countdown, final String text, float pause) {
		return com.badlogic.gdx.scenes.scene2d.a.b.c(
				com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
					@Override public void run() {
						com.badlogic.gdx.scenes.scene2d.m.b(0, countdown);
						countdown.a(text);
						countdown.f(1, 1);
					}}),
				com.badlogic.gdx.scenes.scene2d.a.b.d(
						com.badlogic.gdx.scenes.scene2d.a.b.c(
								com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.25f, com.badlogic.gdx.math.d.G),
								com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.25f, com.badlogic.gdx.math.d.F)),
								com.badlogic.gdx.scenes.scene2d.a.j.a(pause, 0.5f)));
	}

	final void startHog() {
		// Touch is turned off first because either button, or setup for a tutorial, can call this;
		// setup turns it back on the next time the popup is prepared.
		a(Touchable.disabled);

		com.badlogic.gdx.scenes.scene2d.m.c(false, new com.badlogic.gdx.scenes.scene2d.b[] {
				content.b("background"),
				content.b("title_component"),
				content.b("booster_component"),

				content.b("goal1"),
				content.b("goal2"),
				content.b("goal3"),

				fullscreenButton,
				startButton
				});

		com.badlogic.gdx.scenes.scene2d.ui.f countdown = (com.badlogic.gdx.scenes.scene2d.ui.f) content.b("countdown");
		countdown.j();
		countdown.b(true);

		// The item count is read once, when the countdown is built, and fixed into the final
		// message.
		int totalItems = AppCore.getService(ItemHuntController.class).totalItems;
		countdown.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
				createCountdownAction(countdown, "3", 2),
				createCountdownAction(countdown, "2", 2),
				createCountdownAction(countdown, "1", 2),
				createCountdownAction(countdown, Localization.format("base", "pp.hog-start.countdown", totalItems), 1.1f),
				com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
					@Override public void run() {
						// Boosters are only activated outside tutorials. The active set is cleared
						// first. Each selected type is then activated only if it has a booster
						// config, that config allows purchase at activity start, and the player
						// holds at least one of its consumable.
						if (!gameApi.questInfo.tutorial) {
							// get booster set
							BoosterType[] selectedBoosters = Selectable.SelectableUtils.getSelectedValues(BoosterType.class, boosterButtons);

							// activate selected boosters
							BoosterApi boosterApi = AppCore.getService(BoosterApi.class);
							boosterApi.activeBoosters.clear();
							for (BoosterType boosterType : selectedBoosters) {
								Booster booster = boosterApi.configApi.getBooster(boosterType);
								if (booster != null) {
									ConsumableItem consumableItem = boosterApi.configApi.getConsumable(boosterType);
									if (booster.purchasableOnStartActivity) {
										long itemCount = boosterApi.inventoryApi.getItemCount(consumableItem.id);
										if (itemCount > 0L) {
											boosterApi.activate(consumableItem, boosterApi.activityId, booster);
										}
									}
								}
							}
						}

						// real start
						final ItemHuntController hunt = AppCore.getService(ItemHuntController.class);
						AppCore.getService(PlatformApi.class).setGameplayActive(true);

						BoosterApi boosterApi = AppCore.getService(BoosterApi.class);
						Booster booster;

						booster = boosterApi.getActiveBooster(BoosterType.REWARD_MULTIPLIER);
						if (booster != null) {
							// The booster's VALUE parameter becomes the reward multiplier, falling
							// back to 1 when it is absent.
							hunt.rewardMultiplier = CommonUtils.longOrDefault(booster.parameters.get(BoosterParam.VALUE), 1L);
						}
						booster = boosterApi.getActiveBooster(BoosterType.STREAK);
						if (booster != null) {
							hunt.nextStreakLevel = 6;
							hunt.streakLevel = 6;
						}
						booster = boosterApi.getActiveBooster(BoosterType.TIME_FREEZE);
						if (booster != null) {
							// The time scale is the reciprocal of VALUE, so a VALUE of 2 gives
							// 0.5; with no VALUE the same 0.5 is used.
							Long freezeValue = booster.parameters.get(BoosterParam.VALUE);
							if (freezeValue != null) {
								hunt.timeScale = 1f / freezeValue.longValue();
							} else {
								hunt.timeScale = 0.5f;
							}
						}
						booster = boosterApi.getActiveBooster(BoosterType.DOUBLE_BONUS);
						if (booster != null) {
							hunt.bonusMultiplier = 2f;
						}

						// apply difficulty correction
						int correction = hunt.getDifficultyCorrection();
						if (correction > 0) {
							WinConditions win = hunt.levelInfo.winConditions;
							boolean hasScoreLimit = win.__isset_vector[1] && win.scoreLimit > 0;
							boolean hasComboLimit = win.__isset_vector[2] && win.comboItems > 0;
							boolean hasTimeLimit = win.__isset_vector[0] && win.timeLimit > 0;
							float value;
							if (hasTimeLimit) {
								// lower the time scale according to the difficulty correction
								value = (1 - (float) hunt.difficultyInfo.timeDecelerationPercentage * correction);
								// Example: timeDecelerationPercentage 0.05 and correction 3 give
								// 0.85; with timeMaxDecelerationPercentage 0.1 the lower bound is
								// 0.9, so a TIME_FREEZE scale of 0.5 becomes 0.45.
								value = MathUtils.clampFloatBetween(value, 1 - (float) hunt.difficultyInfo.timeMaxDecelerationPercentage, 1);
								hunt.timeScale *= value;
							}
							if (hasScoreLimit || hasComboLimit) {
								// raise the reward multiplier according to the difficulty correction
								value = 1 + (float) hunt.difficultyInfo.itemPickPointsEnlargementPercentage * correction;
								// The upper bound here is the max percentage itself, not 1 plus
								// it: with enlargement 0.1, correction 2 and max 1.15, the value
								// 1.2 is brought down to 1.15.
								value = MathUtils.clampFloatBetween(value, 1, (float) hunt.difficultyInfo.itemPickPointsMaxEnlargementPercentage);
								hunt.rewardMultiplier *= value;
							}
							if (hasScoreLimit) {
								// raise the bonus multiplier according to the difficulty correction
								value = 1 + (float) hunt.difficultyInfo.comboDecreaseDecelerationPercentage * correction;
								// Only a score limit triggers this; a combo limit alone changes
								// the reward multiplier but not the bonus multiplier.
								value = MathUtils.clampFloatBetween(value, 1, (float) hunt.difficultyInfo.comboDecreaseMaxDecelerationPercentage);
								hunt.bonusMultiplier *= value;
							}
						}

						// hogActive is set before the start notice goes out, and the controller is
						// unpaused last, just before the popup closes.
						hunt.hogActive = true;
						hunt.fireNotice("EVENT_HOG_START", hunt.questInfo, hunt.stars);

						hunt.setTwitchActive(hunt.questInfo.tutorial);
						hunt.setPaused(false);
						close();
					}
				})));

		// battleView stays null until accept runs. Once it is set, the board gets an action
		// pairing d(1, 1, 1.5f, null) with a BlurEffectAction built from the values saved in
		// accept. This is queued right after the countdown starts, not when it ends.
		if (battleView != null) {
			battleView.board.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
					com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1, 1.5f, null),
					BlurEffectAction.create(savedBloomStrength, savedVignetteStrength, savedVignetteOffset, savedBloomThreshold, savedBlurAmount, savedSaturation)));
			if (battleView.hogMask.o()) {
				battleView.hogMask.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.5f, com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.5f, null)));
			}
		}
	}

	/**
	 * Puts a type into the first empty slot unless it is already present. Filled slots always form
	 * a prefix, so the scan meets every earlier entry before the first null. Example: [STREAK,
	 * null, null] plus STREAK stops at index 0 unchanged, while plus TIME_FREEZE fills index 1. A
	 * null type or a full array leaves the array unchanged.
	 */
	private static void addBoosterToSlot(BoosterType[] boosterTypes, BoosterType boosterType) {
		if (boosterType != null) {
			for (int i = 0; i < 3; i++) {
				if (boosterTypes[i] == boosterType) break;
				if (boosterTypes[i] == null) {
					boosterTypes[i] = boosterType;
					break;
				}
			}
		}
	}

	/** Refreshes the booster buttons when an inventory item is added. */
	NamedNoticeSubscriber inventoryListener = new NamedNoticeSubscriber(InventoryApi.class) {
		// Every other notice from InventoryApi is ignored.
		@Override protected final void deliver(Notice notice) {
			if (notice.is("event_inventory_item_added")) {
				// update booster buttons
				Updatable.UpdatableUtils.updateAll(boosterButtons);
			}
		}
	};
	/**
	 * Looked up once when the instance's fields initialize. setup, accept and startHog read level
	 * and quest info through it, while the countdown runnable fetches the controller from AppCore
	 * again.
	 */
	final ItemHuntController gameApi = AppCore.getService(ItemHuntController.class);
}
