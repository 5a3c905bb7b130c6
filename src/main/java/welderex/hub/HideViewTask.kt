// The sign-in page's hide step: posted onto the auth page root when the other-login area is hidden.
package welderex.hub

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Kind 3 (the one SignInHelper posts) turns [target], a page root, back into the bind-phone page:
 * the other-login area hides, the switch link shows, and the title and back icon are the bind-phone
 * ones, as DelayedViewAction's kind 4 does for the other page root.
 */
class HideViewTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val view = target as View
        view.findViewById<View>(R.id.fl_other_login_root).visibility = View.GONE
        view.findViewById<View>(R.id.tv_switch_mobile_bind).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tv_title).setText(R.string.account_bind_phone)
        view.findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.ic_account_back)
    }
}
