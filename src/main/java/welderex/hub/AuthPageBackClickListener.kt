package welderex.hub

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * The back button of the one-click sign-in page (SignInHelper.configureShanYanPage): closes the
 * page. The page's values and views are the ones its setup hands over; the close needs none of them.
 */
class AuthPageBackClickListener(
    private val isMobileBinding: Boolean,
    private val nextIntent: Intent?,
    private val activity: Activity,
    private val titleView: TextView,
    private val pageTitle: String?,
    private val backView: ImageView,
    private val otherLoginRoot: FrameLayout,
    private val bindMobileView: TextView,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SignInHelper.resetAuthState()
    }
}
