/*
 * Writes the cancel action and this order id into the JSONObject passed as cdata. Any other input
 * type throws.
 */
package welderex.hub

import org.json.JSONObject

internal class CancelOrderAction(private val orderId:String): (Any?) -> Unit {
    override fun invoke(cdata: Any?) {
         val param=cdata as JSONObject
        param.put("action","cancel")
        param.put("order_id",orderId)
    }

}
