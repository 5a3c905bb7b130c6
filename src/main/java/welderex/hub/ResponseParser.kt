// The app's reader of a streamed agent answer: the okhttp callback HubRequestManager.streamAgent hands to the stream request.
package welderex.hub

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Reads the streamed answer line by line; each non-blank line is one JSON chunk, handed to
 * HubRequestManager.handleStreamResponse. A failed call or an unsuccessful answer goes to [onError].
 */
class ResponseParser(
    private val onError: (Throwable) -> Unit,
    private val onMessage: (Boolean, String?, String?) -> Unit
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) onError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!it.isSuccessful) {
                onError(IOException("HTTP " + it.code))
                return
            }
            val source = it.body?.source() ?: return
            try {
                while (!source.exhausted()) {
                    val line = source.readUtf8Line() ?: break
                    // Server-sent events put "data:" before each chunk.
                    val chunk = line.removePrefix("data:").trim()
                    if (chunk.isEmpty()) continue
                    HubRequestManager.handleStreamResponse(chunk.toByteArray(Charsets.UTF_8), onError, onMessage)
                }
            } catch (e: IOException) {
                if (!call.isCanceled()) onError(e)
            }
        }
    }
}
