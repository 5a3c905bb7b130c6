/*
 * Fills a JSON request object with the getgoodsinfo action and the goods id given at construction.
 */
package welderex.hub

import org.json.JSONObject

class GoodsInfoRequestBuilder(private val goodsId: String): (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.apply {
            put("action", "getgoodsinfo")
            put("goods_id", goodsId)
        }
    }
}
