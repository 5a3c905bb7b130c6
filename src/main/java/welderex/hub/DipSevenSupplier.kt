/*
 * Supplier giving 7 dip converted to pixels by the app UI API.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppUiApi

object DipSevenSupplier : () -> Any? {
    override fun invoke(): Any{
        return WelderexAppUiApi.Companion.dip2px(7f)
    }
}
