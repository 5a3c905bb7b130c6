package welderex.hub;

/**
 * Varargs minimum / maximum helpers and a null-tolerant comparison.
 */
public abstract class ComparisonMathUtils {

    /** Minimum of {@code k} and {@code k2}. */
    public static float minFloat(float k, float... k2) {
        float min = k;
        for (float f : k2) {
            // Math.min propagates NaN, so any NaN argument gives NaN; an empty k2 returns k.
            min = Math.min(min, f);
        }
        return min;
    }

    /** Maximum of {@code k} and {@code k2}. */
    public static int maxInt(int k, int... k2) {
        int max = k;
        for (int i : k2) {
            max = Math.max(max, i);
        }
        return max;
    }

    /** Maximum of {@code k} and {@code k2}. */
    public static float maxFloat(float k, float... k2) {
        float max = k;
        for (float f : k2) {
            // NaN also wins here, and between -0.0 and 0.0 the result is 0.0.
            max = Math.max(max, f);
        }
        return max;
    }

    /** Null-tolerant comparison: {@code null} sorts before any non-null; identical refs compare equal at {@code 0}. */
    public static int compareNullable(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        // Non-null values use compareTo, which can throw ClassCastException for mismatched types.
        return a.compareTo(b);
    }
}
