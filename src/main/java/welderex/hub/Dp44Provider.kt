/*
 * A no-argument function object that returns WelderexAppUiApi.dip2px(44f) each time it is invoked.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppUiApi

object Dp44Provider : () -> Int {
    override fun invoke(): Int = WelderexAppUiApi.dip2px(44f)
}
