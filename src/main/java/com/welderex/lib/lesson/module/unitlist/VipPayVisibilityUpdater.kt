/*
 * Acts only when the lesson has an authorize grant and a lesson config exists. With a VIP grant it
 * re-checks authorization, hides the whole pay panel and refreshes the list. Otherwise it hides
 * only the VIP buy button.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.View
import welderex.hub.LessonHub

/**
 * 执行 VIP 状态下 支付界面是否隐藏的检查
 */
class VipPayVisibilityUpdater(
    private val activity: LessonUnitSublistActivity
) : () -> Unit {
    override fun invoke() {
        if (LessonHub.isAuthorizeGrant(activity.viewModel.lessonId)) {
            LessonHub.lessonConfig?.let { config ->
                if (config.isVipGrant) {
                    activity.viewModel.authorized = LessonHub.checkAuthorizeWithCallback(
                        false
                    )
                    activity.binding.includePay.root.visibility = View.GONE
                    activity.listFragment?.refreshAdapter()
                } else {
                    activity.binding.includePay.tvVipBuy.visibility = View.GONE
                }
            }
        }
    }
}
