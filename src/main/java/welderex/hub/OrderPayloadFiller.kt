/*
 * Fills an order payload JSON object with the parsed purchase token, the order id and any grants.
 * Optional keys are written only when they hold values.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda
import org.json.JSONArray
import org.json.JSONObject

/** Puts the purchase token, the order id and the optional grants into the given payload. */
class OrderPayloadFiller(val purchaseTokenJson: String, val orderId: String, val grant: String?, val grants: List<String>?) : Lambda<Unit>(1), Function1<JSONObject, Unit> {
    override fun invoke(cdata: JSONObject) {
                // The token string is parsed first, so invalid JSON throws before any key is
                // written.
                cdata.put("purchaseTokenData", JSONObject(purchaseTokenJson))
                cdata.put("order_id", orderId)
                if (!grant.isNullOrEmpty()) {
                    cdata.put("grant", grant)
                }
                // Null or empty grants leave the payload without a "grants" key.
                if (grants.isNullOrEmpty()) return@invoke
                val array = JSONArray()
                grants.forEach { array.put(it) }
                cdata.put("grants", array)
    }
}
