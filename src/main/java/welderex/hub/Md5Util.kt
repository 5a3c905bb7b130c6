// The app's MD5 helper: the members its callers use.
package welderex.hub

import java.security.MessageDigest

/** Lower-case hex MD5 of UTF-8 text. */
class Md5Util private constructor() {

    fun md5(text: String?): String? = Md5Util.md5(text)

    companion object {
        @JvmStatic
        val instance: Md5Util by lazy { Md5Util() }

        fun md5(text: String?): String? {
            if (text == null) return null
            return MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        }
    }
}
