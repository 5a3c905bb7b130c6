/*
 * Picks a module's display text: dtype when it is non-null, otherwise title, and an empty string
 * when title is null.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.HomeModuleInfo

internal object ModuleTitleSelector : (HomeModuleInfo.HomeModuleIntroInfo) -> String {
    override fun invoke(module: HomeModuleInfo.HomeModuleIntroInfo): String {
        return module.dtype ?: module.title.orEmpty()
    }
}
