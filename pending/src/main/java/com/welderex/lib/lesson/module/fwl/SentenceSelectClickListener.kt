/*
 * Flips one item's selected flag and redraws the outer adapter row whose position equals the inner
 * adapter's sectionType.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import android.view.View
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import welderex.hub.Function1

class SentenceSelectClickListener(private val item: LessonChapterInfo.BaseInfo,
                                  private val fragment: LessonUnitListFragment,
                                  private val sentenceAdapter: LessonSentenceAdapter) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // The item is changed in place, so the rebinding row reads the new flag from the same
        // object.
        item.isSelected = !item.isSelected
        fragment.adapter.notifyItemChanged(sentenceAdapter.sectionType)
    }

}
