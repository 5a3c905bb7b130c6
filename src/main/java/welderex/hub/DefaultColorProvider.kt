/*
 * Returns the compat color for hdb_default_color, as an untyped value, each time it is invoked.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppUiApi

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object DefaultColorProvider : () -> Any? {
    override fun invoke(): Any? {
        return WelderexAppUiApi.getCompatColor(R.color.hdb_default_color)
    }
}
