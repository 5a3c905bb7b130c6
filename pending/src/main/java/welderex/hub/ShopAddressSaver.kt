/*
 * Saves a shop address and reports the outcome to `onResult` on the main thread. When `addressId`
 * is set, the stored row is loaded, overwritten with the constructor values and sent to the server
 * through `requestAddress`. On success it is written back locally with a fresh timestamp; on
 * failure the server message is shown as a toast. With no id, the save is handed to
 * `repo.saveAddress`, whose Boolean becomes the result. `save` suspends, so it must run in a
 * coroutine, and the database calls happen on whatever dispatcher the caller uses.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import com.welderex.shop.pojo.ShopAddressInfo
import com.welderex.shop.pojo.ShopAddressInfoDao
import com.welderex.shop.pojo.ShopAddressRspInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ShopAddressSaver(
    private val addressId: String?,
    private val repo: AddressViewModel,
    private val receiverName: String?,
    private val mobile: String?,
    private val province: String?,
    private val city: String?,
    private val area: String?,
    private val details: String?,
    private val isDefault: Boolean,
    private val onResult: (Boolean) -> Unit
) {
    suspend fun save() {
        val success = if (!addressId.isNullOrEmpty()) {
            // If no row is stored for this id, `getData` yields null, nothing is sent, and the
            // result is false.
            val addressEntity = ShopDbHolder.instance.shopAddressInfoDao().getData(addressId = addressId)?.apply {
                address_id = addressId
                name = receiverName
                mob = this@ShopAddressSaver.mobile
                this.province = this@ShopAddressSaver.province
                this.city = this@ShopAddressSaver.city
                this.area = this@ShopAddressSaver.area
                this.details = this@ShopAddressSaver.details
                setDefaultAddress(if (isDefault) 1 else 0)
            }
            if (addressEntity != null) {
                requestAddress(addressEntity).run {
                    if (isSuccess()) {
                        // `removeDefaultAddress` runs before `saveData`, so whatever it clears
                        // can't include the row written just after.
                        if (addressEntity.defaultAddress == 1) {
                            ShopDbHolder.instance.shopAddressInfoDao().removeDefaultAddress()
                        }
                        val dao: ShopAddressInfoDao = ShopDbHolder.instance.shopAddressInfoDao()
                        addressEntity.updated = WelderexAppEnvApi.getTs()
                        dao.saveData(addressEntity)
                        true
                    } else {
                        // The toast shows the response message, which is the no-network text when
                        // `requestAddress` fell back.
                        WelderexAppUiApi.showToast(getMsg())
                        false
                    }
                }
            } else {
                false
            }
        } else {
            // A new address has no stored row to load, so creation goes wholly through the view
            // model.
            repo.saveAddress(receiverName, mobile, province, city, area, details, isDefault)
        }

        // Ensure UI callback runs on Main
        withContext(Dispatchers.Main) {
            onResult(success)
        }
    }

    /**
     * Posts the address and returns a non-null response in all cases. A failure of any kind,
     * including a thrown exception, ends in the fallback built at the bottom.
     */
    private fun requestAddress(shopAddressInfo: ShopAddressInfo): ShopAddressRspInfo {
        val url = WelderexAppEnvApi.buildAboutUrl(AboutApi, "mall.", "malladdress.php?")
        try {
            WelderexLogApi.debug(
                RequestLimiter.getTag(),
                "jsonBeanRequest() T::class.java=${ShopAddressRspInfo::class.java} must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]"
            )
            val userInfo: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
            val jsonBody = JSONObject()
            // A uid of "0" or an empty uid counts as logged out, so the body then carries no uid,
            // auth or mob.
            if (userInfo != null && !userInfo.uid.isNullOrEmpty() && userInfo.uid != "0") {
                jsonBody.put("uid", userInfo.uid)
                jsonBody.put("auth", userInfo.auth)
                jsonBody.put("mob", userInfo.mobile)
            }

            // Without a client id no request is made and the fallback response is returned
            val cid = RequestLimiter.getCid()
            if (!cid.isNullOrEmpty()) {
                jsonBody.put("cid", cid)
                AboutApi.appendCommonParams(jsonBody)
                // The address fields go in after the common params, so any key both write takes
                // its value from the address.
                AddressParamsBuilder(shopAddressInfo).invoke(jsonBody)
                val cdata = jsonBody.toString()

                // The checks run in order: empty URL, then the call limiter, then protocol
                // consent. The first that fails gives null and no network call is made.
                val response: ShopAddressRspInfo? = when {
                    url.isNullOrEmpty() -> null
                    !RequestLimiter.onApiCallLimitedCheck(url) -> {
                        WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                        null
                    }
                    !WelderexAppEnvApi.isAgreeWelderexProtocol() -> {
                        WelderexLogApi.wLog("[protocol] user has not agreed to the acme privacy policy. url=$url")
                        null
                    }
                    else -> {
                        val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
                        if (sdata.isNullOrEmpty()) {
                            null
                        } else {
                            try {
                                // A parse error is caught by `runCatching`, logged with the raw
                                // text and turned into null. The outer catch only sees errors
                                // thrown while doing that.
                                val result = runCatching {
                                    WelderexAppJsonApi.getMoshi().adapter(ShopAddressRspInfo::class.java).nullSafe()
                                        .fromJson(sdata)
                                }
                                result.exceptionOrNull()?.let {
                                    WelderexLogApi.exception(
                                        "WelderexAppJsonApi",
                                        it,
                                        "fromJson() jsonStr=$sdata type=${ShopAddressRspInfo::class.java}"
                                    )
                                }
                                result.getOrNull()
                            } catch (e: Exception) {
                                WelderexLogApi.eLog("${RequestLimiter.getTag()}->requestServerData() url=$url cdata=$cdata sdata=$sdata")
                                WelderexLogApi.exception(RequestLimiter.getTag(), e)
                                null
                            }
                        }
                    }
                }
                // Only a parsed, non-null response is counted against the limiter; blocked or
                // failed calls are not.
                if (response != null) {
                    RequestLimiter.onApiCalled(url)
                }

                // A response that is not an `AppBaseRequestBean` skips the state check and drops
                // to the fallback.
                val bean = response as? AppBaseRequestBean
                if (bean != null) {
                    if (bean.state != -1) {
                        return response
                    }
                    // State -1 means the local clock is off: take the server time
                    WelderexAppEnvApi.setServertime(bean.servertime?.toLongOrNull() ?: 0L)
                    WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
                }
            }
        } catch (e: Exception) {
            RequestLogHelper.logException(RequestLimiter, WelderexLogApi, e)
        }

        // The fallback needs a no-argument constructor on `ShopAddressRspInfo`; its state -17
        // marks it as locally made.
        val fallback = ShopAddressRspInfo::class.java.newInstance()
        fallback.state = -17
        BeanMessageHelper.setMessage(AppBaseApplication, R.string.hub_prompt_no_network, fallback)
        return fallback
    }
}
