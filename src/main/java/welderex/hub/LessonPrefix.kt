/*
 * Wraps an optional value with a fixed prefix; the companion lazily provides a tag and the lesson
 * preferences.
 */
package welderex.hub

import android.content.SharedPreferences

class LessonPrefix<T : Any>(val value: T?) {
    val prefix = "001_"

    companion object Holder {
        val tag: String by lazy(LessonSimpleNameProvider)
        val prefs: SharedPreferences by lazy(LessonPrefsProvider)
    }
}
