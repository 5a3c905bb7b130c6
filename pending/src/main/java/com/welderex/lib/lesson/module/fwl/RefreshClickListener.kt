/*
 * Click handler that refreshes the buy panel, using the same call as the batch completion hooks.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View

/**
 * 刷新购买面板的点击监听器
 *
 * 逻辑：调用 activity 的 updateBuyPanel
 */
class RefreshClickListener(private val activity: LessonUnitListActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        // The refresh is neither forced nor silent.
        activity.updateBuyPanel(forceRefresh = false, markSilent = false)
    }
}
