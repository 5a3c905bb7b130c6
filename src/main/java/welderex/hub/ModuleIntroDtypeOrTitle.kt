/*
 * Returns the intro's dtype when set, else its title, and an empty string when both are null.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo

val ModuleIntroDtypeOrTitle = { info: HomeModuleInfo.HomeModuleIntroInfo ->
    info.dtype ?: info.title.orEmpty()
}
