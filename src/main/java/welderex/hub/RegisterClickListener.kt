package welderex.hub

import android.content.Intent
import android.view.View
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.account.ui.WelderexSignUpActivity

/**
 * Opens the sign-up screen from the sign-on toolbar. A finished sign-up answers RESULT_OK, on
 * which the sign-on screen closes (request 10001 in its onActivityResult).
 */
class RegisterClickListener(private val activity: WelderexSignOnActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivityForResult(Intent(activity, WelderexSignUpActivity::class.java), 10001)
    }
}
