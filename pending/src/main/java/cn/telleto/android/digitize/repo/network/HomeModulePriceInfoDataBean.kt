/*
 * Adds the cached MD5 string to a request JSON body under md5. The value is read through a
 * SharedPreferenceDelegate using RequestApi's first delegated property.
 */
package cn.telleto.android.digitize.repo.network

import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import org.json.JSONObject

// `updateHomeModulePrice()`.
internal class HomeModulePriceInfoDataBean (private val dataMd5Delegate: SharedPreferenceDelegate) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        // 上传本地缓存的MD5
        val md5 = dataMd5Delegate.getValue(null, RequestApi.delegatedProperties[0]) as String
        cdata.put("md5", md5)
    }
}
