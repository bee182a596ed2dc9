/*
 * Lets the player pick a game language from the list that ConfigApi provides, shown two per row in
 * a scrolling list. The constructor builds one LanguageItem per language and preselects English.
 * onShow then replaces that choice with the current LANGUAGE setting, or with DEFAULT when the
 * setting is not among the configured languages. Accepting the current locale only calls c(). A
 * different locale is saved and sent through NetworkApi.sendGift, and once that calls back, the
 * string bundles are reloaded and the game restarts through StartupFlow.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.util.Selectable;
import cm.common.util.array.ArrayUtils;
import cm.common.util.functional.LangHelper;
import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.StartupFlow;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.ScreenEventHandler;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.gen.overlay.LanguageItem;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.gen.overlay.ScrollBarWidget;
import com.telrilin.projectx.gen.overlay.TwoItemLayout;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;
import com.telrilin.projectx.screen.DialogPopup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LanguagePopup extends DialogPopup {
	@Override protected void onShow() {
		super.onShow();

		ChapterStatus language = Localization.toLanguageEnum((Locale) SettingsApi.GameSettings.LANGUAGE.getValue());
		// contains compares values by code through sortComparator, so two values match when their
		// codes are equal.
		boolean want = !ArrayUtils.contains(languages, sortComparator, language);
		if (want) {
			// unavailable language
			language = ChapterStatus.DEFAULT;
		}

		Selectable.SelectableUtils.selectOnly(language, languageItems);
	}

	private ArrayList<ChapterStatus> languages;
	private LanguageItem[] languageItems;

	public LanguagePopup() {
		super("base.popup.language");
		languages = AppCore.getService(ConfigApi.class).getLanguages();
		languageItems = LangHelper.newArrayFrom(
				LanguageItem.class, AppCore.getService(PopupManager.class).loadResource("base.popup.language", "language"), languages);
		// The row count is the number of languages halved and rounded up: 5 languages give 3 rows,
		// and 4 give 2.
		TwoItemLayout[] listItems = new TwoItemLayout[languages.size() % 2 == 0 ? languages.size() / 2 : languages.size() / 2 + 1];

		for (int i = 0, index = 0; i < listItems.length; ++i, index += 2) {
			listItems[i] = new TwoItemLayout();
			// The second item is null when index is the last position, so an odd count leaves the
			// final row half filled; with 5 items, the third row holds item 4 and null.
			listItems[i].setItems(languageItems[index], index < languageItems.length - 1 ? languageItems[index + 1] : null);
		}

		LookupList scrollContainer = (LookupList) f("scroll_container");
		scrollContainer.a(false);
		scrollContainer.a(listItems);
		scrollContainer.a(CreateHelper.CAlign.CENTER);

		ScrollBarWidget scrollBar = (ScrollBarWidget) f("scroll_bar");
		// The flag is true only from four rows on, that is, for seven or more languages.
		com.badlogic.gdx.scenes.scene2d.m.b(listItems.length > 3, scrollBar);
		scrollBar.a(scrollContainer.a());

		com.badlogic.gdx.scenes.scene2d.utils.e.a(languageItems);
		// English is only a starting choice; onShow overwrites the selection each time the popup
		// appears.
		Selectable.SelectableUtils.selectOnly(Localization.toLanguageEnum(Localization.englishLocale), languageItems);
		a("accept", (com.badlogic.gdx.scenes.scene2d.h) new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override public final void a(InputEvent event) {
				LanguageItem index = Selectable.SelectableUtils.firstSelected(languageItems);
				assert index != null;
				final Locale locale = Localization.toLocale((ChapterStatus) index.getKey());
				if (locale.equals((Locale) SettingsApi.GameSettings.LANGUAGE.getValue())) {
					LanguagePopup.this.c();
				} else {
					// The setting is stored before the network call and again in its callback, so
					// it already holds the new locale while the call is pending.
					SettingsApi.GameSettings.LANGUAGE.setValue(locale);
					final ChapterStatus language = Localization.toLanguageEnum(locale);
					AppCore.getService(NetworkApi.class).sendGift(language, new Callbacks.Consumer() {
						@Override public void accept(Object result) {
							final Localization l = AppCore.getService(Localization.class);
							SettingsApi.GameSettings.LANGUAGE.setValue(locale);
							// reset all Strings in the game
							AppCore.getService(ScreenManager.class).reset();
							// Popups are cleared and both the base and chapter bundles are
							// reloaded under the new language before StartupFlow.startGame, so
							// whatever it builds reads the new strings.
							AppCore.getService(PopupManager.class).popups.clear();
							l.setLanguage(locale.getLanguage());
							l.loadBundle("base");
							l.loadBundle(AppCore.getService(ChapterApi2.class).getBundleName());
							AppCore.getService(ScreenEventHandler.class).paused = true;
							StartupFlow.startGame();
						}
					});
				}
			}
		});
	}

	private Comparator<ChapterStatus> sortComparator = new Comparator<ChapterStatus>() {@Override
		public int compare(ChapterStatus first, ChapterStatus second) {
			// Orders languages by code through subtraction; onShow passes it to
			// ArrayUtils.contains.
			return first.code - second.code;
		}
	};
}
