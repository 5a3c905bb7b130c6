/*
 * Fills a JSON request object with the getnoticepage action, the notice id and the goods list.
 */
package welderex.hub

import org.json.JSONObject

class GoodsNoticeJsonBuilder(
    private val noticeId: String,
    private val goodsList: List<String>
) : (JSONObject) -> Unit {
    override fun invoke(jo: JSONObject) {
        jo.put("action", "getnoticepage")
        jo.put("nid", noticeId)
        jo.put("goodslist", goodsList)
    }
}
