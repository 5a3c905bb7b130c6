// Stand-in for the common-base share-channel picker (module not in the tree): the members its callers use.
package cn.welderex.lib.welderex_lib_common_base.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * Lets the user pick where to share: WeChat friends, WeChat moments, Weibo, QQ or QQ zone. The
 * chosen channel name goes to [channelListener].
 */
class CommonShareChannelDialog(private val context: Context) {

    fun interface OnChannelSelectedListener {
        fun onChannelSelected(channel: String)
    }

    var channelListener: OnChannelSelectedListener? = null

    private val channels = listOf(
        "wechat_friends" to "微信好友",
        "wechat_moments" to "朋友圈",
        "sina_weibo" to "微博",
        "qq" to "QQ",
        "qq_zone" to "QQ空间",
    )

    fun show() {
        AlertDialog.Builder(context)
            .setItems(channels.map { it.second }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                channelListener?.onChannelSelected(channels[which].first)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
