// The app's request data of a new order: what HubRequestManager.createOrder sends to order.php.
package welderex.hub

import org.json.JSONArray
import org.json.JSONObject

/** Puts the order's grants, pay channel, renewal and price choices into the request data; nulls are left out. */
class OrderParamsSetter(
    private val grants: List<String>,
    private val ctype: String,
    private val payType: String?,
    private val renewStatus: Boolean?,
    private val loadedPriceData: JSONArray?,
    private val isHalfYear: Boolean,
    private val computingAuth: String?,
    private val openId: String?
) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        cdata.put("grants", JSONArray(grants))
        cdata.put("ctype", ctype)
        if (!payType.isNullOrEmpty()) cdata.put("pay_type", payType)
        if (renewStatus != null) cdata.put("renew", if (renewStatus) 1 else 0)
        if (loadedPriceData != null) cdata.put("price_data", loadedPriceData)
        cdata.put("half_year", if (isHalfYear) 1 else 0)
        if (!computingAuth.isNullOrEmpty()) cdata.put("computing_auth", computingAuth)
        if (!openId.isNullOrEmpty()) cdata.put("openid", openId)
    }
}
