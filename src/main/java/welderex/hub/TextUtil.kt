package welderex.hub

/** Small text helpers. */
object TextUtil {
    /** [parts] joined in order with nothing between them; a null part adds nothing. */
    @JvmStatic
    fun concat(vararg parts: String?): String? {
        val sb = StringBuilder()
        for (part in parts) if (part != null) sb.append(part)
        return sb.toString()
    }
}
