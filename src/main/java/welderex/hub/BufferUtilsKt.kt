/*
 * Holds bounds checks and byte comparisons for arrays and okio byte strings, plus a sentinel that
 * sizeOr swaps for the byte string's own size.
 */
package welderex.hub

val EMPTY: okio.Buffer.UnsafeCursor = okio.Buffer.UnsafeCursor()

/** Sentinel that [sizeOr] replaces with the receiver's size. */
const val NO_VALUE      = -1234567890

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // Example: size 10, offset 4 and byteCount 7 throw because 10 - 4 < 7.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw  ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * No bounds are checked here, so out-of-range offsets throw.
 */
fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    var i = 0
    while (i < byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
        i++
    }
    return true
}

fun okio.ByteString.sizeOr(size: Int) = if (size == NO_VALUE)  this.size else size
