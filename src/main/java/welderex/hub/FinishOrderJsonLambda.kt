/*
 * Fills a given JSONObject with a finish action and the captured order id; put replaces any
 * existing values under those two keys.
 */
package welderex.hub

import org.json.JSONObject

import kotlin.jvm.internal.Lambda

class FinishOrderJsonLambda(
    val orderId: String
) : Lambda<Unit>(1), Function1<JSONObject, Unit> {

    override fun invoke(json: JSONObject) {
        json.put("action", "finish")
        json.put("order_id", orderId)
    }
}
