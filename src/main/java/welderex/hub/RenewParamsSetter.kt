// The app's request data of a membership renewal: what HubRequestManager.renewMembership sends to renew.php.
package welderex.hub

import org.json.JSONObject

/** Puts the renewal's product, amount and authorization type into the request data; nulls are left out. */
class RenewParamsSetter(
    private val productId: String?,
    private val payAmount: String?,
    private val authType: String?
) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        if (!productId.isNullOrEmpty()) cdata.put("product_id", productId)
        if (!payAmount.isNullOrEmpty()) cdata.put("pay_amount", payAmount)
        if (!authType.isNullOrEmpty()) cdata.put("auth_type", authType)
    }
}
