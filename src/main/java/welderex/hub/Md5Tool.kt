// The app's MD5 helper: the members its callers use.
package welderex.hub

object Md5Tool {
    /** Lower-case hex MD5 of [text]. */
    @JvmStatic
    fun md5(text: String): String? = Md5Util.md5(text)
}
