package welderex.hub;

import java.util.Arrays;

public final class StringFormatter {
    public static String format(Object[] args, int count, String pattern, String expression) {
        String format = String.format(pattern, Arrays.copyOf(args, count));
        NullChecks.f(format, expression);
        return format;
    }
}
