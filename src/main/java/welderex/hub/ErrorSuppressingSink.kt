/*
 * Wraps an okio sink so that write, flush and close failures never reach the caller. Each
 * IOException sets failed and goes to onError. After any failure, later writes discard their bytes
 * instead of forwarding them.
 */
package welderex.hub

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

class ErrorSuppressingSink(
    sink: Sink,
    val onError: (IOException) -> Unit,
) : ForwardingSink(sink) {
    var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Skipping byteCount consumes the bytes from source as a successful write would, so
            // the caller's buffer stays consistent.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (exception: IOException) {
            failed = true
            onError(exception)
        }
    }

    override fun flush() {
        try {
            // Flush and close still reach the wrapped sink after a failure, so onError may be
            // called more than once.
            super.flush()
        } catch (exception: IOException) {
            failed = true
            onError(exception)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (exception: IOException) {
            failed = true
            onError(exception)
        }
    }
}
