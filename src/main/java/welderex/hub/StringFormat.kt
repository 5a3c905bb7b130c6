// The app's StringFormat: String building for log lines, preference keys and sync tags. The argument orders follow the callers: leading numbers go after the text that names them ("Index:", i, ", Size:", size).
package welderex.hub

object StringFormat {
    /**
     * Joins the parts. Leading non-text values are each placed after the matching text part:
     * concat(i, size, "Index:", ", Size:") gives "Index:<i>, Size:<size>", concat(7, "052_") gives
     * "052_7"; parts that start with text are joined in order.
     */
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val lead = parts.takeWhile { it != null && it !is CharSequence }
        val rest = parts.drop(lead.size)
        val sb = StringBuilder()
        for (i in rest.indices) {
            sb.append(rest[i])
            if (i < lead.size) sb.append(lead[i])
        }
        for (i in rest.size until lead.size) sb.append(lead[i])
        return sb.toString()
    }

    @JvmStatic
    fun concat3(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    @JvmStatic
    fun concatKey(vararg parts: Any?): String = parts.joinToString("")

    /** The key of a user data set in the sync payload: "user_tag_<name>". */
    @JvmStatic
    fun tag(name: String): String = "user_tag_$name"

    @JvmStatic
    fun withNumber(n: Int, text: String): String = text + n

    @JvmStatic
    fun withPrefix(value: Any?, prefix: String): String = prefix + value

    /** "<first><n><second><text>". */
    @JvmStatic
    fun joinWithInt(n: Int, first: String, second: String, text: String?): String = "$first$n$second$text"

    /** "<first><a><second><b>". */
    @JvmStatic
    fun joinTwoInts(a: Int, b: Int, first: String, second: String): String = "$first$a$second$b"

    /** "<first><n><second><text><third>", to be continued by the caller. */
    @JvmStatic
    fun buildWithInt(first: String, second: String, text: String?, third: String, n: Int): StringBuilder =
        StringBuilder().append(first).append(n).append(second).append(text).append(third)

    /** "<first><value><second>", to be continued by the caller. */
    @JvmStatic
    fun newBuilder(value: Any?, first: String, second: String): StringBuilder =
        StringBuilder().append(first).append(value).append(second)

    @JvmStatic
    fun appendWithSuffix(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
