/*
 * Returns a new default Paint on every invocation.
 */
package com.welderex.ciku.component

import android.graphics.Paint

object PaintFactory : () -> Paint {
    override fun invoke() = Paint()
}
