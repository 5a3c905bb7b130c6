package welderex.hub

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.robot.adapter.RobotChatListAdapter
import cn.telleto.android.digitize.module.robot.ui.RobotChatListFragment
import cn.telleto.android.digitize.module.robot.vm.RobotViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi

class RobotChatLinkSpan(
    val urlSpan: URLSpan, val adapter: RobotChatListAdapter, val position: Int
) : ClickableSpan() {
    /**
     * The literal string "null" shows a toast. Dictionary uwids open the word. Anything
     * else goes to the fragment for this position, or is ignored when no pendingJob is set.
     */
    override fun onClick(widget: View) {
        val url = urlSpan.url
        if (url == "null") {
            WelderexAppUiApi.showToast(R.string.word_query_not_exist)
        } else if (RobotViewModel.toDisplayText(url) != url) {
            // A link the dictionary knows as a uwid opens that word, as the twin RobotUrlClickSpan does.
            val context = widget.context
            if (context is BaseActivity) {
                context.openWordByUwid(url, false)
            }
        } else {
            val robotFragmentDataBean = adapter.job
            if (robotFragmentDataBean != null) {
                val chatListFragment = robotFragmentDataBean.fragment as RobotChatListFragment
                chatListFragment.handleLinkClick(position, url)
            }
        }
    }

    /**
     * Not calling super leaves the text colour unchanged and removes the underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
