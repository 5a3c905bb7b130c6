package welderex.hub

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Posted on a one-click page root when it shows the sign-in state (SignInHelper's
 * showOtherLoginComponentWithShanyanPage; the kind DeferredTask 0 and DeferredActionRunner 3 ran):
 * the page title (blank when none), the close icon, the other-login area shown and the switch link
 * hidden. The opposite of [BindPhoneViewTitleAction].
 */
class SignInViewTitleAction(private val root: View, private val pageTitle: String?) : Runnable {
    override fun run() {
        root.findViewById<TextView>(R.id.tv_title).text = if (pageTitle.isNullOrEmpty()) "" else pageTitle
        root.findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.account_ic_title_close)
        root.findViewById<View>(R.id.fl_other_login_root).visibility = View.VISIBLE
        root.findViewById<View>(R.id.tv_switch_mobile_bind).visibility = View.GONE
    }
}
