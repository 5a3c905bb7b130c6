/*
 * Wraps a response body so that reading it reports progress. Length and type come from the wrapped
 * body, and source() lazily builds one cached buffered source over a counting reader. Each read
 * adds its byte count. When a listener exists and the length is positive, the reader passes the
 * running total, the length and an end-of-stream flag.
 */
package welderex.hub

import com.welderex.request.listener.WelderexRequestProgressListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.buffer

class ProgressRequestBody(
    val delegate: ResponseBody,
    progressListener: WelderexRequestProgressListener?,
) : ResponseBody() {
    val progressListener: WelderexRequestProgressListener?
    var bufferedSink: BufferedSource? = null

    init {
        this.progressListener = progressListener
    }

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun source(): BufferedSource {
        if (this.bufferedSink == null) {
            val source: BufferedSource = delegate.source()
            bufferedSink = ForwardingSource(source).buffer()
        }
        return bufferedSink!!
    }

    private inner class ForwardingSource(delegate: BufferedSource) : okio.ForwardingSource(delegate) {
        private var totalBytes: Long = 0

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            if (progressListener != null) {
                // A -1 end-of-stream read adds nothing, so the final call repeats the total with
                // the flag set.
                totalBytes += if (bytesRead != -1L) bytesRead else 0L
                val contentLength = this@ProgressRequestBody.delegate.contentLength()
                if (contentLength > 0) {
                    progressListener.onRequestProgress(totalBytes, contentLength, bytesRead == -1L)
                }
            }
            return bytesRead
        }
    }
}
