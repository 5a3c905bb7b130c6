package welderex.hub

import android.view.Gravity
import android.view.View
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.ui.MicrolessonIndexActivity
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindow
import com.welderex.framework.api.WelderexAppKeyboardApi

/**
 * The toolbar's right button of a page, by [kind]: 3 = UserReviewIndexActivity's "+" (opens the
 * create-review-plan popup), 5 = MicrolessonIndexActivity's search button (enters search mode).
 */
class ToolbarClickListener(private val activity: BaseActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> ReviewPlanEditWindow(activity).showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
            5 -> {
                val page = activity as MicrolessonIndexActivity
                page.binding.searchInputLayoutBd.root.visibility = View.VISIBLE
                page.viewModel.inSearchMode.postValue(true)
                WelderexAppKeyboardApi.showKeyboard(page.binding.searchInputLayoutBd.tvSearchContent)
            }
        }
    }
}
