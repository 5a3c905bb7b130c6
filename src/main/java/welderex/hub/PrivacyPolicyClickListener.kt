package welderex.hub

import android.view.View
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.policy.api.WelderexUserPolicyApi

/** Opens the privacy policy page of the app from the sign-on screen's privacy line. */
class PrivacyPolicyClickListener(private val activity: WelderexSignOnActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        WelderexUserPolicyApi.showUserPrivacyPolicy(activity, WelderexAppEnvApi.atypeId.toString())
    }
}
