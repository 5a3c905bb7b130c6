/*
 * Builds a cache key string for a Uri: android.resource Uris get the current night-mode bits
 * appended, so light and dark variants differ, while other Uris use their plain string.
 */
package welderex.hub

import android.content.ContentResolver
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.net.Uri

class CacheKeyGenerator : TextFormatter<Any> {
    override fun format(t: Any, options: coil.request.Options): String {
        val realUri = t as Uri
        return if (realUri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "${t}-${options.context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK}"
        } else {
            t.toString()
        }
    }
}
