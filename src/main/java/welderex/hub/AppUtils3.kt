/*
 * Static helpers that normalize keys through a chain of regex replacements, find the Activity
 * behind a view's context, and hold a shared empty string array.
 */
package welderex.hub

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.view.View

import java.util.regex.Pattern

object AppUtils3 {
    /**
     * Applies the key clean-up patterns in turn, then trims leading and trailing characters up to a space.
     */
    @JvmStatic
    fun normalizeKey(key: String): String? {
        // An empty key returns "" straight away, so no pattern is compiled or applied.
        return if (TextUtils.isEmpty(key)) {
            ""
        } else Pattern.compile("").matcher(
            key.replace("".toRegex(), "")
                .replace("".toRegex(), "")
                .replace("".toRegex(), "")
                .replace("".toRegex(), "")
                .replace("".toRegex(), "")
                .replace("".toRegex(), "")
                .replace("".toRegex(), "")
        ).replaceAll("")
            .trim { it <= ' ' }
    }

    @JvmStatic
    fun findActivity(view: View): Activity? {
        var context: Context = view.context
        // Steps through baseContext while the context is a ContextWrapper. It returns the first
        // Activity it finds, or null once it reaches a context that is not a wrapper.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    /**
     * A single shared zero-length array, exposed to Java callers as a static field.
     */
    @JvmField
    val EMPTY_STRING_ARRAY = arrayOf<String>()
}
