package welderex.hub

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.robot.adapter.RobotChatListAdapter
import cn.telleto.android.digitize.module.robot.ui.RobotChatListFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi

class RobotChatLinkSpan(
    val urlSpan: URLSpan, val adapter: RobotChatListAdapter, val position: Int
) : ClickableSpan() {
    /**
     * The literal string "null" shows a toast. Link URLs open word info with source 14. Anything
     * else goes to the fragment for this position, or is ignored when no pendingJob is set.
     */
    override fun onClick(widget: View) {
        val url = urlSpan.url
        if (url == "null") {
            WelderexAppUiApi.showToast(R.string.word_query_not_exist)
        } else if (UrlPatterns.isLinkUrl(url)) {
            val context = RobotChatListAdapter.contextOf(adapter)
            if (context is BaseActivity) {
                BaseActivity.openWordInfo(
                    context as BaseActivity?,
                    url,
                    14
                )
            }
        } else {
            val robotFragmentDataBean = adapter.pendingJob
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
