/*
 * Handles a tap on one item's download button. If the login check returns true, the tap stops
 * there. Otherwise a download starts only when the item's downloadStatus is 0, so any other status
 * is left alone.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import android.view.View
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import welderex.hub.Function1

class SentenceDownloadClickListener(private val fragment: LessonUnitListFragment,
                                    private val item: LessonChapterInfo.BaseInfo) : Function1<View, Unit> {

    override fun invoke(it: View) {
        if (fragment.viewModel.checkLogin(fragment.requireContext())) {
            return
        }
        if (item.downloadStatus == 0) {
            fragment.viewModel.startDownload(item)
        }
    }

}
