// The app's icons of home modules: the members its callers use.
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object ModuleIcons {
    /** Icon drawable of the module [dtype], or null when there is none. */
    @JvmStatic
    fun iconOf(dtype: String): Int? = if (dtype.isEmpty()) null else R.drawable.cover_module_default
}
