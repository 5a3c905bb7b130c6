package welderex.hub

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * The one-click page's "other number" link (tv_switch_mobile_login): with a third-party account
 * waiting for a mobile number it opens the bind-mobile page, otherwise the sign-on page with the
 * page title and default account, as ContextIntentClickListener does.
 */
class ShanYanLoginClickListener(
    private val activity: Activity,
    private val pageTitle: String?,
    private val defaultUserId: String?,
    private val nextIntent: Intent?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!SignInHelper.openId.isNullOrEmpty()) {
            SignInHelper.bindMobileWithWelderex(activity, nextIntent)
        } else {
            SignInHelper.signInWithWelderex(activity, pageTitle, defaultUserId, nextIntent, null, null)
        }
    }
}
