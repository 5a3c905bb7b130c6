/*
 * Returns a new, empty RectF on every invocation.
 */
package com.welderex.ciku.component

import android.graphics.RectF

object RectFFactory : () -> RectF {
    /**
     * Invokes the function.
     */
    override fun invoke() = RectF()
}
