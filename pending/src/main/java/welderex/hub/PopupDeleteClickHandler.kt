/*
 * Handles a tap on the popup's delete entry. The popup is always closed first, and then one of two
 * paths runs: an authorization check, or a check of the current selection before batch mode is
 * left.
 */
package welderex.hub

import android.view.View
import android.widget.PopupWindow
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import kotlin.jvm.internal.Lambda

class PopupDeleteClickHandler(
    private val window: PopupWindow,
    private val activity: LessonUnitListActivity
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        window.dismiss()
        // A list that needs purchase never reaches the selection check; the authorization call
        // runs instead.
        if (LessonUnitListActivity.needsPurchase(activity)) {
            LessonHub.checkAuthorizeWithCallback(true)
            return
        }
        // The search stops at the first key whose mapped index is selected, so one selected item
        // is enough. An empty map, or a map with nothing selected, gives null and leads to the
        // toast.
        val kcId = activity.viewModel.kcIdIndexMap.keys.firstOrNull {
            activity.viewModel.selectionState.isSelected(activity.viewModel.kcIdIndexMap[it])
        }
        if (kcId == null) {
            WelderexAppUiApi.showToast(R.string.prompt_delete_option_empty)
        } else {
            activity.setBatchMode(false, true)
        }
    }
}
