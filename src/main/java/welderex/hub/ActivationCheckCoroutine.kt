/*
 * Takes the activation code from the view model's title, sends it to the activate.php endpoint and
 * posts the outcome on messageEvent as a ConsumableValue pair. The pair holds 1 with the server
 * message on confirmed activation, and -1 otherwise. requestBean builds a JSON body from the login
 * account, the cid, a fixed grant list and the code. It sends the body only when the call limit
 * and protocol consent allow it. Every path that yields no usable server state ends in a -17
 * no-network result. run is a suspend function and must be called from a coroutine.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.BaseRequestBean
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * Posts the result of the activation check to `messageEvent`.
 */
class ActivationCheckCoroutine(private val input: ToolbarViewModel) {

    suspend fun run() {
        // A null title sends no request and posts -1 with an empty message.
        val ret = input.title.value?.let { requestBean(it) }
        if (ret == null) {
            input.messageEvent.postValue(ConsumableValue(TypedPair(-1, "")))
        } else if (ret.state == 1) {
            // A server state of 1 is not reported as-is: auth is refreshed first and membership is
            // checked again, and only a positive check posts 1.
            WelderexAppRequestApi.auth()
            val appMembershipGrant = WelderexAppEnvApi.appMembershipGrant
            val isAuthorize = WelderexAppAuthApi.isAuthorize(appMembershipGrant, true)
            if (isAuthorize) {
                // requestBean returns a null msg for state 1, so the text posted here is always
                // empty.
                input.messageEvent.postValue(ConsumableValue(TypedPair(1, ret.msg ?: "")))
            } else {
                input.messageEvent.postValue(ConsumableValue(TypedPair(-1, ret.msg ?: "")))
            }
        } else {
            input.messageEvent.postValue(ConsumableValue(TypedPair(-1, ret.msg ?: "")))
        }
    }

    private suspend fun requestBean(activationCode: String): AppBaseRequestBean {
        try {
            val accountInfo = WelderexAppAccountApi.getLoginUserInfo()
            val jsonArray = JSONObject()
            // The uid and auth fields are added only for a logged-in user whose uid is non-empty
            // and not "0". Otherwise the request goes without them.
            if (accountInfo != null && !accountInfo.uid.isNullOrEmpty() && accountInfo.uid != "0") {
                jsonArray.put("uid", accountInfo.uid)
                jsonArray.put("auth", accountInfo.auth)
            }

            //获取CID，可能为空
            val cidKey = WelderexAppRequestApi.getCid()
            // Without a cid nothing is sent, and the caller gets the same -17 code as a network
            // failure.
            if (cidKey.isNullOrEmpty()) {
                val netErrMsg = BaseApplication.application.getString(R.string.no_network)
                return BaseRequestBean(-17, netErrMsg)
            }
            jsonArray.put("cid", cidKey)

            val grantsArray = JSONArray()
            grantsArray.put("2054912")
            jsonArray.put("grants", grantsArray)

            jsonArray.put("code", activationCode)
            ServerUrls.addCommonParams(jsonArray)

            //访问服务器的接口
            val gmdDadecUrl = ServerUrls.buildPayUrl(
                "activate.php?", 
                WelderexAppEnvApi.ts
            )
            val cdata = jsonArray.toString()
            var responseData: String? = null
            if (!gmdDadecUrl.isNullOrEmpty()) {
                // If the call is limited or the protocol is not agreed, responseData stays null
                // and the method falls through to -17.
                if (!HubRequestManager.onApiCallLimitedCheck(gmdDadecUrl)) {
                    WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$gmdDadecUrl")
                } else if (WelderexAppEnvApi.isAgreeWelderexProtocol) {
                    val sdata = WelderexRequestClient.requestNetData(gmdDadecUrl, cdata, true, true)
                    if (!sdata.isNullOrEmpty()) {
                        responseData = sdata
                        // The call is recorded for limiting only after a non-empty reply.
                        HubRequestManager.recordApiCall(gmdDadecUrl)
                    }
                } else {
                    WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$gmdDadecUrl")
                }
            }
           
            if (!responseData.isNullOrEmpty()) {
                val bodyResp = JSONObject(responseData)
                // A reply without "state" is treated like no reply and ends in -17.
                if (!bodyResp.isNull("state")) {
                    val state = bodyResp.optInt("state")
                    val msg = bodyResp.optString("msg")
                    // 从响应中解析 servertime
                    val servertime = bodyResp.optString("servertime")

                    // State -1 applies the server time but returns nothing here, so this call
                    // still ends in -17. Only a later call can use the corrected time.
                    if (state == -1) {
                        //本地时间偏差较大，使用服务器时间
                        AppDataManager.applyServerTime(servertime)
                        WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                    } else if (state == 1) {
                        return BaseRequestBean(1, null)    // 激活成功
                    } else {
                        // Any other state passes the server's own msg through to run, which posts
                        // it with -1.
                        return BaseRequestBean(state, msg) // 激活失败
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a malformed JSON reply, is logged and ends in the -17 result
            // below.
            WelderexLogApi.exception(RequestHelper.logTag(), e)
        }
        val netErrorMsg = BaseApplication.application.getString(R.string.no_network)
        return BaseRequestBean(-17, netErrorMsg)    // 网络未联网的状态码
    }
}
