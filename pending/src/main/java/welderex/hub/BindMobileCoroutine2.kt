/*
 * Binds a mobile number with a verification code on the IO dispatcher, then asks the bind-mobile
 * screen to show the result. Because run suspends, it must be called from a coroutine.
 */
package welderex.hub

import com.welderex.account.ui.WelderexBindMobileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindMobileCoroutine2 {
    private val activity: WelderexBindMobileActivity
    private val mobile: String
    private val code: String

    constructor(activity: WelderexBindMobileActivity, mobile: String, code: String) {
        this.activity = activity
        this.mobile = mobile
        this.code = code
    }

    suspend fun run() {
        val worker = BindMobileWorker(mobile, code)
        withContext(Dispatchers.IO) {
            worker.run()
        }
        // This runs only after the IO block finishes, back on the caller's dispatcher rather than
        // the IO thread.
        activity.showBindResult()
    }

    class BindMobileWorker(private val mobile: String, private val code: String) {
        fun run(): Any? {
            RemoteApi.bindMobile(null, mobile, code)
            return RemoteApi.bindResult()
        }
    }
}
