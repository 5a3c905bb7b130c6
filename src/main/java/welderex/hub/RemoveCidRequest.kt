package welderex.hub

import org.json.JSONObject

/**
 * 填充书架请求的 cdata 参数
 * [remove] 移除/拉取
 * [cid] ID，非空时附带 remove_cid
 */
class RemoveCidRequest(private val remove: Boolean, private val cid: String?) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        cdata.put("action", if (remove) "remove" else "getlist")
        // An empty cid is treated like null, and remove_cid is omitted.
        if (null != cid && cid.isNotEmpty()) cdata.put("remove_cid", cid)
    }
}
