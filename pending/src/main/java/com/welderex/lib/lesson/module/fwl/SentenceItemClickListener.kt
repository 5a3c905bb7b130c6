/*
 * Handles a tap on one item row. The tap is ignored in edit mode or when the login check returns
 * true. Otherwise the item opens through openDetail2 when no access checker is set or the adapter
 * reports it accessible. Any other item sends the tap to the hosting activity's purchase flow.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import com.welderex.lib.lesson.module.unitlist.LessonUnitSublistActivity
import android.view.View
import com.welderex.lib.lesson.api.LessonGlobals
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import welderex.hub.Function1

class SentenceItemClickListener(private val isEditMode: Boolean,
                                private val fragment: LessonUnitListFragment,
                                private val item: LessonChapterInfo.BaseInfo,
                                private val sentenceAdapter: LessonSentenceAdapter) : Function1<View, Unit> {

    override fun invoke(it: View) {
        if (isEditMode) {
            return
        }
        if (fragment.viewModel.checkLogin(fragment.requireContext())) {
            return
        }
        // Without an access checker every item is open
        if (LessonGlobals.accessChecker == null) {
            fragment.openDetail2(item)
            return
        }
        if (sentenceAdapter.isAccessible(item)) {
            fragment.openDetail2(item)
            return
        }
        // The purchase action depends on the host type: buyNow(false) or showPurchaseDialog. In
        // any other host the tap does nothing.
        if (fragment.activity is LessonUnitListActivity) {
            (fragment.activity as? LessonUnitListActivity)?.buyNow(false)
        } else if (fragment.activity is LessonUnitSublistActivity) {
            (fragment.activity as? LessonUnitSublistActivity)?.showPurchaseDialog()
        }
    }

}
