/*
 * Streams screen-brightness changes over a Flutter event channel. Listening stores the sink and
 * registers an observer on the brightness setting; cancelling clears the sink and unregisters it.
 */
package welderex.hub

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import io.flutter.plugin.common.EventChannel

class BrightnessStreamHandler(activity: Activity, callback: CollectionChangeHandler):
    BaseStreamHandler() {
    val context: Context = activity
    val callback: (EventChannel.EventSink) -> Unit = callback
    /**
     * Observer callbacks are delivered on the main thread through this handler.
     */
    val observer = BrightnessObserver(this, Handler(Looper.getMainLooper()))

    override fun onCancel(arguments: Any?) {
        this.eventSink = null
        context.contentResolver.unregisterContentObserver(observer);
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        this.eventSink = events
        // false means only this exact setting URI notifies, not URIs below it.
        context.contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, observer)
    }


}
