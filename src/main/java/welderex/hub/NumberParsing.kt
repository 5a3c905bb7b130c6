/*
 * Parses strings to numbers, returning null instead of throwing on malformed or out-of-range text.
 * Floats must first match a pattern of Java's float syntax before toFloat runs. Ints and longs are
 * parsed digit by digit as a negative running value, checked against a limit before each multiply
 * and subtract. An invalid radix still throws IllegalArgumentException from checkRadix.
 */
package welderex.hub

@SinceKotlin("1.1")
public fun String.toFloatOrNull(): Float? =
    try {
        // Text outside the accepted syntax is rejected without raising an exception; the catch
        // still turns any NumberFormatException from toFloat into null.
        if (FloatValueRegex.regex.matches(this)) {
            toFloat()
        } else {
            null
        }
    } catch (e: NumberFormatException) {
        null
    }
@SinceKotlin("1.1")
public fun String.toIntOrNull(): Int? = toIntOrNull(10)
@SinceKotlin("1.1")
public fun String.toIntOrNull(radix: Int): Int? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var index = 0
    var start = index
    val firstChar = this[index]
    // Both sign characters sort below '0', so this only flags a possible sign; any other such
    // character is rejected by the when below.
    val hasSign = firstChar < '0'
    var isNegative = false
    // The value is built as a negative number, because Int.MIN_VALUE has no positive counterpart;
    // limit is the most negative value allowed, -Int.MAX_VALUE for positive results and
    // Int.MIN_VALUE for negative ones.
    var limit = -Int.MAX_VALUE

    if (hasSign) {
        // A lone sign has no digits.
        if (length == 1) return null
        when (firstChar) {
            '-' -> {
                isNegative = true
                limit = Int.MIN_VALUE
            }

            '+' -> {
                isNegative = false
                limit = -Int.MAX_VALUE
            }

            else -> return null
        }
        start++
    }

    // The bound for the actual radix is only computed once the result passes the one for radix 36
    val limitForMaxRadix = (-Int.MAX_VALUE) / 36
    var limitBeforeMul = limitForMaxRadix
    var result = 0

    for (i in start until length) {
        val nextChar = this[i]
        val digit = Character.digit(nextChar.code, radix)
        if (digit < 0) return null
        // Below the radix-36 bound a multiply might overflow. The first time it is passed, the
        // bound is narrowed to limit / radix, and being below that narrowed bound means overflow.
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) return null
        }
        result *= radix
        // For example, with "2147483648" the value before the last digit, -214748364, multiplies
        // to -2147483640, which is below -2147483647 + 8, so the result is null. With a leading
        // '-' the limit is Int.MIN_VALUE, -2147483640 is not below -2147483648 + 8, and the result
        // is -2147483648.
        if (result < limit + digit) return null
        result -= digit
    }

    // For positive results the negated value is at most Int.MAX_VALUE, since it never went below
    // -Int.MAX_VALUE.
    return if (isNegative) result else -result
}
/**
 * Uses the same algorithm as toIntOrNull, with a fixed radix of 10 and Long bounds.
 */
@SinceKotlin("1.1")
public fun String.toLongOrNull(): Long? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    var index = 0
    var start = index
    val firstChar = this[index]
    val hasSign = firstChar < '0'
    var isNegative = false
    var limit = -Long.MAX_VALUE

    if (hasSign) {
        if (length == 1) return null
        when (firstChar) {
            '-' -> {
                isNegative = true
                limit = Long.MIN_VALUE
            }

            '+' -> {
                isNegative = false
                limit = -Long.MAX_VALUE
            }

            else -> return null
        }
        start++
    }

    // The bound for radix 10 is only computed once the result passes the one for radix 36
    val limitForMaxRadix = (-Long.MAX_VALUE) / 36
    var limitBeforeMul = limitForMaxRadix
    var result = 0L

    for (i in start until length) {
        val nextChar = this[i]
        val digit = Character.digit(nextChar.code, 10)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / 10
            if (result < limitBeforeMul) return null
        }
        result *= 10
        if (result < limit + digit) return null
        result -= digit
    }

    return if (isNegative) result else -result
}

/**
 * The radix must lie in 2..36; outside that range it throws rather than returning null.
 */
private fun checkRadix(radix: Int): Int {
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
    }
    return radix
}

// The strings Java's Float.valueOf accepts: decimal or hex digits, NaN and Infinity.
private object FloatValueRegex {
    /**
     * The surrounding [\x00-\x20]* parts allow leading and trailing spaces and control characters,
     * and an optional f, F, d or D suffix is accepted.
     */
    val regex = Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|((\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?|0[xX](\\p{XDigit}+\\.?\\p{XDigit}*|\\.\\p{XDigit}+)[pP][+-]?\\d+)[fFdD]?)[\\x00-\\x20]*")
}
