/*
 * Shows a flag image and a two-letter code for a locale that it also stores as its data, and falls
 * back to the US flag with code EN for any locale not listed.
 */
package com.telrilin.projectx.gen.overlay;

import com.telrilin.projectx.l10n.Localization;

import java.util.Locale;

public final class LanguageFlagWidget extends NamedGroup<Locale> {

	public final void setLocale(Locale current) {
		setData(current);
		// Locale.equals compares language, country and variant, so Locale.GERMANY does not match
		// Locale.GERMAN and gets the EN flag.
		if (current.equals((Locale.GERMAN))) {
			setFlag("base-generic>DE", "DE");
		} else if (current.equals((Locale.FRENCH))) {
			setFlag("base-generic>FR", "FR");
		} else if (current.equals((Locale.ITALIAN))) {
			setFlag("base-generic>IT", "IT");
		} else if (current.equals((Localization.spanishLocale))) {
			setFlag("base-generic>ES", "ES");
		} else if (current.equals((Localization.russianLocale))) {
			setFlag("base-generic>RU", "RU");
		} else {
			setFlag("base-generic>US", "EN");
		}
	}

	public final void select(Locale current) { setLocale(current); }

	private void setFlag(String background, String code) {
		setImage("flag", background);
		setText("text", code);
	}

}
