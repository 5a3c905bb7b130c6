/*
 * Returns the view model's supportDownload flag on each call, so callers read the current value
 * rather than one captured at construction.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import welderex.hub.Function0

class SentenceSupportDownloadProvider(private val fragment: LessonUnitListFragment) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return fragment.viewModel.supportDownload
    }

}
