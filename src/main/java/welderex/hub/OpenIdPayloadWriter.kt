/*
 * Fills a JSONObject for a third-party login with a provider name chosen by method, the openId
 * taken from value, and action "forcebind" when isSimpleReg is set. Any other method code adds no
 * provider but still writes openId.
 */
package welderex.hub

import com.welderex.framework.repo.db.impl.KeyValueStore
import org.json.JSONObject

internal class OpenIdPayloadWriter(
    private val method: Int,
    private val value: String,
    private val isSimpleReg: Boolean
) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        // Login method codes: 0 QQ, 1 Weibo, 2 WeChat, 3 Huawei, 7 Honor
        when (method) {
            0 -> cdata.put(
                "provider",
                "qq"
            )

            1 -> cdata.put(
                "provider",
                "weibo"
            )

            2 -> {
                cdata.put(
                    "provider",
                    "wechat"
                )
                // For method 2, the value stored under key "0063" is read, and wx_openId is added
                // only when that value is non-empty.
                val wxOpenId by KeyValueStore("0063", "")
                if (wxOpenId.isNotEmpty()) {
                    cdata.put("wx_openId", wxOpenId)
                }

            }

            3 -> cdata.put(
                "provider",
                "huawei"
            )

            7 -> cdata.put(
                "provider",
                " honor"
            )
        }
        cdata.put("openId", value)
        if (isSimpleReg) {
            cdata.put("action", "forcebind")
        }
    }
}
