package welderex.hub

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Posted on the sign-in page's root when it turns into the bind-phone page (DelayedViewAction kind
 * 4): hides the other-login area, shows the switch link, and sets the bind-phone title and back icon.
 */
class BindPhoneViewTitleAction(private val root: View) : Runnable {
    override fun run() {
        root.findViewById<View>(R.id.fl_other_login_root).visibility = View.GONE
        root.findViewById<View>(R.id.tv_switch_mobile_bind).visibility = View.VISIBLE
        root.findViewById<TextView>(R.id.tv_title).setText(R.string.account_bind_phone)
        root.findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.ic_account_back)
    }
}
