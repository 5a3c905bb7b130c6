/*
 * Closes the lesson unit list screen when its view is tapped.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View

/**
 * 关闭页面的点击监听器
 *
 * 逻辑：直接调用 finish()，关闭当前 Activity
 */
class FinishClickListener(private val activity: LessonUnitListActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        // finish() only requests closing; the activity ends later.
        activity.finish()
    }
}
