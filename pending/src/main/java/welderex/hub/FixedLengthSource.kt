/*
 * Wraps a source so every read is counted against expectedBytes. With enforceLength each read is
 * capped at what remains, and a read that ends short or runs past the expected length throws
 * IOException.
 */
package welderex.hub

import java.io.IOException

internal class FixedLengthSource(
    source: dj4,
    val expectedBytes: Long,
    val enforceLength: Boolean,
) : fw1(source) {
    @JvmField
    var bytesRead: Long = 0L

    override fun e(sink: w70, byteCount: Long): Long {
        var requested = byteCount
        // Once past the limit nothing more is requested, and the check below then throws.
        if (bytesRead > expectedBytes) {
            requested = 0L
        } else if (enforceLength) {
            val remainingBytes = expectedBytes - bytesRead
            if (remainingBytes == 0L) {
                return -1L
            }
            // E.g. expected 100, already read 90, asked for 50: only 10 are requested.
            requested = minOf(byteCount, remainingBytes)
        }

        val bytes = super.e(sink, requested)
        if (bytes != -1L) {
            bytesRead += bytes
        }
        if (bytesRead < expectedBytes && bytes == -1L || bytesRead > expectedBytes) {
            if (bytes > 0L && bytesRead > expectedBytes) {
                // drop the bytes read past the expected length
                val tailSize = sink.c_3 - (bytesRead - expectedBytes)

                val t = w70().apply { f0(sink) }
                sink.f(t, tailSize)
                t.s()
            }
            throw IOException("expected $expectedBytes bytes but got $bytesRead")
        }
        return bytes
    }
}
