/*
 * Creates a Handler bound to the main looper, so posted work runs on the UI thread.
 */
package com.welderex.ciku.component

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
    /**
     * Invokes the function.
     */
    override fun invoke() = Handler(Looper.getMainLooper())
}
