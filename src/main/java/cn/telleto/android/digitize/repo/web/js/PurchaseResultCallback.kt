/*
 * Handles the result of a lesson purchase. A successful payment may record the product time, then
 * the page is refreshed, either through updatePage or through a callback method the page named.
 */
package cn.telleto.android.digitize.repo.web.js

import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo

import org.json.JSONObject

/**
 * 文件描述：购买结果回调，更新 jsInterface
 */
internal class PurchaseResultCallback(
    private val type: String,
    private val dataType: String,
    private val callbackMethod: String?,
    private val jsInterface: LessonJsInterface,
) : ((AppPurchaseResultInfo) -> Unit) {

    override fun invoke(purchaseResultInfo: AppPurchaseResultInfo) {
        // A failed payment leaves both storage and the page untouched.
        if (purchaseResultInfo.payStatus) {
            // Only type "1" stores the current server time under dataType; other types only notify
            // the page.
            if (type == "1") {
                DBStudyBookApi.saveProductTime(
                    dataType,
                    WelderexAppEnvApi.servertime
                )
            }
            // With no callback name the page gets a plain updatePage call; otherwise the named
            // method receives {"state":"1"}.
            if (callbackMethod.isNullOrEmpty()) {
                jsInterface.callJsMethod(
                    "updatePage"
                )
            } else {
                val json = JSONObject()
                json.put("state", "1")
                jsInterface.callJsMethod(
                    callbackMethod,
                    json
                )
            }
        }
    }

}
