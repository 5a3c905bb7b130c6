/*
 * Persists web-detail display settings as a JSON string plus a separately stored font size. On
 * read it rebuilds the settings, and the stored size overrides any size inside the JSON.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.WebDetailSettingInfo
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate

class WebDetailSettingsViewModel : BaseViewModel() {
    // 设置内容与字号持久化保存
    private var settingJson by SharedPreferenceDelegate("096", "")
    private var fontSize by SharedPreferenceDelegate("097", 10)

    val settingInfoLiveData = MutableLiveData<Any>()
    val fontSizeLiveData = MutableLiveData<Any>()
    val styleLiveData = MutableLiveData<Any>()
    val dismissLiveData = MutableLiveData<Any>()

    fun getSettingInfo(): WebDetailSettingInfo {
        // 没有保存过设置时使用默认值
        val info = if (settingJson.length > 0) {
            val tmp = gson.fromJson(settingJson, WebDetailSettingInfo::class.java)
            tmp
        } else {
            WebDetailSettingInfo()
        }

        // 字号以单独保存的值为准
        info.fontSize = fontSize
        return info
    }

    fun saveSettingInfo(info: WebDetailSettingInfo) {
        val json = gson.toJson(info)
        val size = info.fontSize

        // The size goes to its own key as well as into the JSON, but reads take it only from its
        // own key.
        fontSize = size
        settingJson = json
    }
}
