// The app's helper registering broadcast receivers on every Android version: the members its callers use.
package welderex.hub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object ReceiverCompat {
    /** Registers [receiver] for [filter]; it also receives broadcasts of other apps (media buttons). */
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
}
