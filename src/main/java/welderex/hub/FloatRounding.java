package welderex.hub;

public abstract class FloatRounding {
    // Rounds up to the next whole number for values above -16384.
    public static int roundHalfDown(float value) {
        // -2.3 gives 16382 - 16384 = -2, since the offset keeps the cast from truncating toward
        // zero.
        return (int) (value + 16384.999999999996) - 16384;
    }

    // Rounds down to the previous whole number for values above -16384.
    public static int roundHalfUp(float value) {
        // -2.3 gives 16381 - 16384 = -3.
        return (int) (value + 16384.0) - 16384;
    }
}
