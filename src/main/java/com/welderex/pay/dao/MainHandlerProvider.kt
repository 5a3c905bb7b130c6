/*
 * Returns a new Handler bound to the main looper on every call.
 */
package com.welderex.pay.dao

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
