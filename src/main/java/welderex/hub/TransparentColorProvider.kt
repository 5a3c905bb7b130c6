/*
 * Resolves the transparent paint color resource to a color int on each call.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppUiApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

val TransparentColorProvider: () -> Int = {
    WelderexAppUiApi.Companion.getCompatColor(R.color.hdb_color_paint_transparent)
}
