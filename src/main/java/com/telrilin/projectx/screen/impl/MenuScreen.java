/*
 * Builds the menu's top bar from the "base.topbar" scene and wires its music, sfx, invite and
 * language actors, starting with the panels hidden. The music and sfx toggles each store an
 * enabled flag and a volume of 1 or 0 in the game settings, then push the stored volume to the
 * audio service. setPanelsVisible and the nested ScreenTransitionListener both go through
 * animateVisibility. On each transition the listener refreshes the language selector and, when the
 * transition involves one of its listed screens, animates the invite and language buttons.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.Pair;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.SocialInfoClickListener;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.social.SocialInfoPopupParameter;
import com.telrilin.projectx.gen.overlay.LanguageFlagWidget;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.components.StatefulImageButton;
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
import com.telrilin.projectx.screen.popup.LanguagePopup;

import java.util.Locale;

public class MenuScreen extends SpecialOfferScreen {
	/**
	 * Duration used by ScreenTransitionListener for its animations; setPanelsVisible takes its own
	 * duration from the caller instead.
	 */
	static float animationDuration = 0.5f;

	/**
	 * Holds the last value passed to setPanelsVisible, recorded after the four animations are
	 * queued.
	 */
	boolean visible;
	private Pair<Integer, Integer> screenSize = new Pair<>(Gdx.graphics.a(), Gdx.graphics.b());

	public final ParticleGroup topBar = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.topbar"))
			.a(Touchable.childrenOnly).b().a(CreateHelper.Align.CENTER_TOP).h();

	private final StatefulImageButton screenButton = (StatefulImageButton) findActor("screen");

	/**
	 * Field initializers run in declaration order, so these lookups happen after topBar has been
	 * built from the scene.
	 */
	final StatefulImageButton musicToggle = (StatefulImageButton) findActor("music");
	final StatefulImageButton sfxToggle = (StatefulImageButton) findActor("sfx");
	private final b inviteButton = findActor("invite");
	final LanguageFlagWidget languageSelector = (LanguageFlagWidget) findActor("language");


	public MenuScreen() {
		// Starts with English; each onOpen replaces it with the locale stored in the LANGUAGE
		// setting.
		languageSelector.setLocale(Localization.englishLocale);
		// Zero duration means the hidden state has no visible animation span when the menu is
		// first built.
		setPanelsVisible(false, 0);

		// disable and hide the screen button
		screenButton.a(Touchable.disabled);
		screenButton.b(false);

		musicToggle.a(new e() {
			@Override
			public final void a(InputEvent event) {
				// Selecting gives enabled true and a stored volume of 1f, deselecting gives 0f;
				// the audio service is then given the value read back from the settings, not the
				// local flag.
				boolean enabled = musicToggle.isSelected();
				SettingsApi.GameSettings.MUSIC.setEnabled(enabled);
				SettingsApi.GameSettings.MUSIC_VOLUME.setVolume(enabled ? 1f : 0f);
				AppCore.getService(AudioApi.class).getVolume().setMusicVolume(SettingsApi.GameSettings.MUSIC_VOLUME.getVolume());
			}
		});
		sfxToggle.a(new e() {
			@Override
			public final void a(InputEvent event) {
				boolean enabled = sfxToggle.isSelected();
				SettingsApi.GameSettings.SOUNDS.setEnabled(enabled);
				SettingsApi.GameSettings.SOUND_VOLUME.setVolume(enabled ? 1f : 0f);
				AppCore.getService(AudioApi.class).getVolume().setSoundVolume(SettingsApi.GameSettings.SOUND_VOLUME.getVolume());
			}
		});
		inviteButton.a(new SocialInfoClickListener(SocialInfoPopupParameter.INVITE_FRIENDS));

		languageSelector.a(new e() {
			@Override
			public final void a(InputEvent event) {
				// Opens the popup without checking the language count, but onOpen hides this
				// selector when only one language is configured.
				AppCore.getService(PopupManager.class).showPopup(LanguagePopup.class);
			}
		});
	}


	/**
	 * Queues the same animation on all four panel actors with one duration, so they change
	 * together.
	 */
	public final void setPanelsVisible(boolean visible, float duration) {
		animateVisibility(musicToggle, visible, duration);
		animateVisibility(sfxToggle, visible, duration);
		animateVisibility(inviteButton, visible, duration);
		animateVisibility(languageSelector, visible, duration);
		this.visible = visible;
	}

	/**
	 * Each branch queues one three-step sequence: showing sets the value 0 instantly, runs
	 * a(true), then moves to 1 over duration; hiding sets 1 instantly, moves to 0 over duration,
	 * and runs a(false) only after that timed step ends.
	 */
	private static void animateVisibility(b actor, boolean visible, float duration) {
		if (visible) {
			actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 0.0f, null),
					com.badlogic.gdx.scenes.scene2d.a.b.a(true), com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, duration, null)));
		} else {
			actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 0.0f, null),
					com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, duration, null), com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
		}
	}


	/**
	 * Inner class, so it reaches the enclosing menu's inviteButton and languageSelector directly.
	 */
	final class ScreenTransitionListener extends ScreenController {
		// screens whose opening or closing animates the invite and language buttons
        private final Class[] screenClasses = {
                HogScreen.class, InterrogationScreen.class, MiniGameScreen.class,
                ChemicalAnalysisScreen.class, ConnectionWiresScreen.class, DecodingMinigameScreen.class, FindingCluesScreen.class,
                FingerprintsMinigameScreen.class, HackingMinigameScreen.class, JigsawPuzzleScreen.class, LockpickingGameScreen.class,
                RadioInterceptionScreen.class, RestoreImageScreen.class, SearchAreaScreen.class, TriangulationScreen.class,
        };

		ScreenTransitionListener() {}

		@Override public final void onOpen(ScreenManager screenManager, ScreenManager.ScreenContext param) {
			// menuVisible marks a transition touching a listed screen; profession is true only
			// when the matched class is the current screen. Only the first match in array order
			// counts: with current MiniGameScreen and next HogScreen, HogScreen matches first as
			// the next screen, so profession is false.
			boolean menuVisible = false;
			boolean profession = false;
			top:
			for (Class<?> screenClasse : screenClasses) {
				if (screenClasse == param.nextScreenType || screenClasse == param.currentScreenType) {
					menuVisible = true;
					profession = param.currentScreenType == screenClasse;
					break top;
				}
			}

			// Computed on every transition, even when no listed screen is involved, so the
			// selector stays hidden whenever the config has one language or none.
			boolean visible = AppCore.getService(ConfigApi.class).getLanguages().size() > 1;
			m.b(visible, languageSelector);
			languageSelector.setLocale((Locale) SettingsApi.GameSettings.LANGUAGE.getValue());

			if (menuVisible) {
				animateVisibility(inviteButton, profession, animationDuration);
				// The language button is animated in only when both the transition condition and
				// the multi-language condition hold.
				animateVisibility(languageSelector, profession && visible, animationDuration);
			}
		}
	}
}
