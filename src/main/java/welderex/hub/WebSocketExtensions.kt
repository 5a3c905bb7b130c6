/*
 * Groups WebSocket per-message deflate options. Null window bits and false flags mean an option is
 * not set, and @JvmField exposes the fields directly to Java.
 */
package welderex.hub

data class WebSocketExtensions(
    @JvmField val perMessageDeflate: Boolean = false,
    @JvmField val clientMaxWindowBits: Int? = null,
    @JvmField val clientNoContextTakeover: Boolean = false,
    @JvmField val serverMaxWindowBits: Int? = null,
    @JvmField val serverNoContextTakeover: Boolean = false,
    @JvmField val unknownValues: Boolean = false
)
