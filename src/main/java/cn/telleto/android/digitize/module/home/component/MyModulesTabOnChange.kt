/*
 * This reorder callback accepts a module list and does nothing with it.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo

internal object MyModulesTabOnChange : (List<HomeModuleIntroInfo>) -> Unit {
    override fun invoke(it: List<HomeModuleIntroInfo>) {
    }
}
