package com.telrilin.projectx.l10n;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Holds the {@link MessageFormat} used by {@link Localization#format(String, String, Object...)};
 * it is only created when formatting is enabled.
 */
final class LocaleFormatter {

    MessageFormat formatter;

    /**
     * With false, formatter stays null, and Localization.format uses StringUtils formatting
     * instead.
     */
    public LocaleFormatter(Locale locale, boolean verbose) {
        if (verbose) {
            formatter = new MessageFormat("", locale);
        }
    }
}
