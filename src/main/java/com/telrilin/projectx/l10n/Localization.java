/*
 * Loads and caches localized string bundles and formats their text. create must run first: it
 * stores the singleton that every static method uses, fetches the asset loader and applies the
 * language setting. Bundles are fetched under "l10n/" plus the file name and cached by bare file
 * name. Changing language unloads and forgets them. format escapes the stored pattern for
 * MessageFormat when the bundle has a formatter, and otherwise uses StringUtils.format.
 */
package com.telrilin.projectx.l10n;

import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoopAppListener;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.TextFormatter;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.utils.ak;
import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Locale;

/**
 * Helper class for localization of in-game text resources.
 *
 * Bundles are loaded through the asset manager as {@link L10nBundle} instances and cached by file name,
 * so they can be loaded when needed and unloaded afterwards.
 */
public class Localization extends NoopAppListener {
    /**
     * Keys are bare file names without the "l10n/" prefix, which every asset call adds again.
     */
    private v<String, L10nBundle> bundles = new v<String, L10nBundle>(8);

    /**
     * Set by create and cleared by dispose. Static methods throw NullPointerException outside that
     * window.
     */
    private static Localization instance;

    public static final Locale englishLocale = Locale.ENGLISH;
    public static final Locale russianLocale = new Locale("ru");
    public static final Locale spanishLocale = new Locale("es");

    public static final Locale[] supportedLocales = {
            Locale.ENGLISH, Locale.FRENCH, Locale.ITALIAN, Locale.GERMAN, spanishLocale, russianLocale
    };

    /**
     * Holds alternating language code and enum pairs, in the same order as enumToLocale, so both
     * lookups stay inverse.
     */
    private static final Object[] languageCodes = new Object[]{
            Locale.ENGLISH.getLanguage(), ChapterStatus.CODE_0,
            Locale.FRENCH.getLanguage(), ChapterStatus.CODE_1,
            Locale.ITALIAN.getLanguage(), ChapterStatus.CODE_2,
            Locale.GERMAN.getLanguage(), ChapterStatus.CODE_3,
            spanishLocale.getLanguage(), ChapterStatus.CODE_4,
            russianLocale.getLanguage(), ChapterStatus.CODE_5
    };

    private static final Object[] enumToLocale = new Object[]{
            ChapterStatus.CODE_0, Locale.ENGLISH,
            ChapterStatus.CODE_1, Locale.FRENCH,
            ChapterStatus.CODE_2, Locale.ITALIAN,
            ChapterStatus.CODE_3, Locale.GERMAN,
            ChapterStatus.CODE_4, spanishLocale,
            ChapterStatus.CODE_5, russianLocale,
    };


    // @return Language enum by java Locale
    public static ChapterStatus toLanguageEnum(Locale locale) {
        // Only the language code is looked up, so en_US and en resolve alike.
        return (ChapterStatus) ArrayOps.findValue(locale.getLanguage(), languageCodes);
    }

    // @return java Locale by Language enum type
    public static Locale toLocale(ChapterStatus language) {
        return (Locale) ArrayOps.findValue(language, enumToLocale);
    }

    public static Locale getLocale() {
        // Falls back to English while setLanguage has not yet chosen a locale.
        return instance.locale != null ? instance.locale : englishLocale;
    }

    private AssetLoader assetManager;
    private Locale locale;

    /**
     * Matching ignores case, so "RU" selects russianLocale. Unknown codes select English.
     */
    public final void setLanguage(String LL) {
        Locale selected = englishLocale;
        for (Locale locale : supportedLocales) {
            if (locale.getLanguage().equalsIgnoreCase(LL)) {
                selected = locale;
                break;
            }
        }
        // Skipped on the first call and when the same locale is chosen again. Identity comparison
        // works because every selected value comes from supportedLocales or englishLocale.
        if (this.locale != null && selected != this.locale) {
            // The old language's bundles are dropped, so the next loadBundle reads the new one.
            for (java.util.Iterator<String> names = bundles.e(); names.hasNext(); ) {
                String path = TextBuilder.getInstance().concat2("l10n/", names.next());
                if (assetManager.contains(path)) assetManager.unload(path);
            }
            // Emptying the cache after unloading stops loadBundle from returning bundles of the
            // old language.
            bundles.a();
        }
        this.locale = selected;
    }

    public final L10nBundle loadBundle(String filename) {
        L10nBundle bundle = bundles.a(filename);
        if (bundle == null) {
            // The fetched bundle is cached, so later calls skip the asset loader until unload or a
            // language change.
            bundles.a(filename, (bundle = assetManager.get(TextBuilder.getInstance().concat2("l10n/", filename), L10nBundle.class)));
        }
        return bundle;
    }

