// The device-id code's byte encoder: Base64 text of the id bytes, without line breaks.
package welderex.hub

import android.util.Base64

object ByteEncoder {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
