/*
 * Handles a tap on an item's download button, starting a download through the view model only when
 * checkPermission returns false and the item's downloadStatus is 0.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.View
import com.welderex.lib.lesson.pojo.LessonChapterInfo

/** 下载按钮点击处理 Lambda */
internal class DownloadClickHandler(
    private val fragment: LessonUnitListFragment,
    private val item: LessonChapterInfo.BaseInfo
) : (View) -> Unit {
    override fun invoke(it: View) {
        val position = fragment.viewModel.checkPermission(fragment.requireContext())
        if (!position)
            if (item.downloadStatus == 0) fragment.viewModel.startDownload(
                item
            )
    }
}
