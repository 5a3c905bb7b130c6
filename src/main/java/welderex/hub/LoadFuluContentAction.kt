/*
 * Loads a module's intro info into the view model, then its root .fulu entry, then each child
 * entry listed there by key. The children that are found are published to contentsState.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.FuluContentInfo

class LoadFuluContentAction(
    private val viewModel: FuluVocabularyViewModel,
    private val moduleKey: String,
) {
    fun run() {
        val moduleIntroInfo = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(moduleKey, viewModel.gson)
        viewModel.introInfo = moduleIntroInfo
        // 加载根级 fulu
        val rootFulu = viewModel.getCikuDataByKey(FuluContentInfo::class.java, "${moduleIntroInfo?.key}", ".fulu")
        // A missing root returns early and leaves contentsState untouched.
        if (rootFulu == null) {
            return
        }

        // 加载子列表
        val children = mutableListOf<FuluContentInfo>()
        rootFulu.list?.forEach { subKey ->
            val child = viewModel.getCikuDataByKey(FuluContentInfo::class.java, subKey, ".fulu")
            // Missing children are skipped, so the list can be shorter than rootFulu.list. A null
            // list publishes an empty list.
            if (child != null) children.add(child)
        }
        viewModel.contentsState.value = children
    }
}
