/*
 * View model for web page settings. The settings are kept as JSON, with the font size under a
 * separate key, both through LongPreferenceDelegate properties. LiveData holders carry the tab
 * titles, page index, font size and loading state.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.WebDetailSettingInfo

class WebSettingsViewModel : BaseViewModel() {
    private val settingJsonStore = LongPreferenceDelegate("096", "")
    private var settingJson by settingJsonStore
    private val fontSizeStore = LongPreferenceDelegate("097", 10)
    private var fontSize by fontSizeStore
    val tabTitles = MutableLiveData<List<String>>()
    fun getSettings(): WebDetailSettingInfo {
        // An empty stored string gives default settings instead of being parsed.
        val s = if ( settingJson.isNotEmpty()) {
            gson.fromJson( settingJson, WebDetailSettingInfo::class.java)
        } else {
            WebDetailSettingInfo()
        }
        // The separately stored font size replaces whatever value the JSON held.
        s.fontSize = fontSize
        return s
    }
    fun saveSettings(setting: WebDetailSettingInfo){
        val json = gson.toJson(setting)
        fontSize = setting.fontSize
        settingJson = json
    }
    val pageIndex = MutableLiveData<Int>()
    val fontSizeLive = MutableLiveData<Int>()
    val loadingLive = MutableLiveData<Boolean>()
}
