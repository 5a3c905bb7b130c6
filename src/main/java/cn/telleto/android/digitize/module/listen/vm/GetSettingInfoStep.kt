/*
 * Restores auto-play settings from the stored JSON, falling back to defaults when it is empty, and
 * publishes the result to settingLiveData.
 */
package cn.telleto.android.digitize.module.listen.vm

import cn.telleto.android.digitize.pojo.AutoplaySettingInfo

import welderex.hub.LiveEvent

internal suspend fun AutoPlayViewModel.getSettingInfoStep() {
    val json = settingJson.toString()
    settingInfo = if (json.isNotEmpty()) {
        gson.fromJson(
            settingJson.toString(),
            AutoplaySettingInfo::class.java
        )
    } else {
        AutoplaySettingInfo()
    }
    settingLiveData.postValue(LiveEvent(settingInfo))
}
