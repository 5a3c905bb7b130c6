/*
 * Fills a caller-supplied cdata JSONObject for a goods query: action is always "get", alongside
 * the four constructor values. JSONObject.put replaces any earlier values stored under the same
 * keys.
 */
package welderex.hub

import org.json.JSONObject
import kotlin.jvm.internal.Lambda

/**
 * Writes action, ctype, goods_id, quantity, and address_id into the cdata JSONObject.
 */

class GoodsQueryJsonWriter(
    private val ctype: String,
    private val goodsId: String,
    private val quantity: Int,
    private val addressId: String
) : Lambda<Unit>(1), Function1<JSONObject, Unit> {
    override fun invoke(cdata: JSONObject) {
        cdata.put("action", "get")
        cdata.put("ctype", ctype)
        cdata.put("goods_id", goodsId)
        cdata.put("quantity", quantity)
        cdata.put("address_id", addressId)
    }
}
