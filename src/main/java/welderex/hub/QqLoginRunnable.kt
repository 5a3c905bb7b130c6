package welderex.hub

import com.welderex.framework.base.AppBaseActivity

/** Starts the QQ login on the UI thread (SignInHelper.signInWithQQ); its answer goes to QqLoginListener. */
class QqLoginRunnable(
    private val activity: AppBaseActivity,
    private val tencentApi: TencentShareApi,
) : Runnable {
    override fun run() {
        tencentApi.login(activity, SignInHelper.Companion.QqLoginListener(activity, tencentApi))
    }
}
