/*
 * Adds the request fields to a JSONObject when invoked as a (JSONObject) -> Unit: a cert when the
 * order is authorized, the grant, an optional getinfo act, and the user id with its auth.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppOrderInfo
import org.json.JSONObject

class AuthParamsBuilder(
    private val uid: String?,
    private val auth: String?,
    private val isGetInfo: Boolean,
) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        val orderInfo: AppOrderInfo? = WelderexAppAuthApi.getOrderInfo(WelderexAppEnvApi.appGrant)
        if (WelderexAppAuthApi.isAuthorize(orderInfo)) {
            cdata.put("cert", orderInfo!!.cert)
        }
        cdata.put("grant", WelderexAppEnvApi.appGrant)
        if (isGetInfo) {
            cdata.put("act", "getinfo")
        }
        // Empty, null or "0" uids add neither field. For uid "12" with a null auth, org.json's put
        // removes the "auth" key.
        if (!uid.isNullOrEmpty() && uid != "0") {
            cdata.put("uid", uid)
            cdata.put("auth", auth)
        }
    }
}
