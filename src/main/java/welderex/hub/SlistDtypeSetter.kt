/*
 * Writes the held slist object and dtype string into each JSONObject passed in, replacing any
 * existing values under those keys.
 */
package welderex.hub

import org.json.JSONObject

class SlistDtypeSetter(private val dtype: String, private val slist: JSONObject) : Function1<JSONObject, Unit> {
    override fun invoke(cdata: JSONObject) {
        cdata.put("slist", slist)
        cdata.put("dtype", dtype)
    }

}
