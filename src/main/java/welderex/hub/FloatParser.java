/*
 * Scans a sign, digits, an optional point and an optional exponent in one left-to-right pass over
 * input between start and end. It collects the significant digits into a long mantissa and a
 * decimal exponent, then scales the mantissa by one power-of-ten lookup. Each call resets index to
 * start, so one instance keeps only the latest call's cursor.
 */
package welderex.hub;

/**
 * Parses a decimal float (optional sign, fraction and exponent) from a part of a string.
 * Returns {@link Float#NaN} when the text is malformed or out of range; {@link #index}
 * is left just after the consumed characters.
 */
public final class FloatParser {
    /**
     * Entry k holds 10 to the power -k, for k from 0 to 38; P_FLOAT_ARR holds the matching
     * positive powers.
     */
    public static final float[] N_FLOAT_ARR = {1.0f, 0.1f, 0.01f, 0.001f, 1.0E-4f, 1.0E-5f, 1.0E-6f, 1.0E-7f, 1.0E-8f, 1.0E-9f, 1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f, 1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f, 1.0E-19f, 1.0E-20f, 1.0E-21f, 1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f, 1.0E-26f, 1.0E-27f, 1.0E-28f, 1.0E-29f, 1.0E-30f, 1.0E-31f, 1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f, 1.0E-37f, 1.0E-38f};
    public static final float[] P_FLOAT_ARR = {1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 1.0E5f, 1.0E6f, 1.0E7f, 1.0E8f, 1.0E9f, 1.0E10f, 1.0E11f, 1.0E12f, 1.0E13f, 1.0E14f, 1.0E15f, 1.0E16f, 1.0E17f, 1.0E18f, 1.0E19f, 1.0E20f, 1.0E21f, 1.0E22f, 1.0E23f, 1.0E24f, 1.0E25f, 1.0E26f, 1.0E27f, 1.0E28f, 1.0E29f, 1.0E30f, 1.0E31f, 1.0E32f, 1.0E33f, 1.0E34f, 1.0E35f, 1.0E36f, 1.0E37f, 1.0E38f};
    public int index;

