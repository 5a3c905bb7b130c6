/*
 * When invoked, shows the word-page guide and the toolbar mask on the given WordPagesActivity. It
 * clears the activity's show-guide flag and sets ClickDispatcher5 with argument 1 as the guide's
 * click handler.
 */
package welderex.hub

import android.view.View
import android.widget.LinearLayout
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ShowGuideAction(private val activity: WordPagesActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<LinearLayout>(R.id.ll_word_page_guide).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.toolbar_mask).visibility = View.VISIBLE
        // Recorded as shown, so later page loads do not show the guide again.
        activity.shouldShowWordPageGuideView = false
        activity.findViewById<LinearLayout>(R.id.ll_word_page_guide).setOnClickListener(
            ClickDispatcher5(activity, 1)
        )
    }
}
