package welderex.hub

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Hands a Flutter method call that the channel handlers do not answer themselves to the screen
 * that hosts the Flutter view (the book reader, the reading tab).
 */
class FlutterMethodHandler(private val listener: Listener) {

    /** A screen that answers Flutter method calls. */
    interface Listener {
        fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result)
    }

    fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        listener.onMethodCall(call, result)
    }
}
