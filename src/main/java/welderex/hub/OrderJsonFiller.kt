/*
 * Fills a JSON object with grant, video id, kc, dtype and the cert of the order found by grant. A
 * null cert removes any cert key.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppAuthApi
import org.json.JSONObject

class OrderJsonFiller(private val grant: String,private val videoId:String,private val kc:String,private val dtype:String): Function1<JSONObject, Unit> {
    override fun invoke(cdata:JSONObject){
        cdata.put("grant", grant)
        cdata.put("videoid", videoId)
        cdata.put("kc", kc)
        cdata.put("cert", WelderexAppAuthApi.getOrderInfo(grant)?.cert)
        cdata.put("dtype", dtype)
    }
}
