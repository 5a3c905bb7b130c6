package welderex.hub;

/**
 * Ends a toString that was built in a StringBuilder.
 */
public final class ConcatHelper {

    private ConcatHelper() {
    }

    public static String appendAndBuild(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
