/*
 * Builds a fixed 64-character lookup table. Each call to invoke creates a fresh array, so
 * AlphabetHolder's lazy keeps the single instance that the rest of the code shares.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

/**
 * Returns a CharArray of 64 characters: digits, letters, '_' and '-' in a fixed order.
 */
object AlphabetSupplier : Lambda<CharArray>(0), Function0<CharArray> {
    override fun invoke(): CharArray {
        // Lookups go by index from 0 to 63; for example, index 10 yields 'N'.
        return charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'N', 'b', 'c', 'F', 'e', 'f', 'g', 'h', 'G', 'j',
            'x', 'l', 'V', 'n', 'o', 'p', 'S', 'r', 's', 'J',
            'u', 'v', 'w', 'k', 'y', 'z', 'A', 'B', 'Y', 'D',
            'E', 'd', 'i', 'H', 'I', 't', 'K', 'L', 'M', 'a',
            'O', 'P', 'Q', 'R', 'q', 'T', 'U', 'm', 'W', 'X',
            'C', 'Z', '_', '-'
        )
    }
}
