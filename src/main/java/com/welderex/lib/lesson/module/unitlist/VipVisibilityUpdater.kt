/*
 * Updates the pay UI only when LessonHub reports the lesson authorized and a lessonConfig exists.
 * With VIP granted, it hides the whole pay include and refreshes the current page; otherwise it
 * hides only the VIP buy button.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.View
import com.welderex.lib.lesson.databinding.ActivityLessonUnitListBinding
import welderex.hub.LessonHub

/** VIP支付按钮可见性 Lambda */
internal class VipVisibilityUpdater(
    private val activity: LessonUnitListActivity
) : () -> Unit {
    override fun invoke() {
        if (LessonHub.isAuthorizeGrant(activity.viewModel.lessonId)) {
            LessonHub.lessonConfig?.let { config ->
                if (config.isVipGrant) {
                    // The authorized flag is refreshed before the current fragment's adapter
                    // refresh, so that refresh sees the new value.
                    activity.viewModel.authorized = LessonHub.checkAuthorize(false)
                    (activity.binding as ActivityLessonUnitListBinding).includePay.root.visibility = View.GONE
                    activity.pagerAdapter.currentFragment?.refreshAdapter()
                } else {
                    (activity.binding as ActivityLessonUnitListBinding).includePay.tvVipBuy.visibility =
                        View.GONE
                }
            }
        }
    }
}
