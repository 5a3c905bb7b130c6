package welderex.hub

/**
 * Shared state of the Flutter channels: the handler that calls go to when a channel does not answer
 * them itself.
 */
open class DictChannelPlugin {
    open var methodCallDelegate: FlutterMethodHandler? = null
}
