package welderex.hub

import android.app.Activity

/**
 * Holds the service through which a host app sends chosen collection words. Nothing in the tree
 * registers one, so [service] stays null and the collection pages are never in send mode.
 */
object SendWordProvider {
    /** The registered send service, or null while no host has set one. */
    @JvmStatic
    var service: Service? = null

    /** What the collection pages ask of a send service. */
    interface Service {
        /** Whether the pages are opened to pick words to send. */
        fun isSendMode(): Boolean

        /** The words already chosen for sending, or null when none. */
        fun getSendWords(): List<String>?

        /** Takes the [words] the user checked on the collection page of [activity]. */
        fun sendWords(activity: Activity, words: List<String>)

        /** The user left send mode without sending. */
        fun cancelSend()
    }
}
