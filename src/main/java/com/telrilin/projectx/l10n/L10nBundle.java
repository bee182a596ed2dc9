package com.telrilin.projectx.l10n;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.c.a;
import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.protocol.activity.LocEntry;
import com.telrilin.projectx.protocol.activity.data.LocMap;
import com.telrilin.projectx.serialization.ThriftHelper;

import cm.common.gdx.api.bundle.PropertiesParser;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * A class representing a collection of localized strings.
 *
 * Used by {@link Localization}.
 */
public class L10nBundle {
    /**
     * Both flags are false, so a missing key gives the ???key??? placeholder instead of an
     * exception.
     */
    private static boolean verbose = false;
    private static boolean throwOnMissing = false;

    private Locale locale;
    private v<String, String> properties;
    LocaleFormatter formatter;

    private static L10nBundle create(v<String, String> properties, Locale locale) {
        L10nBundle bundle = new L10nBundle();
        bundle.properties = properties;
        bundle.locale = locale;
        // MessageFormat formatting is enabled on every application type except WebGL.
        bundle.formatter = new LocaleFormatter(locale, Application.ApplicationType.WebGL != Gdx.app.e());
        return bundle;
    }

    // parsing
    /** Parses {@code properties} file overlay: {@code target} uses {@code localeFile}, but keys missing there will be used from {@code rootFile} */
    @SuppressWarnings("unchecked")
    public static L10nBundle createOverlay(a rootFile, a localeFile, Locale locale) {
        // rootFile == localeFile is a reference check. The loader passes the same handle for the
        // default locale, which skips the overlay.
        v<String, String> properties = PropertiesParser.load(rootFile);
        if (rootFile != localeFile) {
            // fill keys missing in the locale properties from the root properties
            v<String, String> target = PropertiesParser.load(localeFile);
            for (v.b<String, String> entry : properties.c()) {
                // Only root keys missing in the locale map are copied, so locale values always
                // win. For example, root {a=1,b=2} over locale {a=X} gives {a=X,b=2}.
                if (target.a(entry.a) == null) {
                    target.a(entry.a, entry.b);
                }
            }
            // The merged locale map replaces the root map, which is dropped.
            properties = target;
        }
        return create(properties, locale);
    }

    /** Reads {@code LocEntry} map from given bin file */
    public static L10nBundle createFromHandle(a binFile, Locale locale) {
        LocMap thriftMap = ThriftHelper.deserialize(binFile.b(), LocMap.class);
        // Sized to the entry count. Only textValue is kept from each LocEntry.
        v<String, String> properties = new v<String, String>(thriftMap.entries.size());
        for (Map.Entry<String, LocEntry> entry : thriftMap.entries.entrySet()) {
            LocEntry value = entry.getValue();
            properties.a(entry.getKey(), value.textValue);
        }
        return create(properties, locale);
    }

    /** @return localized string, or {@code ???key???} if the key is missing */
    public final String get(String key) {
        // A missing key yields "???title???" for key "title", so gaps show up on screen.
        String value = properties.a(key);
        if (value == null) {
            if (throwOnMissing)
                throw new MissingResourceException("Can't find bundle key " + key, getClass().getName(), key);
            value = "???" + key + "???";
        }
        return value;
    }

    @Override
    public String toString() {
        return "L10NBundle [locale=" + locale + ", properties=" + properties + ", formatter=" + formatter + "]";
    }
}
