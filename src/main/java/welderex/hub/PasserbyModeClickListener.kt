package welderex.hub

import android.view.View
import com.welderex.account.ui.WelderexSignOnActivity

/**
 * The sign-on page's "passerby mode" button: leaves the login flow without signing in, closing the
 * one-key auth page behind it and this page. kind is the caller's dispatcher kind (2), kept for its call.
 */
class PasserbyModeClickListener(
    private val activity: WelderexSignOnActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SignInHelper.resetAuthState()
        activity.finish()
    }
}
