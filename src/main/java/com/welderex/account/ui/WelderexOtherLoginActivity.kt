// The account module's third-party sign-in screen: no sign-in SDK (QQ, WeChat, Weibo, Huawei, Honor) is available, so every channel answers "not available" and the page closes cancelled.
package com.welderex.account.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.welderex.log.api.WelderexLogApi

class WelderexOtherLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channel = intent.getStringExtra("extra_other_login_channel")
        WelderexLogApi.error(TAG, "other login channel=$channel: sign-in SDK not available")
        Toast.makeText(this, "该登录方式暂不可用", Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val TAG = "WelderexOtherLoginActivity"

        /** Result of a platform SDK sign-in (type 0 QQ, 1 Weibo, 3 Huawei, 7 Honor); none can arrive here. */
        @JvmStatic
        fun loginWithPlatform(activity: WelderexOtherLoginActivity, type: Int, openId: String?, alias: String?, headImgUrl: String?) {
            WelderexLogApi.error(TAG, "loginWithPlatform(type=$type) sign-in not available")
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        /** Result of the WeChat sign-in (type 2); none can arrive here. */
        @JvmStatic
        fun handleThirdLogin(activity: WelderexOtherLoginActivity, type: Int, openId: String?, nickname: String?, headImgUrl: String?) =
            loginWithPlatform(activity, type, openId, nickname, headImgUrl)
    }
}
