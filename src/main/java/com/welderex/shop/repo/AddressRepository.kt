// The shop module's address repository: addresses kept on the mall server (malladdress.php) and mirrored locally.
package com.welderex.shop.repo

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.shop.pojo.ShopAddressInfo
import com.welderex.shop.pojo.ShopAddressInfoDao
import com.welderex.shop.pojo.ShopAddressRspInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import welderex.hub.ApiUrls

/**
 * Singleton that keeps addresses on the mall server and in a local DAO. Every server call goes
 * through request, and each method that writes to the DAO does so only after the server reports
 * success.
 */
object AddressRepository {

    /**
     * The DAO is built on first access rather than when the object loads, so
     * AppBaseApplication.application is only read at that moment.
     */
    private val daoInstance by lazy { ShopAddressInfoDao(AppBaseApplication.application) }

    /**
     * addressDao and dao hand out the same lazily built instance, so callers may use either name.
     */
    @JvmStatic
    fun addressDao(): ShopAddressInfoDao = daoInstance

    @JvmStatic
    fun dao(): ShopAddressInfoDao = daoInstance

    /** Loads the list from the server and mirrors it locally; the local list when the request fails. */
    suspend fun fetchAddressList(): List<ShopAddressInfo> = withContext(Dispatchers.IO) {
        // The fill block is empty, so only the login fields and the action are sent.
        val rsp = request("getaddress") {}
        val list = rsp.list
        // A successful reply without a list is handled like a failed one, and the locally stored
        // list is returned instead.
        if (rsp.isSuccess && list != null) {
            daoInstance.saveDataList(list)
            list
        } else {
            daoInstance.getDataList()
        }
    }

    suspend fun add(info: ShopAddressInfo): Boolean = withContext(Dispatchers.IO) {
        val rsp = request("addaddress") { put(it, info) }
        val id = rsp.address_id
        // A success without an address_id counts as a failure: the server message is shown as a
        // toast and nothing is saved locally.
        if (!rsp.isSuccess || id.isNullOrEmpty()) {
            WelderexAppUiApi.showToast(rsp.msg)
            return@withContext false
        }
        // The server id and current uid are written into the caller's own info object, so the
        // caller sees them after the call.
        info.address_id = id
        info.uid = WelderexAppAccountApi.currentLoginUserUid
        // removeDefaultAddress runs before saveData, so the address being saved keeps its default
        // flag after the old default is cleared.
        if (info.defaultAddress == 1) daoInstance.removeDefaultAddress()
        daoInstance.saveData(info)
        true
    }

    suspend fun update(info: ShopAddressInfo): Boolean = withContext(Dispatchers.IO) {
        val rsp = request("updateaddress") { put(it, info) }
        if (!rsp.isSuccess) {
            WelderexAppUiApi.showToast(rsp.msg)
            return@withContext false
        }
        // This uses the same order as add: clear the local default first, then save the edited
        // address.
        if (info.defaultAddress == 1) daoInstance.removeDefaultAddress()
        daoInstance.saveData(info)
        true
    }

    suspend fun remove(addressId: String?): Boolean = withContext(Dispatchers.IO) {
        // A null or empty id returns false at once, with no request and no toast.
        if (addressId.isNullOrEmpty()) return@withContext false
        val rsp = request("deladdress") { it.put("address_id", addressId) }
        if (!rsp.isSuccess) {
            WelderexAppUiApi.showToast(rsp.msg)
            return@withContext false
        }
        // The local row is removed only after the server confirms the delete.
        daoInstance.remove(addressId)
        true
    }

    /**
     * The default key is sent only when defaultAddress is 1, so a non-default address sends no key
     * at all. address_id is sent only when present, which leaves it out for a new address in add.
     */
    private fun put(json: JSONObject, info: ShopAddressInfo) {
        json.put("name", info.name)
        json.put("mob", info.mob)
        json.put("province", info.province)
        json.put("city", info.city)
        json.put("area", info.area)
        json.put("details", info.details)
        if (info.defaultAddress == 1) json.put("default", 1)
        if (!info.address_id.isNullOrEmpty()) json.put("address_id", info.address_id)
    }

    /**
     * Each call builds a freshly signed URL with the current WelderexAppEnvApi.ts. When no user is
     * logged in, uid and auth are left out. fill runs after action is put, so it could replace any
     * of these keys.
     */
    private fun request(action: String, fill: (JSONObject) -> Unit): ShopAddressRspInfo {
        val url = ApiUrls.ApiRequestHelper.buildSignedUrl("mall.", "malladdress.php?", WelderexAppEnvApi.ts)
        // The public methods call this inside withContext(Dispatchers.IO); request itself does not
        // change threads.
        return WelderexAppRequestApi.jsonBeanRequest(url, ShopAddressRspInfo::class.java) { json ->
            WelderexAppAccountApi.getLoginUserInfo()?.let { user ->
                json.put("uid", user.uid)
                json.put("auth", user.auth)
            }
            json.put("action", action)
            fill(json)
        }
    }
}
