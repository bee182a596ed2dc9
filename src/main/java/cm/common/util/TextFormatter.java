package cm.common.util;

import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.utils.StringBuilder;

import java.util.ArrayList;

public final class TextFormatter {
        /**
         * Both fields are static and reused by every call, including formatGrouped, so concurrent
         * callers share one buffer.
         */
        private static ArrayList<String> parts = new ArrayList<>();
        private static StringBuilder buffer = new StringBuilder();
        private static final TextFormatter instance = new TextFormatter();

        public static TextFormatter getInstance () {
                return instance;
        }

        // If StringUtils.formatInto leaves a format containing '%' unchanged, each two-character
        // specifier is replaced by the next argument, in order; does not match String.format
        public static String format (final String format,
                                            final Object... args) {
                String result = StringUtils.formatInto(buffer, format, args);
                // An identity comparison: any different String object counts as already formatted.
                if (result != format || !format.contains("%")) {
                        return result;
                }

                if (format == null || args == null) {
                        return format;
                }

                {
                        // do with StringBuffer
                        parts.clear();
                        int start = 0;
                        int p = 0;
                        while (p >= 0) {
                                // Each '%' and the character after it form one specifier. So
                                // "x%dy" with args {5} gives "x5y", and "%%" also takes an
                                // argument.
                                p = format.indexOf('%', start);
                                if (p >= 0) {
                                        // Found the next aprt.
                                        parts.add(format.substring(start, p));
                                        // Skip two-characters: % and the next character.
                                        start = Math.min(p + 2, format.length());
                                } else {
                                        // Add rest of string.
                                        parts.add(format.substring(start));
                                }
                        }

                        // Cleared here because the buffer may still hold StringUtils.formatInto
                        // output.
                        buffer.setLength(0);

                /*
                * Append each section and an argument, in order.
                * If there are fewer arguments than parts, don't crash.
                * If there are more arguments than parts, the extra arguments are ignored.
                */
                        for (int i = 0; i < parts.size(); i++) {
                                buffer.append(parts.get(i));
                                if (i < args.length) {
                                        buffer.append(args[i]);
                                }
                        }
                        return buffer.toString();
                }
        }

        // returns digits grouped by three from a given number
        public static String formatGrouped (final long numStr, final char separator) {
                buffer.setLength(0);
                // Zero needs its own case because the loop below never runs for it.
                if (numStr == 0) {
                        return "0";
                }

                long numToConsume = numStr;
                int counted = 0;
                while (numToConsume != 0) {
                        int digit = (int) Math.abs(numToConsume % 10);
                        numToConsume /= 10;
                        counted++;

                        buffer.insert(0, Integer.toString(digit));

                        // A separator goes in only when more digits remain. With ',', 1234567
                        // gives "1,234,567" and 999 gives "999".
                        if (counted == 3 && (numToConsume != 0)) {
                                // insert separator into correct place.
                                counted = 0;
                                buffer.insert(0, separator);
                        }
                }

                if (numStr < 0) {
                        buffer.insert(0, '-');
                }

                return buffer.toString();
        }


}
