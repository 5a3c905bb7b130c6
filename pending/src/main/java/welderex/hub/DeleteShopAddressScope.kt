/*
 * Deletes a saved shipping address on the server and, if the server succeeds, from the local
 * address store, then reports the outcome to a Boolean callback. Invoking the scope hands a
 * request block to the owner's launchRequest. The block builds a JSON cdata payload from the login
 * identity, the cid, the shared shop parameters and the address parameters, sends it, parses the
 * reply and turns it into a success flag. Any path without a usable reply ends in a synthetic
 * failure bean whose message is shown as a toast.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import com.welderex.shop.pojo.ShopAddressRspInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.json.JSONObject

/**
 * 删除收货地址作用域 - 根据 addressId 删除收货地址
 */
class DeleteShopAddressScope(
    @JvmField val owner: RequestScopeOwner,
    @JvmField val addressId: String,
    @JvmField val callback: (Boolean) -> Unit
) {
    /**
     * The Boolean returned by the block reaches the callback through onResult, and a null result
     * is reported as false.
     */
    operator fun invoke() = owner.launchRequest(onResult = { callback.invoke(it ?: false) }) {
        // The address parameters are applied to the payload only after the cid and the shared shop
        // parameters are in place.
        val cdataParams = DeleteAddressParams(addressId)
        val url = buildApiUrl(WelderexAppEnvApi.Companion, ShopApiConfig.Companion, "mall.", "malladdress.php?")
        // rspInfo holds whatever reply was parsed, while validRsp is set only for a reply whose
        // state is not -1. Both stay null on every early exit or exception, which later produces
        // the -17 failure bean.
        var rspInfo: ShopAddressRspInfo? = null
        var validRsp: ShopAddressRspInfo? = null
        try {
            WelderexLogApi.debug(
                ApiRequestHelper.logTag(),
                "jsonBeanRequest() T::class.java=${ShopAddressRspInfo::class.java}" +
                        " must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]"
            )
            val loginUserInfo = WelderexAppAccountApi.loginUserInfo
            val cdataJson = JSONObject()
            // Identity fields are added only for a logged-in user whose uid is non-empty and not
            // "0". Otherwise the request goes out without uid, auth and mob.
            if (loginUserInfo != null) {
                val uid = loginUserInfo.uid
                if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                    cdataJson.put("uid", loginUserInfo.uid)
                    cdataJson.put("auth", loginUserInfo.auth)
                    cdataJson.put("mob", loginUserInfo.mobile)
                }
            }
            val cid = ApiRequestHelper.getCid()
            // Without a cid nothing is sent and validRsp stays null, so the deletion ends as the
            // no-network failure.
            if (!cid.isNullOrEmpty()) {
                cdataJson.put("cid", cid)
                ShopApiConfig.appendParams(cdataJson)
                cdataParams.invoke(cdataJson)
                val cdata = cdataJson.toString()
                if (!url.isNullOrEmpty()) {
                    // A call refused by the call-limit check is treated the same as a missing
                    // reply.
                    if (!ApiRequestHelper.onApiCallLimitedCheck(url)) {
                        WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                        rspInfo = null
                    } else if (WelderexAppEnvApi.isAgreeWelderexProtocol) {
                        val rspClass: Class<*> = ShopAddressRspInfo::class.java
                        if (rspClass == ByteArray::class.java) {
                            val buffer = WelderexRequestClient.requestNetBuffer(url, cdata, true, true)
                            rspInfo = buffer as? ShopAddressRspInfo
                        } else {
                            val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
                            if (!sdata.isNullOrEmpty()) {
                                if (rspClass == String::class.java) {
                                    rspInfo = (sdata as Any) as? ShopAddressRspInfo
                                } else {
                                    try {
                                        if (sdata.isNotEmpty()) {
                                            // runCatching keeps a malformed JSON reply from
                                            // throwing: the error is logged and getOrNull leaves
                                            // rspInfo null. nullSafe lets a literal JSON null
                                            // parse to null.
                                            val parsed = runCatching {
                                                WelderexAppJsonApi.moshi.adapter(ShopAddressRspInfo::class.java)
                                                    .nullSafe()
                                                    .fromJson(sdata)
                                            }
                                            parsed.exceptionOrNull()?.let { e ->
                                                WelderexLogApi.exception(
                                                    "WelderexAppJsonApi",
                                                    e,
                                                    "fromJson() jsonStr=$sdata type=${ShopAddressRspInfo::class.java}"
                                                )
                                            }
                                            rspInfo = parsed.getOrNull()
                                        } else {
                                            rspInfo = null
                                        }
                                    } catch (e: Exception) {
                                        WelderexLogApi.eLog(
                                            ApiRequestHelper.logTag() + "->requestServerData() url=" + url +
                                                    " sdata=" + sdata
                                        )
                                        WelderexLogApi.exception(ApiRequestHelper.logTag(), e)
                                        rspInfo = null
                                    }
                                }
                            } else {
                                rspInfo = null
                            }
                        }
                        // Only calls that produced a parsed reply are counted by recordApiCall.
                        if (rspInfo != null) {
                            ApiRequestHelper.recordApiCall(url)
                        }
                    } else {
                        WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                        rspInfo = null
                    }
                } else {
                    rspInfo = null
                }
                val bean = rspInfo
                if (bean != null) {
                    // A state of -1 is not treated as a result. Its servertime is stored instead,
                    // defaulting to 0 when it is missing or not numeric (for example "abc" gives
                    // 0L), and the reply is dropped, so the deletion reports failure.
                    if (bean.state != -1) {
                        validRsp = bean
                    } else {
                        // state 为 -1 时按服务器时间校准本地时间
                        WelderexAppEnvApi.servertime = bean.servertime?.toLongOrNull() ?: 0L
                        WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed here, and validRsp keeps whatever it held
            // before, normally null.
            logRequestException(ApiRequestHelper.Companion, WelderexLogApi, e)
        }
        // 无有效结果时返回带无网络提示的失败结果
        val rsp: AppBaseRequestBean = validRsp ?: run {
            // newInstance needs a no-argument constructor on ShopAddressRspInfo. The bean gets
            // state -17 and the no-network message, which is the text the toast in the failure
            // branch then shows.
            val failure: AppBaseRequestBean = ShopAddressRspInfo::class.java.newInstance()
            failure.state = -17
            applyMessageRes(AppBaseApplication.application, R.string.hub_prompt_no_network, failure)
            failure
        }
        // The local row is removed only after the server reports success, keyed by the same
        // addressId. On failure nothing local changes and only the server or fallback message is
        // toasted.
        if (rsp.isSuccess()) {
            ShopAddressRepository.getAddressDao().remove(addressId)
            true
        } else {
            WelderexAppUiApi.showToast(rsp.msg)
            false
        }
    }
}
