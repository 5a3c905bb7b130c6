package welderex.hub

import android.content.Intent
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.share.WbShareCallback
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

/**
 * An activity-result listener that hands a Weibo share result to the Weibo API, which reports it
 * here: a toast for success, cancel or error.
 */
class WeiboApiWrapper(private val api: IWBAPI) : (Int, Int, Intent?) -> Unit, WbShareCallback {

    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) api.doResultIntent(data, this)
    }

    override fun onComplete() {
        WelderexAppUiApi.showToast(R.string.hub_share_success)
    }

    override fun onError(error: UiError?) {
        WelderexLogApi.eLog("WeiboApiWrapper->onError() code=${error?.errorCode} message=${error?.errorMessage}")
        WelderexAppUiApi.showToast(R.string.hub_share_error)
    }

    override fun onCancel() {
        WelderexAppUiApi.showToast(R.string.hub_share_cancle)
    }
}
