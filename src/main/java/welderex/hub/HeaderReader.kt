/*
 * Reads header lines from the source up to the first empty line and builds okhttp Headers, using
 * lenient adding so malformed names are kept.
 */
package welderex.hub

import java.io.IOException
import okhttp3.Headers
import okhttp3.internal.addHeaderLenient

class HeaderReader(val source: LittleEndianSource) {
    /**
     * The limit is shared by every readHeaders call on this reader; each line's length is
     * subtracted, which shrinks the budget for later lines and later calls.
     */
    var headerLimit = 262144L

    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val result = Headers.Builder()
        while (true) {
            val line: String = source.readUtf8LineStrict(headerLimit)
            headerLimit -= line.length.toLong()
            if (line.isEmpty()) break

            // The search starts at index 1, so a leading colon is kept in the name: ":a:b" gives
            // name ":a", while ":x" with no later colon falls through to the next branch.
            val index = line.indexOf(':', 1)
            if (index != -1) {
                addHeaderLenient(result, line.substring(0, index), line.substring(index + 1))
            } else if (line[0] == ':') {
                addHeaderLenient(result, "", line.substring(1)) // Empty header name.
            } else {
                addHeaderLenient(result, "", line) // No header name.
            }
        }
        return result.build()
    }
}
