// The app's Strings: String building and view lookup helpers reached as Strings.x.
package welderex.hub

import android.view.View
import com.welderex.log.api.WelderexLogApi

object Strings {
    @JvmField
    val title_random = R.string.title_random

    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun newBuilder(text: Any?): StringBuilder = StringBuilder().append(text)

    /**
     * "<first><a><second><b><third>", to be continued by the caller: the arguments come as
     * (first, a, second, third, b).
     */
    @JvmStatic
    fun newBuilder(first: String, a: Any?, second: String, third: String, b: Any?): StringBuilder =
        StringBuilder().append(first).append(a).append(second).append(b).append(third)

    @JvmStatic
    fun build(first: String, a: Any?, second: String, third: String, b: Any?): StringBuilder =
        newBuilder(first, a, second, third, b)

    /** Appends [value] and logs the whole line at debug level. */
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: Any?, api: WelderexLogApi) {
        api.debug(null, builder.append(value).toString())
    }

    /** The view with [id] under [root]; a missing view throws, naming [rootName] and [what]. */
    @JvmStatic
    fun <T : View> findRequired(root: View, rootName: String, id: Int, what: String): T =
        root.findViewById<T>(id) ?: throw NullPointerException("$what: no view $id in $rootName")

    /** The key of a playing pronunciation: "<uwid>_<lang>_<name>", null without a name. */
    @JvmStatic
    fun audioKey(name: String?, lang: String?, uwid: Any?): String? =
        if (name.isNullOrEmpty()) null else "${uwid}_${lang.orEmpty()}_$name"
}
