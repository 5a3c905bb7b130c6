package com.welderex.framework.repo.module.api

import org.json.JSONObject
import welderex.hub.ModulePriceStore

/** The parsed module price table under the names the lesson pages use; shared with ModulePriceStore. */
object ModulePriceCache {

    /** The whole "price_detail" table, once read. */
    var priceDetailJson: JSONObject?
        get() = ModulePriceStore.priceDetail
        set(value) {
            ModulePriceStore.priceDetail = value
        }

    /** Its "purchasable_items" object (the price entry of each grant). */
    var purchasableItems: JSONObject?
        get() = ModulePriceStore.purchasableItems
        set(value) {
            ModulePriceStore.purchasableItems = value
        }
}
