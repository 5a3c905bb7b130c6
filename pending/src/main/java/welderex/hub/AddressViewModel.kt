/*
 * Saves a new shipping address entered by the user. saveAddress validates the inputs and, on the
 * IO dispatcher, builds one JSON request body from the login credentials, the client id, the
 * common parameters and the address fields. It posts that body to the mall address endpoint and
 * parses the reply with Moshi. Only a successful reply that carries an address id leads to a row
 * in the local address table, and the previous default is cleared first when the new address is
 * the default. The MutableState fields are Compose state for the address screens.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import com.welderex.shop.pojo.LocationAreaInfo
import com.welderex.shop.pojo.ShopAddressInfo
import com.welderex.shop.pojo.ShopAddressRspInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddressViewModel : BaseHubViewModel() {
    val selectedAddress: MutableState<ShopAddressInfo?> = mutableStateOf(null)
    /**
     * Read from the local address table once, when the view model is created; saveAddress writes
     * to the table but does not reassign this state.
     */
    val addresses: MutableState<List<ShopAddressInfo>> = mutableStateOf(ShopAddressDatabase.shopAddressInfoDao().getDataList())
    val currentAddress: MutableState<ShopAddressInfo?> = mutableStateOf(null)
    val locationAreas: MutableState<List<LocationAreaInfo>> = mutableStateOf(listOf())

    /**
     * The checks run in order and stop at the first failure; the first four show a toast, while a
     * missing province, city or district returns false silently.
     */
    suspend fun saveAddress(name: String?, mob: String?, province: String?, cityName: String?, districtName: String?, extField: String?, isDefault: Boolean): Boolean {
        if (name.isNullOrEmpty()) { WelderexAppUiApi.showToast(R.string.parameter_error_name_is_empty); return false }
        if (mob.isNullOrEmpty()) { WelderexAppUiApi.showToast(R.string.parameter_error_mob_is_empty); return false }
        if (extField.isNullOrEmpty()) { WelderexAppUiApi.showToast(R.string.parameter_error_address_is_empty); return false }
        // Details of five characters or fewer are rejected: "Room5" (5 characters) fails, "Room
        // 12" (7) passes.
        if (extField.length <= 5) { WelderexAppUiApi.showToast(R.string.parameter_error_address_short); return false }
        if (province.isNullOrEmpty()) return false
        if (cityName.isNullOrEmpty()) return false
        if (districtName.isNullOrEmpty()) return false
        // The block yields the saved item, or null on any failure, and that nullness alone decides
        // the Boolean result.
        val res = withContext(Dispatchers.IO) {
            val item = ShopAddressInfo()
            item.name = name
            item.mob = mob
            item.province = province
            item.city = cityName
            item.area = districtName
            item.details = extField
            // Kept as a 1/0 flag; the request sends "default" only when it is 1.
            item.defaultAddress = if (isDefault) 1 else 0
            // Adds the address fields to the request data.
            val fillParams: (JSONObject) -> Unit = { params ->
                if (!item.province.isNullOrEmpty()) params.put("province", item.province)
                if (!item.city.isNullOrEmpty()) params.put("city", item.city)
                if (!item.area.isNullOrEmpty()) params.put("area", item.area)
                if (!item.name.isNullOrEmpty()) params.put("name", item.name)
                if (!item.mob.isNullOrEmpty()) params.put("mob", item.mob)
                if (!item.details.isNullOrEmpty()) params.put("details", item.details)
                if (item.defaultAddress == 1) params.put("default", 1)
                if (!item.address_id.isNullOrEmpty()) params.put("address_id", item.address_id)
            }
            val url = buildApiUrl(WelderexAppEnvApi, ApiParams, "mall.", "malladdress.php?")
            val model = run request@{
                try {
                    WelderexLogApi.debug(
                        RequestHelper.logTag(),
                        "jsonBeanRequest() T::class.java=" + ShopAddressRspInfo::class.java.toString()
                                + " must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]"
                    )
                    // Credentials are added only for a logged-in user whose uid is non-empty and
                    // not "0"; otherwise the request goes out without uid and auth.
                    val loginUserInfo = WelderexAppAccountApi.getLoginUserInfo()
                    val cdataJson = JSONObject()
                    if (loginUserInfo != null && !loginUserInfo.uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        cdataJson.put("uid", loginUserInfo.uid)
                        cdataJson.put("auth", loginUserInfo.auth)
                        cdataJson.put("mob", loginUserInfo.mobile)
                    }
                    val cid = RequestHelper.clientId()
                    // Without a client id nothing is sent and control falls through to the
                    // no-network response below.
                    if (!cid.isNullOrEmpty()) {
                        cdataJson.put("cid", cid)
                        ApiParams.appendCommonParams(cdataJson)
                        // This runs after the login fields, and JSONObject.put replaces existing
                        // keys, so the "mob" set from the account's mobile is overwritten by the
                        // address's mob, which validation guarantees is non-empty.
                        fillParams(cdataJson)
                        val cdata = cdataJson.toString()
                        // An empty url, a failed call-limit check or a missing protocol agreement
                        // each give a null response without any network call.
                        val response: ShopAddressRspInfo? = if (url.isNullOrEmpty()) {
                            null
                        } else if (!RequestHelper.checkApiCallLimit(url)) {
                            WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                            null
                        } else if (WelderexAppEnvApi.isAgreeWelderexProtocol) {
                            // Neither the ByteArray nor the String comparison matches
                            // ShopAddressRspInfo, so the reply text is parsed as JSON by the Moshi
                            // branch.
                            val data: ShopAddressRspInfo? = if ((ShopAddressRspInfo::class.java as Class<*>) == ByteArray::class.java) {
                                WelderexRequestClient.requestNetBuffer(url, cdata, true, true) as? ShopAddressRspInfo
                            } else {
                                val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
                                if (sdata.isNullOrEmpty()) {
                                    null
                                } else if ((ShopAddressRspInfo::class.java as Class<*>) == String::class.java) {
                                    sdata as? ShopAddressRspInfo
                                } else {
                                    try {
                                        if (sdata.isNotEmpty()) {
                                            runCatching {
                                                // A parse failure is logged and turns into null
                                                // instead of being thrown.
                                                WelderexAppJsonApi.getMoshi().adapter(ShopAddressRspInfo::class.java).nullSafe().fromJson(sdata)
                                            }.onFailure {
                                                WelderexLogApi.exception(
                                                    "WelderexAppJsonApi", it,
                                                    "fromJson() jsonStr=" + sdata + " type=" + ShopAddressRspInfo::class.java.toString()
                                                )
                                            }.getOrNull()
                                        } else {
                                            null
                                        }
                                    } catch (e: Exception) {
                                        WelderexLogApi.eLog(RequestHelper.logTag() + "->requestServerData() url=" + url + " sdata=" + sdata)
                                        WelderexLogApi.exception(RequestHelper.logTag(), e)
                                        null
                                    }
                                }
                            }
                            // Only calls that produced a parsed response are recorded against the
                            // call limit.
                            if (data != null) {
                                RequestHelper.recordApiCall(url)
                            }
                            data
                        } else {
                            WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                            null
                        }
                        // Any state other than -1 is returned as is. State -1 stores the server
                        // time, or 0 when it is missing or not a number, and then falls through to
                        // the no-network response without retrying.
                        if (response is AppBaseRequestBean) {
                            if (response.state != -1) return@request response
                            WelderexAppEnvApi.setServertime(response.servertime?.toLongOrNull() ?: 0L)
                            WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions anywhere in the request are logged and also end in the no-network
                    // response.
                    logRequestException(RequestHelper, WelderexLogApi, e)
                }
                // Any failed or rejected request ends in a no-network response.
                val bean = ShopAddressRspInfo::class.java.newInstance() as AppBaseRequestBean
                bean.state = -17
                setPromptMessage(AppBaseApplication.application, R.string.hub_prompt_no_network, bean)
                bean as ShopAddressRspInfo
            }
            // A failed state or a missing address id shows the reply's msg and yields null, so
            // nothing is written to the local table.
            if (!model.isSuccess || model.address_id.isNullOrEmpty()) { WelderexAppUiApi.showToast(model.msg); return@withContext null }
            if (item.defaultAddress == 1) {
                // Runs before saveData, so clearing the old default cannot touch the new row.
                ShopAddressDatabase.shopAddressInfoDao().removeDefaultAddress()
            }
            item.uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            // The id comes from the server reply, which the check above has shown to be non-empty.
            item.address_id = model.address_id!!
            // Both timestamps get the same value, because the row is new.
            item.created = WelderexAppEnvApi.ts
            item.updated = WelderexAppEnvApi.ts
            item.defaultAddress = item.defaultAddress
            ShopAddressDatabase.shopAddressInfoDao().saveData(item)
            item
        }
        // True only when the server accepted the address and the row was saved locally.
        return res != null
    }

}
