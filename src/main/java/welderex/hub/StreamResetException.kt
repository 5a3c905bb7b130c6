/*
 * An IOException carrying the HTTP/2 ErrorCode with which a stream was reset.
 */
package welderex.hub

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamResetException(
    @JvmField val stream: ErrorCode
) : IOException("stream was reset: $stream")
