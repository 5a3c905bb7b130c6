package welderex.hub

import io.flutter.embedding.engine.FlutterEngine

/**
 * Holds the cached Flutter engine and the screen currently showing it; calls the channels do not
 * answer themselves go to that screen.
 */
class FlutterEngineHelper(val flutterEngine: FlutterEngine) : DictChannelPlugin() {

    /** The screen showing the engine; setting it routes the unanswered calls to it. */
    var activity: FlutterMethodHandler.Listener? = null
        set(value) {
            field = value
            methodCallDelegate = (value ?: callback)?.let { FlutterMethodHandler(it) }
        }

    /** The reading tab, used when no other screen is set. */
    var callback: FlutterChannelBridge.Callback? = null
        set(value) {
            field = value
            if (activity == null) methodCallDelegate = value?.let { FlutterMethodHandler(it) }
        }
}
