package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.auth.ui.AdWebDetailActivity
import org.json.JSONObject

/** The ad page's init data: loads the page and hands the data to its script (LiveDataDispatchObserver kind 1). */
class AdPageInitDataObserver(private val activity: AdWebDetailActivity) : Observer<JSONObject> {

    override fun onChanged(value: JSONObject) {
        activity.run {
            loadPage(true, false, false, false)
            jsInterface?.callJsMethod("loadInitData", value)
        }
    }
}
