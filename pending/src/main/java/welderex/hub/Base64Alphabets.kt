package welderex.hub

/**
 * Built from the standard Base64 alphabet string: 64 symbols, ending '+' and '/'.
 */
object Base64Alphabets {

    @JvmField
    val standardAlphabet: ByteArray = LogEvent.fetch("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes

    init {
        // URL-safe alphabet; the result is not kept
        LogEvent.fetch("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
    }

}
