/*
 * Click listener that ignores the clicked view and passes the activity to the view model's
 * onClick.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View
import welderex.hub.Function1

class InitViewClickHandler(private val activity: LessonUnitListActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.viewModel.onClick(activity)
    }
}
