package com.telrilin.projectx.l10n;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.text.TextBuilder;

import com.badlogic.gdx.assets.loader.i;
import com.badlogic.gdx.a.e;
import com.badlogic.gdx.a.g;
import com.badlogic.gdx.c.a;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ak;

import java.util.Locale;

/**
 * Loader for {@link L10nBundle} files.
 *
 * A {@code .bin} file is used when present; otherwise a {@code .properties} file is loaded
 * and overlaid on the default locale's {@code .properties} file.
 */
public final class L10nBundleLoader extends com.badlogic.gdx.a.a.c {
    private static final Locale defaultLocale = Locale.ENGLISH;
    /**
     * Set by the first loading callback and taken by the second. One loader instance carries one
     * bundle between them.
     */
    L10nBundle bundle;

    /**
     * Loading parameters for {@link L10nBundleLoader}.
     */
    public static final class LoaderParameter extends e<L10nBundle> {
        /** explicitly defined locale for file loading */
        public Locale locale = null;
    }

    public L10nBundleLoader(i resolver) {
        super(resolver);
    }

    @Override
    public final a_2 a(final String fileName, a file, e parameter) {
        return null;
    }

    @Override
    public final void a(g manager, final String fileName, a file, e _parameter) {
        LoaderParameter parameter = (LoaderParameter) _parameter;
        bundle = null;

        // locale from the parameter, else the current localization locale
        Locale locale = parameter == null ? Localization.getLocale() : parameter.locale == null ? Localization.getLocale() : parameter.locale;
        String resourceName = resolveFileName(fileName, locale);

        // load binary or text resource
        a localeFile = a(resourceName + ".bin");
        if (!GdxPlatform.closeQuietly(localeFile)) {
            // The .properties name is used only when the .bin handle fails the check.
            localeFile = a(resourceName + ".properties");
        }

        // The extension decides the format. With any other extension the bundle stays null, and
        // null is returned to the manager.
        if ("bin".equals(localeFile.k())) {
            // reads thrift structure
            bundle = L10nBundle.createFromHandle(localeFile, locale);
        } else if ("properties".equals(localeFile.k())) {
            // The .properties files of other locales overlay the English file. English is compared
            // by reference with Locale.ENGLISH.
            a rootFile = defaultLocale == locale ? localeFile : a(resolveFileName(fileName, defaultLocale) + ".properties");
            bundle = L10nBundle.createOverlay(rootFile, localeFile, locale);
        }
    }

    @Override
    public final Object b(g manager, final String fileName, a file, e parameter) {
        L10nBundle bundle = this.bundle;
        // Cleared so the next load cannot return this bundle again.
        this.bundle = null;
        return bundle;
    }

    /** Appends {@code _language[_country[_variant]]} of the locale to the file name. */
    private static String resolveFileName(String fileName, Locale locale) {
        // Examples for "menu": ru gives "menu_ru", en_US gives "menu_en_US", and an all-empty
        // locale leaves "menu" unchanged. A variant always brings language and country, even when
        // they are empty.
        ak helper = TextBuilder.getInstance().buffer;
        helper.b(0);
        helper.a(fileName);

        String language = locale.getLanguage();
        String country = locale.getCountry();
        String variant = locale.getVariant();
        boolean emptyLanguage = "".equals(language);
        boolean emptyCountry = "".equals(country);
        boolean emptyVariant = "".equals(variant);
        if (!(emptyLanguage && emptyCountry && emptyVariant)) {
            helper.a('_');
            if (!emptyVariant) {
                helper.a(language);
                helper.a('_');
                helper.a(country);
                helper.a('_');
                helper.a(variant);
            } else if (!emptyCountry) {
                helper.a(language);
                helper.a('_');
                helper.a(country);
            } else {
                helper.a(language);
            }
        }
        return helper.toString();
    }

}