    /** Queues the bundle for loading if it is not loaded yet */
    public static void preload(String filename) {
        Localization instance = Localization.instance;
        L10nBundle bundle = instance.bundles.a(filename);
        if (bundle == null) {
            // Only queues loading. loadBundle caches the bundle once it is fetched.
            instance.assetManager.load(TextBuilder.getInstance().concat2("l10n/", filename), L10nBundle.class);
        }
    }

    public static String getString(String filename, String key) {
        // A null key yields an empty string instead of a ???key??? marker.
        if (key == null) return "";

        return instance.loadBundle(filename).get(key);
    }

    public static boolean isAvailable(String filename) {
        String fileNamePath = TextBuilder.getInstance().concat2("l10n/", filename);
        // Checks only the asset loader, not the local cache.
        return instance.assetManager.contains(fileNamePath);
    }

    /** Unloads the bundle for the given file name */
    public static void unload(String filename) {
        instance.unloadBundle(filename);
    }

    /** Instance version of {@link #unload(String)} */
    public final void unloadBundle(String filename) {
        String fileNamePath = TextBuilder.getInstance().concat2("l10n/", filename);
        // The cache entry is removed only when the loader still holds the asset.
        if (assetManager.contains(fileNamePath)) {
            assetManager.unload(fileNamePath);
            bundles.b(filename);
        }
    }

    /** Retrieves localized string and then applies formatting with the given arguments */
    public static String format(String filename, String key, Object... args) {
        L10nBundle bundle = instance.loadBundle(filename);
        LocaleFormatter localeFormatter = bundle.formatter;
        String pattern = bundle.get(key);

        // formatter is null when the bundle was created on WebGL. That case goes to
        // StringUtils.format below.
        if (localeFormatter.formatter != null) {
            MessageFormat messageFormat = localeFormatter.formatter;
            ak buffer = TextBuilder.getInstance().buffer;
            buffer.b(0);
            int length = pattern.length();
            boolean escaped = false;
            // single quotes are doubled; each pair of '{' becomes a quoted literal '{', an odd one stays an argument brace
            for (int i = 0; i < length; i++) {
                char ch = pattern.charAt(i);
                // Quotes are doubled so MessageFormat prints them literally: "it's" becomes
                // "it''s".
                if (ch == '\'') {
                    buffer.a("''");
                    escaped = true;
                } else if (ch == '{') {
                    int end = i + 1;
                    while (end < length && pattern.charAt(end) == '{') {
                        end++;
                    }
                    // Example: for "{{{0}" the run is 3 braces. That gives one pair, emitted as a
                    // quoted "{", plus one odd brace kept as an argument brace, giving "'{'{0}".
                    int pairs = (end - i) / 2;
                    if (pairs > 0) {
                        buffer.a('\'');
                        for (; pairs > 0; pairs--) {
                            buffer.a('{');
                        }
                        buffer.a('\'');
                        escaped = true;
                    }
                    if ((end - i) % 2 != 0) {
                        buffer.a('{');
                    }
                    // Moves past the whole run, so the loop's i++ lands on the first character
                    // after the braces.
                    i = end - 1;
                } else {
                    buffer.a(ch);
                }
            }
            // When nothing was rewritten, the original pattern is applied directly.
            messageFormat.applyPattern(escaped ? buffer.toString() : pattern);
            return localeFormatter.formatter.format(args);
        }
        return StringUtils.format(TextBuilder.getInstance().buffer, pattern, args);
    }

    @Override
    public final void create() {
        instance = this;

        // init assets and localization data
        assetManager = AppCore.getService(AssetLoader.class);

        SettingsApi.GameSettings value = SettingsApi.GameSettings.LANGUAGE;
        // The LANGUAGE setting's value is cast to Locale, and only its language code is used.
        Locale locale = (Locale) value.getValue();
        setLanguage(locale.getLanguage());
    }

    @Override
    public final void dispose() {
        instance = null;
    }

    /**
     * Formats a number using the grouping separator of the current locale.
     */
    public static String formatNumber(long value) {
        // Only the grouping separator of the current locale's DecimalFormat symbols is taken.
        // TextFormatter places it in the number.
        return TextFormatter.formatGrouped(value, ((DecimalFormat) DecimalFormat.getInstance(getLocale())).getDecimalFormatSymbols().getGroupingSeparator());
    }

}
