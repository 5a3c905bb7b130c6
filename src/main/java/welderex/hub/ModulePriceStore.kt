// The app's cache of the module price table: the members its callers use.
package welderex.hub

import org.json.JSONObject

/** The parsed price table ("price_detail") and its "purchasable_items", kept once read. */
class ModulePriceStore private constructor() {

    /** The storage domain of the price data, "price_<atypeId>". */
    fun domain(): String = AppModuleCache.ModuleHelper.priceDomain

    companion object {
        @JvmStatic
        val instance: ModulePriceStore by lazy { ModulePriceStore() }

        @JvmStatic
        var priceDetail: JSONObject? = null

        @JvmStatic
        var purchasableItems: JSONObject? = null
    }
}
