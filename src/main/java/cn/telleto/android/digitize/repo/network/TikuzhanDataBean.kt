package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `getTikuzhan()`
internal object TikuzhanDataBean : (JSONObject) -> Unit {
    // `getTikuzhan()`
    override fun invoke(cdata: JSONObject) {
        
    }

}
