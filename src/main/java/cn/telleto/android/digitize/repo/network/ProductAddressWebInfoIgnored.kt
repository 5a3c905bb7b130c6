package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `getProductAddressWebInfo()`.
internal object ProductAddressWebInfoIgnored : (JSONObject) -> Unit {
    // `getProductAddressWebInfo()`.
    override fun invoke(cdata: JSONObject) {
    }
}
