/*
 * Lazily supplies a cached response's media type from its Content-Type header, or null when the
 * header is absent or cannot be parsed.
 */
package welderex.hub

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class MediaTypeLazy(private val response: CachedResponse) : () -> MediaType? {
    override fun invoke(): MediaType? {
        return response.headers["Content-Type"]?.toMediaTypeOrNull()
    }
}
