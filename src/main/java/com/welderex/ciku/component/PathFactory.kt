/*
 * Returns a new, empty Path on every invocation.
 */
package com.welderex.ciku.component

import android.graphics.Path

object PathFactory : () -> Path {
    /**
     * Invokes the function.
     */
    override fun invoke() = Path()
}
