/*
 * Shows a bottom sheet of share targets and turns a tap into a channel code string that goes to
 * the optional shareListener, after which the sheet closes. Everything is built in init: the
 * layout is inflated, the collapsed height is set, one click handler is attached to all five rows,
 * and the Weibo row is hidden when no id is configured.
 */
package cn.telleto.android.digitize.module.lesson.popup

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import welderex.hub.AppConfig
import welderex.hub.ScreenUtils
import welderex.hub.StringCallback2

class ShareChannelBottomDialog (activity: BaseActivity) : BottomSheetDialog(activity), View.OnClickListener {

    var shareListener: StringCallback2? = null

    /**
     * Read from AppConfig on first access, which happens inside init when the Weibo row's
     * visibility is decided.
     */
    private val wbAppId by lazy { AppConfig.getString("WEIBO_ID") }

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_common_share_chanel, null)
        setContentView(view)
        // The BottomSheetBehavior sits on the content view's parent container, and 120dp is how
        // much of the sheet shows when collapsed.
        BottomSheetBehavior.from(view.parent as View).peekHeight = ScreenUtils.dpToPx(context, 120f)
        findViewById<LinearLayout>(R.id.share_by_friends)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_by_qq)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_by_qzone)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_by_sina)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_by_weixin)!!.setOnClickListener(this)

        // Weibo sharing is only offered when a Weibo app id is configured
        findViewById<LinearLayout>(R.id.share_by_sina)!!.visibility = if(wbAppId.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun sendChannel(channel: String) {
        shareListener?.deliver(channel)
        // Dismisses even when no listener is set, so any recognised tap closes the sheet.
        dismiss()
    }

    // Channel codes: 0 moments, 1 wechat friends, 2 qzone, 3 qq, 4 weibo
    override fun onClick(v: View?) {
        // A null view or any other id sends nothing and leaves the sheet open.
        when(v?.id){
            R.id.share_by_friends -> sendChannel("0")
            R.id.share_by_weixin -> sendChannel("1")
            R.id.share_by_qq -> sendChannel("3")
            R.id.share_by_qzone -> sendChannel("2")
            R.id.share_by_sina -> sendChannel("4")
        }
    }
}
