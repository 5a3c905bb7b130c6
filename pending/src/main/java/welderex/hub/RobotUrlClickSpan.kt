/*
 * Handles taps on chat links: a URL equal to the string "null" shows a not-exist toast, uwid links
 * open through the hosting BaseActivity, and other URLs go with the item position to the adapter's
 * listener, if one is set.
 */
package welderex.hub

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.robot.adapter.RobotChatListAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi

internal class RobotUrlClickSpan(private val span: URLSpan,
                                 private val adapter: RobotChatListAdapter,
                                 private val position: Int) : ClickableSpan() {

    override fun onClick(view: View) {
        //超链接地址为 "null" 时提示不存在
        val url = span.url
        if (url == "null") {
            WelderexAppUiApi.showToast(R.string.word_query_not_exist)
            return
        }

        //能识别为 单词单位/学习卡片 的链接走内部跳转
        if (UwidHelper.isUwid(url)) {
                // Uwid links do nothing when the adapter's context isn't a BaseActivity.
                if (adapter.context is BaseActivity) {
                    (adapter.context as BaseActivity).openWordByUwid(url, false)
                }
        } else {
            adapter.onLinkClickListener?.onLinkClick(position, url)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super isn't called, so only the underline changes and the other paint fields stay as
        // they were.
        ds.isUnderlineText = false
    }
}
