package welderex.hub

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * The one-click page's "other way" link (tv_switch_mobile_bind): with a third-party account waiting
 * for a mobile number it opens the bind-mobile page, otherwise the full sign-on page. kind is the
 * caller's dispatcher kind (2), kept for its call.
 */
class OtherLoginClickListener(
    private val activity: Activity,
    private val pageTitle: String?,
    private val kind: Int,
    private val nextIntent: Intent?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!SignInHelper.openId.isNullOrEmpty()) {
            SignInHelper.bindMobileWithWelderex(activity, nextIntent)
        } else {
            SignInHelper.signInWithWelderex(activity, pageTitle, null, nextIntent, null, null)
        }
    }
}
