package welderex.hub;

/**
 * Joins strings, as LenientFormat names an object by class and hash (missing from the tree).
 */
public final class ConcatUtil {

    private ConcatUtil() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
