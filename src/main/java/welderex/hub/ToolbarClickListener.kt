/*
 * Runs a page's toolbar right button action picked by kind, and any other kind does nothing. Kind
 * 5 casts the activity to MicrolessonIndexActivity, so it must be built with that page.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.ui.MemorizeSelectionActivity
import cn.telleto.android.digitize.module.home.ui.MicrolessonIndexActivity
import com.welderex.framework.api.WelderexAppKeyboardApi

/**
 * The toolbar's right button of a page, by [kind]: 3 = UserReviewIndexActivity's "+" (opens the
 * new-review-plan page), 5 = MicrolessonIndexActivity's search button (enters search mode).
 */
class ToolbarClickListener(private val activity: BaseActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> activity.startActivity(Intent(activity, MemorizeSelectionActivity::class.java))
            5 -> {
                // A kind-5 listener on any other activity throws ClassCastException here.
                val page = activity as MicrolessonIndexActivity
                page.binding.searchInputLayoutBd.root.visibility = View.VISIBLE
                // postValue delivers on the main thread later, so observers of inSearchMode see
                // true only after this click returns.
                page.viewModel.inSearchMode.postValue(true)
                WelderexAppKeyboardApi.showKeyboard(page.binding.searchInputLayoutBd.tvSearchContent)
            }
        }
    }
}
