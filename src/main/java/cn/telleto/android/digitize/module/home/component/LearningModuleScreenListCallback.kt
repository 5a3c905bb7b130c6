package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * A stateless singleton that ignores the list it gets; calling it has no effect.
 */
internal object LearningModuleScreenListCallback : (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit {
    // Default callback for the module list.
    override fun invoke(followingModules: List<HomeModuleInfo.HomeModuleIntroInfo>) {
        // no-op
    }
}
