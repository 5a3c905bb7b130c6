// The app's action notifier: the listener a floating view calls when it is tapped.
package welderex.hub

object ActionNotifier {
    fun interface Listener {
        fun onNotify()
    }
}
