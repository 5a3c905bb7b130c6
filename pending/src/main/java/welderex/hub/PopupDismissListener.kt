/*
 * Click handler that closes the popup. If the activity needs a purchase, it asks LessonHub for
 * authorization. Otherwise it checks that at least one kcIdIndexMap entry is selected before
 * calling updateSelectionState(false, true), and shows a toast when none is.
 */
package welderex.hub

import android.view.View
import android.widget.PopupWindow
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.lesson.module.unitlist.LessonUnitSublistActivity

internal class PopupDismissListener(
    private val popupWindow: PopupWindow,
    private val activity: LessonUnitSublistActivity
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        popupWindow.dismiss() // 关闭popupWindow
        val activity = this.activity

        if (!LessonUnitSublistActivity.needsPurchase(activity)) {
            val unionMap: Map<String, String> = activity.viewModel.kcIdIndexMap
            var isEmpty = true

            val iterator = unionMap.keys.iterator()
            var element: String? = null

            // Stops at the first key whose mapped index is selected; an empty map leaves element
            // null.
            while (iterator.hasNext()) {
                val bid = iterator.next()
                if (activity.viewModel.selectionState.isSelected(activity.viewModel.kcIdIndexMap[bid])) {
                    element = bid
                    break
                }
            }
            if (null == element) {
                isEmpty = true
            } else {
                isEmpty = false
            }

            // Nothing is selected, so the selection state is left unchanged.
            if (isEmpty) {
                WelderexAppUiApi.showToast(R.string.prompt_delete_option_empty)
                return
            }
            activity.updateSelectionState(false, true)
        } else {
            LessonHub.checkAuthorizeWithCallback(true)
        }
    }
}
