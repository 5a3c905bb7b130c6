/*
 * Re-checks authorization with the view model's grant and stores the result. Only when authorized
 * does it hide the pay panel and refresh the list fragment's adapter.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.View
import welderex.hub.LessonHub

/**
 * 支付状态更新回调
 */
class PayStateUpdater(
    private val activity: LessonUnitSublistActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.authorized = LessonHub.checkAuthorizeWithCallback(
            false,
            grant = activity.viewModel.grant
        )
        if (activity.viewModel.authorized) {
            // 用户已授权，隐藏支付界面
            activity.binding.includePay.root.visibility = View.GONE
            // 刷新 Fragment 中的列表
            activity.listFragment.refreshAdapter()
        }
    }
}
