package welderex.hub;

import java.util.Objects;

/**
 * Tells whether two objects, either of which may be null, are equal.
 */
public final class ObjectEquality {

    private ObjectEquality() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
