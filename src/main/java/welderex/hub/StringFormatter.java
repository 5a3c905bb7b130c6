package welderex.hub;

import java.util.Arrays;

public final class StringFormatter {
    public static String format(Object[] args, int count, String pattern, String expression) {
        String format = String.format(pattern, Arrays.copyOf(args, count));
        NullChecks.f(format, expression);
        return format;
    }

    /** Marks a matched part of a suggestion for display as HTML, in the app's theme colour (theme_color). */
    public static String format(String text) {
        return "<font color='#2F7BE5'>" + text + "</font>";
    }

    /** The word's text without HTML tags, so matches are found in what is shown. */
    public static String clean(String text) {
        String out = StringUtils2.TextUtils2.INSTANCE.stripHtmlTags(text);
        return out == null ? "" : out;
    }

    public static String trim(String text) {
        return text == null ? "" : text.trim();
    }

    /** Strips surrounding whitespace from the typed text. */
    public static String strip(String text) {
        return text == null ? "" : text.trim();
    }
}
