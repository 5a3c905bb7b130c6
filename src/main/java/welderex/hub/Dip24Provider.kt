/*
 * Supplies 24 dp in pixels, computed again on each call.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppUiApi

object Dip24Provider : () -> Int {
    override fun invoke(): Int = WelderexAppUiApi.dip2px(24f)
}
