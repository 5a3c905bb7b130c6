/*
 * Runs on the IO dispatcher over every item in the fragment's unit adapter, asks the view model to
 * reset the download of each selected entry, and clears that entry's in-memory downloadStatus and
 * isDownloaded. It then calls onFinish. The beanType chooses what is reset: the selected children
 * of a 300 item, the item itself for 200, or its parent bean for any other type.
 */
package com.welderex.lib.lesson.module.unitlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 重置选中课程的下载信息
 */
class ResetSelectedDownloads(
    private val onFinish: () -> Unit,
    private val fragment: LessonUnitListFragment
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val units = fragment.unitAdapter.items
            // A null item list skips all resets, but onFinish is still called.
            units?.forEach { unitInfo ->
                when (unitInfo.beanType) {
                    // 类型 300：处理其子项中选中的项
                    300 -> {
                        unitInfo.children?.forEach { child ->
                            if (child.isSelected) {
                                fragment.viewModel.resetDownload(child)
                                // 修改内存状态
                                child.downloadStatus = 0
                                child.isDownloaded = false
                            }
                        }
                    }

                    // 类型 200：处理自身
                    200 -> {
                        if (unitInfo.isSelected) {
                            fragment.viewModel.resetDownload(unitInfo)
                            unitInfo.downloadStatus = 0
                            unitInfo.isDownloaded = false
                        }
                    }

                    else -> {
                        unitInfo.parentLessonBean?.let { parentBean ->
                            if (parentBean.isSelected) {
                                fragment.viewModel.resetDownload(parentBean)
                                // 修改内存状态
                                parentBean.downloadStatus = 0
                                parentBean.isDownloaded = false
                            }
                        }
                    }
                }
            }
        }
        // Runs after withContext returns, so it is back on the caller's dispatcher and comes after
        // the whole loop.
        onFinish()
    }
}
