/*
 * Serialises settingInfo to JSON and keeps it in settingJson unless empty.
 */
package cn.telleto.android.digitize.module.listen.vm

internal suspend fun AutoPlayViewModel.saveSettingInfoStep() {
    val json = gson.toJson(settingInfo)
    if (!json.isNullOrEmpty()) {
        settingJson = json
    }
}
