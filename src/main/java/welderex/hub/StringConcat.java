package welderex.hub;

/**
 * String helpers: concat appends an object's string form to a prefix, and appendAndGet changes the
 * given builder before returning its whole contents.
 */
public final class StringConcat {
    public static String concat(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    public static String appendAndGet(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }
}
