/*
 * Adds the stored MD5 of the price domain's "price_detail" resource to a JSON body under "md5". It
 * skips the key when the MD5 is missing or empty.
 */
package welderex.hub

import org.json.JSONObject

class PriceDetailMd5Injector private constructor() : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        val dbName = AppModuleCache.ModuleHelper.priceDomain
        ResourceCache2.getResourceInfo(dbName, "price_detail")?.valueMd5?.let { md5 ->
            if (md5.isNotEmpty()) cdata.put("md5", md5)
        }
    }

    companion object {
        val instance = PriceDetailMd5Injector()
    }
}
