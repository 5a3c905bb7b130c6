package welderex.hub;

/**
 * Argument checks, as ObjectUtils.ToStringHelper calls them.
 */
public final class Checks {

    private Checks() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static void notNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, paramName);
    }
}
