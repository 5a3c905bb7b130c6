package welderex.hub

/** Log tag and callback type shared by the Flutter channels. */
object FlutterChannelBridge {
    const val TAG = "FlutterChannelBridge"

    /** A Flutter page host that answers the method calls of the reading channel. */
    interface Callback : FlutterMethodHandler.Listener
}
