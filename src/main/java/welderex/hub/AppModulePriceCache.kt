// The app's cache of the module price table: shares the parsed table with ModulePriceStore.
package welderex.hub

import org.json.JSONObject

object AppModulePriceCache {
    /** The log tag of the price-table reads. */
    val tag: String = "AppModulePriceCache"

    /** The storage domain of the price data, "price_<atypeId>". */
    val domain: String
        get() = AppModuleCache.ModuleHelper.priceDomain

    var priceDetail: JSONObject?
        get() = ModulePriceStore.priceDetail
        set(value) {
            ModulePriceStore.priceDetail = value
        }

    var purchasableItems: JSONObject?
        get() = ModulePriceStore.purchasableItems
        set(value) {
            ModulePriceStore.purchasableItems = value
        }
}
