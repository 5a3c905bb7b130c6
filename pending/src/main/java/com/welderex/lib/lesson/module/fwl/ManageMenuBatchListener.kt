/*
 * Handles the batch item of the unit list's manage popup. It closes the popup and sends
 * unauthorized users of a paid lesson to the authorization check. It opens the batch panel only
 * when the current fragment's adapter holds at least one downloaded media item; otherwise it shows
 * a toast.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import android.view.View
import android.widget.PopupWindow
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.lesson.api.LessonGlobals
import com.welderex.lib.lesson.api.LessonOpenHelper
import welderex.hub.LessonStrings

internal class ManageMenuBatchListener(
    private val popWindow: PopupWindow,
    private val activity: LessonUnitListActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        popWindow.dismiss()
        // A null config, or a free one, skips the authorization gate entirely.
        if (LessonGlobals.lessonConfig?.isFree() == false) {
            if (!activity.viewModel.isAuthorized) {
                LessonOpenHelper.checkLessonAuthorized(true)
                return
            }
        }
        val fragment = activity.getCurrentFragment()
        val list = fragment?.adapter?.items
        // Look for at least one downloaded media item before entering this mode
        var have = false
        // With no fragment or no adapter items, have stays false and the empty toast is shown.
        if (fragment != null && list != null) {
            for (info in list) {
                // Type 100 items are judged by their parent lesson bean, type 200 items by
                // themselves, and type 300 items by any of their children; other types never
                // match.
                if (info.beanType == 100) {
                    val bean = info.parentLessonBean
                    if (bean != null && LessonUnitListFragment.isMediaType(bean) && fragment.isDownloaded(bean)) {
                        have = true
                        break
                    }
                } else if (info.beanType == 200) {
                    if (LessonUnitListFragment.isMediaType(info) && fragment.isDownloaded(info)) {
                        have = true
                        break
                    }
                } else if (info.beanType == 300) {
                    // A null children list counts as no match.
                    val has = info.children?.any { LessonUnitListFragment.isMediaType(it) && fragment.isDownloaded(it) } == true
                    if (has) {
                        have = true
                        break
                    }
                }
            }
        }
        if (!have) {
            WelderexAppUiApi.showToast(LessonStrings.prompt_delete_option_empty)
        } else {
            // These arguments differ from the delete listener's (true, false), which selects the
            // other panel state.
            activity.updateBuyPanel(false, true)
        }
    }
}
