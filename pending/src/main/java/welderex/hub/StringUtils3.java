package welderex.hub;

public final class StringUtils3 {
    public static String concatWithNumber(String prefix, int number, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
}