    public final float parseFloat(int start, int end, String input) {
        this.index = start;
        // An empty range returns NaN with index still at start.
        if (start >= end) {
            return Float.NaN;
        }
        char sign = input.charAt(start);
        int negative;
        if (sign != '+') {
            if (sign != '-') {
                negative = 0;
            } else {
                negative = 1;
                this.index++;
            }
        } else {
            negative = 0;
            this.index++;
        }
        int digitsStart = this.index;
        long mantissa = 0L;
        int digitCount = 0;
        // Trailing zeros not yet folded into the mantissa; later the decimal exponent.
        int exponent = 0;
        // This counts zeros before the first nonzero digit, including those after the point, as in
        // "0.05".
        int leadingZeros = 0;
        int hasPoint = 0;
        int pointOffset = 0;
        while (true) {
            int position = this.index;
            if (position >= end) {
                break;
            }
            int ch = input.charAt(position);
            // Zeros after a nonzero digit are held back in exponent rather than multiplied in, so
            // "1200" ends as mantissa 12 with exponent 2.
            if (ch == 48) {
                if (digitCount == 0) {
                    leadingZeros++;
                } else {
                    exponent++;
                }
            } else if (ch >= 49 && ch <= 57) {
                // A nonzero digit first folds the held-back zeros into the mantissa and counts
                // them as digits. For "1020", reading the 2 gives mantissa 102 with three digits.
                int count = digitCount + exponent;
                for (; exponent > 0; exponent--) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so a larger mantissa would
                    // overflow when multiplied by 10.
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }
                    mantissa *= 10L;
                }
                if (mantissa > 922337203685477580L) {
                    return Float.NaN;
                }
                ch -= 48;
                mantissa = mantissa * 10L + ch;
                digitCount = count + 1;
                // The added digit can still push past Long.MAX_VALUE, which shows up as a negative
                // mantissa.
                if (mantissa < 0L) {
                    return Float.NaN;
                }
            } else {
                // Any other character, or a second point, ends the digit scan without error; an
                // exponent may still be parsed after it.
                if (ch != 46 || hasPoint != 0) {
                    break;
                }
                // This counts the digit characters before the point, after any sign.
                pointOffset = this.index - digitsStart;
                hasPoint = 1;
            }
            this.index++;
        }
        if (hasPoint != 0 && this.index == pointOffset + 1) {
            return Float.NaN;
        }
        // "0" or "000" give a zero mantissa counted as one digit, while a sign with no digits
        // returns NaN.
        if (digitCount == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }
            digitCount = 1;
        }
        if (hasPoint != 0) {
            // A point recomputes exponent from scratch, dropping held-back trailing zeros. "12.5"
            // gives mantissa 125 and exponent 2 - 0 - 3 = -1, "0.05" gives mantissa 5 and exponent
            // 1 - 2 - 1 = -2, and "1.50" gives mantissa 15 and exponent -1.
            exponent = pointOffset - leadingZeros - digitCount;
        }
        int cursor = this.index;
        if (cursor < end) {
            char marker = input.charAt(cursor);
            if (marker == 'E' || marker == 'e') {
                int next = this.index + 1;
                this.index = next;
                if (next == end) {
                    return Float.NaN;
                }
                char expSign = input.charAt(next);
                int expNegative;
                int skipExponent;
                if (expSign != '+') {
                    if (expSign != '-') {
                        switch (expSign) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                expNegative = 0;
                                skipExponent = 0;
                                break;
                            default:
                                // An "e" not followed by a sign or digit is left unread: index
                                // backs up onto it, so "2ex" yields 2 with index at the "e".
                                this.index--;
                                expNegative = 0;
                                skipExponent = 1;
                                break;
                        }
                    } else {
                        expNegative = 1;
                        this.index++;
                        skipExponent = 0;
                    }
                } else {
                    expNegative = 0;
                    this.index++;
                    skipExponent = 0;
                }
                if (skipExponent == 0) {
                    int expStart = this.index;
                    int expValue = 0;
                    while (true) {
                        int expPosition = this.index;
                        if (expPosition >= end) {
                            break;
                        }
                        int digit = input.charAt(expPosition);
                        if (digit < 48 || digit > 57) {
                            break;
                        }
                        if (expValue > 922337203685477580L) {
                            return Float.NaN;
                        }
                        digit -= 48;
                        expValue = expValue * 10 + digit;
                        this.index++;
                    }
                    // A sign with no exponent digits, as in "1e+", returns NaN.
                    if (this.index == expStart) {
                        return Float.NaN;
                    }
                    if (expNegative != 0) {
                        exponent -= expValue;
                    } else {
                        exponent += expValue;
                    }
                }
            }
        }
        // magnitude is the decimal position of the leading digit; "12.5" gives 3 + -1 = 2. The
        // upper bound of 39 keeps a positive exponent at 38 or less, within P_FLOAT_ARR.
        int magnitude = digitCount + exponent;
        if (magnitude <= 39 && magnitude >= -44) {
            float value = mantissa;
            if (mantissa != 0L) {
                float factor;
                if (exponent > 0) {
                    factor = P_FLOAT_ARR[exponent];
                    value *= factor;
                } else if (exponent < 0) {
                    // The table stops at 10 to the power -38, so deeper exponents first take a
                    // 1e-20 step in double. For "1e-40", that gives 1e-20, which is then
                    // multiplied by N_FLOAT_ARR[20].
                    if (exponent < -38) {
                        value = (float) (value * 1e-20);
                        exponent += 20;
                    }
                    factor = N_FLOAT_ARR[-exponent];
                    value *= factor;
                }
            }
            // A negative sign on zero yields -0.0f.
            return negative != 0 ? -value : value;
        }
        return Float.NaN;
    }
}
