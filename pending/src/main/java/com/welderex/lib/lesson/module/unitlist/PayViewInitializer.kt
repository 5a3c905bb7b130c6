/*
 * When invoked, stores the authorisation check's result on the activity's view model, hides the
 * purchase bar if authorised, and then starts the data load either way.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.View
import welderex.hub.LessonHub

class PayViewInitializer(private val activity: LessonUnitListActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            viewModel.isAuthorized = LessonHub.checkAuthorize(false)
            if (viewModel.isAuthorized) {
                // 已授权时隐藏购买栏
                binding.includePay.root.visibility = View.GONE
            }

            viewModel.loadData()
        }
    }
}
