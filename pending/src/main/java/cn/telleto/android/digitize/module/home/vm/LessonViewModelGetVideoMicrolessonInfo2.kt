/*
 * Loads a lesson's video microlesson JSON from the "<id>.lesson" dictionary under "<dtypeId>.json"
 * and keeps only entries that are already due. It marks some kept entries as free and posts both
 * the list and a per-id checked map. Missing or empty JSON leaves videoInfo null and posts an
 * empty list and an empty map.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonInfo
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.GsonUtils
import welderex.hub.LessonCheckHelper

internal fun LessonViewModel.getVideoMicrolessonInfo2(id: String, dtypeId: String) {
    val vp = WelderexAppLexiconApi.getADict("$id.lesson")
    var infoJson:String? = null

    infoJson = vp?.findByKey(String.format("%s.json", dtypeId))

    WelderexLogApi.info(
        BaseViewModel.TAG,
        "getHomeIdiomInfoByJson() dataJson=$infoJson"
    )

    videoInfo =
        if (infoJson.isNullOrEmpty()) null else gson.fromJson<VideoMicrolessonInfo>(
            infoJson,
            object : TypeToken<VideoMicrolessonInfo>() {}.type
        )
    val introInfo= GsonUtils.getHomeModuleIntroInfo(videoInfo?.dtype, gson)
    val result = ArrayList<VideoMicrolessonContentInfo>()

    val checkedMap = HashMap<String?, Boolean?>()

    videoInfo?.content?.let {
        for (i in it.indices) {
// null: 直接加入列表
// time <= 当前时间戳: 加入列表
// 其他情况： 直接过滤掉
            WelderexLogApi.info(BaseViewModel.TAG, "display_time = ${it[i].display_time}  ts = ${WelderexAppEnvApi.getTs().toLong()}")
            // Entries with a null or empty id are skipped, so they reach neither result nor
            // checkedMap.
            val filter = it[i].id.isNullOrEmpty()
            if (filter) continue
            // For example, with ts 150, a display_time of 100 is kept and 200 is dropped.
            if (it[i].display_time == null || it[i].display_time!! <= (WelderexAppEnvApi.getTs().toLong())) {
                checkedMap[it[i].id]= LessonCheckHelper.isChecked(videoInfo?.dtype, it[i].id)
                result.add(it[i])
            }
        }
    }

    // Free marking uses positions in the filtered list, so if free contains "0", the first kept
    // entry gets free = "1" even when earlier entries were dropped.
    for (i in result.indices) {
        val isFree = introInfo?.free?.contains(i.toString())
        if (isFree == true)
            result[i].free = "1"
    }
    contentList.postValue(result)
    this.checkedMap.postValue(checkedMap)
}
