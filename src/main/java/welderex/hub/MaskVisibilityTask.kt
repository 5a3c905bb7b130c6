/*
 * Shows or hides a word page's mask indicator view and, when the page is inside a
 * WordPagesActivity, logs the change and launches a coroutine that sets the view pager's swipe
 * input on the main dispatcher before running the hide-web-dialog action.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.HideWebDialogAction
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.log.api.WelderexLogApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MaskVisibilityTask(
    val owner: WordPageFragment,
    val isVisible: Boolean,
) : Runnable {
    override fun run() {
        val view = owner.findCachedView(R.id.mask_recycle_view_word_indicator)
        ViewVisibilityUtils.setViewVisible(view, isVisible)
        val activity = owner.activity as? WordPagesActivity
        if (activity != null) {
            val hideAction = HideWebDialogAction(owner)
            WelderexLogApi.error(activity.logTag(), "onWebDialogShow() show=$isVisible")
            activity.launch {
                // Showing the mask turns pager swiping off; hiding it turns swiping back on.
                withContext(Dispatchers.Main, setViewPagerInputEnabled(activity, isVisible))
                hideAction()
            }
        }
    }
}
