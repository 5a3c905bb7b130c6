/*
 * Clamping helpers for double, float, int, long, nullable Integer and range types, plus builders
 * for reversed, stepped and half-open int progressions. Every clamp rejects a range whose minimum
 * is above its maximum by throwing IllegalArgumentException. A value inside the range is returned
 * unchanged, and a value outside it becomes the nearer bound.
 */
package welderex.hub;

public abstract class RangeCoercions {
    /**
     * Equal bounds are allowed and always return that bound. A NaN value fails both comparisons
     * and is returned as NaN.
     */
    public static double coerceIn(double value, double minimumValue, double maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    public static float coerceIn(float value, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException(StringConcat.concat("Cannot coerce value to an empty range: maximum ",
                    maximumValue, " is less than minimum ", minimumValue, '.'));
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    public static int coerceIn(int value, IntRange range) {
        NullChecks.checkNotNullParameter(range, "range");
        int last = range.last;
        int first = range.first;
        // When the range is also a ClosedRange, it is handled by the Comparable overload below and
        // the result is unboxed; otherwise the clamp uses first and last directly.
        if ((Object) range instanceof ClosedRange) {
            return ((Number) coerceIn((Comparable) Integer.valueOf(value), (ClosedRange) (Object) range)).intValue();
        }
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        if (value < first) {
            return first;
        }
        return value > last ? last : value;
    }

    public static long coerceIn(long value, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException(StringConcat.startBuilder(maximumValue,
                    "Cannot coerce value to an empty range: maximum ", " is less than minimum ")
                    .append(minimumValue).append('.').toString());
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    /**
     * Comparisons go through the range's lessThanOrEquals. Only a value strictly below start or
     * strictly above endInclusive is replaced, and the replacement is a boxed Float bound.
     */
    public static Comparable coerceIn(Comparable comparable, ClosedRange closedRange) {
        NullChecks.checkNotNullParameter(closedRange, "range");
        ClosedFloatRange floatRange = (ClosedFloatRange) closedRange;
        float endInclusive = floatRange.endInclusive;
        float start = floatRange.start;
        if (floatRange.isRangeEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + closedRange + ".");
        }
        if (floatRange.lessThanOrEquals(comparable, start) && !floatRange.lessThanOrEquals(start, comparable)) {
            return start;
        }
        return floatRange.lessThanOrEquals(Float.valueOf(endInclusive), comparable)
                && !floatRange.lessThanOrEquals(comparable, Float.valueOf(endInclusive))
                ? Float.valueOf(endInclusive)
                : comparable;
    }

    // Either bound may be null, in which case that side is left open
    public static Comparable coerceInNullable(Integer value, Integer minimumValue, Integer maximumValue) {
        // Only when both bounds are present are they checked against each other; with one bound
        // missing there is no emptiness check.
        if (minimumValue != null && maximumValue != null) {
            if (((Comparable) minimumValue).compareTo((Object) maximumValue) > 0) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                        + " is less than minimum " + minimumValue + ".");
            }
            if (((Comparable) value).compareTo((Object) minimumValue) < 0) {
                return minimumValue;
            }
            if (((Comparable) value).compareTo((Object) maximumValue) > 0) {
                return maximumValue;
            }
        } else {
            // When a bound is present a null value throws NullPointerException at compareTo. When
            // both bounds are null, the value, even null, is returned as it is.
            if (minimumValue != null && ((Comparable) value).compareTo((Object) minimumValue) < 0) {
                return minimumValue;
            }
            if (maximumValue != null && ((Comparable) value).compareTo((Object) maximumValue) > 0) {
                return maximumValue;
            }
        }
        return value;
    }

    /**
     * Swaps the ends and negates the step, so 1..5 with step 1 becomes 5 down to 1 with step -1.
     */
    public static IntProgression reversed(IntRange range) {
        return new IntProgression(range.last, range.first, -range.step);
    }

    /**
     * The new step keeps the direction of the range's step: a non-positive range step gives -step.
     * Example: step(2, 1..9) gives first 1, last 9, step 2.
     */
    public static IntProgression step(int step, IntRange range) {
        NullChecks.checkNotNullParameter(range, "<this>");
        if (step > 0) {
            return new IntProgression(range.first, range.last, range.step <= 0 ? -step : step);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
    }

    public static IntRange until(int start, int endExclusive) {
        // endExclusive - 1 would underflow at Integer.MIN_VALUE, so that case returns EMPTY;
        // until(0, 5) gives 0..4 with step 1.
        return endExclusive <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, endExclusive - 1, 1);
    }
}
