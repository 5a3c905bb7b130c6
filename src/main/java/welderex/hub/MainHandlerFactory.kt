/*
 * Each call creates a new Handler bound to the main looper.
 */
package welderex.hub

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
    override fun invoke():Handler = Handler(Looper.getMainLooper())
}
