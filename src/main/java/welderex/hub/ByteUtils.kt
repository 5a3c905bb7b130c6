// The app's byte helpers: an Int as its four bytes, high byte first, for the device id built in ArrayUtils.
package welderex.hub

object ByteUtils {
    @JvmStatic
    fun intToBytes(value: Int): ByteArray = byteArrayOf(
        (value ushr 24).toByte(),
        (value ushr 16).toByte(),
        (value ushr 8).toByte(),
        value.toByte()
    )
}
