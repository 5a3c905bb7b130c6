package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.lib.lesson.api.LessonOpenHelper

/**
 * 购买按钮点击监听器
 *
 * 逻辑：
 * 1. 若 atypeId == 8027，且课程 ID 在免费列表中（[LessonOpenHelper.isInFreeList]），
 *    则调用 [LessonUnitListActivity.showSingleBuyDialog]
 * 2. 其余情况：调用 [LessonUnitListActivity.buyNow]
 *
 * @param activity 所属的 [LessonUnitListActivity]，持有 viewModel、showSingleBuyDialog()、buyNow() 等
 */
class BuyClickListener(private val activity: LessonUnitListActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        // 检查应用类型（atypeId == 8027）
        if (WelderexAppEnvApi.atypeId == 8027) {
            // 获取当前课程 ID
            val lId = activity.viewModel.lessonId
            // 若课程在免费列表中，弹出单次购买弹窗
            if (LessonOpenHelper.isInFreeList(lId)) {
                activity.showSingleBuyDialog(null)
                // Return so this case never falls through to buyNow. Only an 8027 app with a
                // free-listed lesson gets the dialog.
                return
            }
        }
        // 其他情况
        activity.buyNow(isBuyNow = true)
    }
}
