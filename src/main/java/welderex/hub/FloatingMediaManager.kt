package welderex.hub

import android.view.View

/**
 * The app's one registry of floating media players: which player view is the active one. A
 * screen that pauses clears it only while it still names that screen's own player.
 */
class FloatingMediaManager private constructor() {

    @Volatile
    var activeView: View? = null

    companion object {
        private val INSTANCE = FloatingMediaManager()

        @JvmStatic
        fun instance(): FloatingMediaManager = INSTANCE
    }
}
