// The Honor IAP plugin's purchase record: reads the fields of a purchase's JSON data.
package com.welderex.plugin.honor.honorapi

import org.json.JSONObject

class HonorPurchaseProductInfo(raw: Any?) {
    private val json: JSONObject? = when (raw) {
        is JSONObject -> raw
        is String -> runCatching { JSONObject(raw) }.getOrNull()
        else -> null
    }

    val productId: String? get() = json?.optString("productId")?.takeIf { it.isNotEmpty() }
    val productName: String? get() = json?.optString("productName")?.takeIf { it.isNotEmpty() }
    val price: String? get() = json?.optString("price")?.takeIf { it.isNotEmpty() }
    /** Cancel time in milliseconds, as text. */
    val cancelTime: String? get() = json?.optString("cancelTime")?.takeIf { it.isNotEmpty() }

    fun hasProductInfo(): Boolean = productId != null && productName != null
}
