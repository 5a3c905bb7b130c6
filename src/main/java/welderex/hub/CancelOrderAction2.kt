/*
 * Fills a JSON request body with a cancel action, an nowwp flag of 1 and the order id given at
 * construction.
 */
package welderex.hub

import org.json.JSONObject

class CancelOrderAction2(private val orderId: String) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        cdata.run {
            this.put("action", "cancel")
            this.put("nowwp", 1)
            this.put("order_id", orderId)
        }
    }
}
