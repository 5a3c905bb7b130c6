// The app's unnamed.ComposeLayoutHelpers: the shared Gson and the string-building helpers its callers use.
package unnamed

import com.google.gson.Gson
import java.util.Locale

object ComposeLayoutHelpers {
    private val shared: Gson by lazy { Gson() }

    /** The app's shared Gson. */
    @JvmStatic
    fun gson(): Gson = shared

    @JvmStatic
    fun getGson(): Gson = shared

    /** A new Gson, for callers that want their own. */
    @JvmStatic
    fun createGson(): Gson = Gson()

    @JvmStatic
    fun isString(value: Any?): Boolean = value is String

    /** "<first><a><second><b><third>", to be continued by the caller. */
    @JvmStatic
    fun startBuilder(first: String, a: Any?, second: String, b: Any?, third: String): StringBuilder =
        StringBuilder().append(first).append(a).append(second).append(b).append(third)

    @JvmStatic
    fun concat(first: String, a: Any?, second: String, b: Any?, third: String): StringBuilder =
        startBuilder(first, a, second, b, third)

    /** Appends "<a><text><b><end>" and returns the whole text. */
    @JvmStatic
    fun finishBuilder(builder: StringBuilder, a: Any?, text: String, b: Any?, end: String): String =
        builder.append(a).append(text).append(b).append(end).toString()

    /** Appends [value] and [end] and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    /** [text] in lower case by the rules of [locale]. */
    @JvmStatic
    fun toLowerCaseChecked(locale: Locale, localeName: String, text: String, locale2: Locale, what: String): String =
        text.lowercase(locale)
}
