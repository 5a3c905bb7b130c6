package welderex.hub

import java.security.MessageDigest

/** Hex digests and hash-code mixing. */
object HashUtils {
    /** Lower-case hex of [bytes]. */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xff
            if (v < 0x10) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        return sb.toString()
    }

    @JvmStatic
    fun digestToHex(digest: ByteArray): String = bytesToHex(digest)

    /** MD5 of the UTF-8 bytes of [text], as lower-case hex. */
    @JvmStatic
    fun hashMD5(text: String): String =
        bytesToHex(MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)))

    /** Hash code step for a float field: (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun mixFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
