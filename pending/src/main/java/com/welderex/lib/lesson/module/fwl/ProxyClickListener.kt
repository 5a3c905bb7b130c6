/*
 * Reuses the trial button's click handler for another view.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View

/**
 * 代理点击监听器
 *
 * 逻辑：直接触发 binding.trialButton 的点击
 */
class ProxyClickListener(private val activity: LessonUnitListActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        // callOnClick runs only the attached listener, with no sound or accessibility event.
        activity.binding.trialButton.callOnClick()
    }
}
