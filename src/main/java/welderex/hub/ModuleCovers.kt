// The app's cover pictures of home modules: the members its callers use.
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object ModuleCovers {
    /** Cover drawable of the module [dtype]; every module shares the default cover. */
    @JvmStatic
    fun getCoverRes(dtype: String): Int = R.drawable.cover_module_default
}
