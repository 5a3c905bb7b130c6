/*
 * Builds one pinyin entity per character of key, each holding that character's SVG text from
 * loadSvgFileString, and posts the full list to svgData.
 */
package cn.telleto.android.digitize.module.lesson.vm

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ChinesePinyinEntity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CharUtils

suspend fun BookWordCardViewModel.loadPinyinSvgByKeyTask(key: String?) {
    try {
        val entities = mutableListOf<ChinesePinyinEntity>()
        // A null key skips the loop, so an empty list is still posted and replaces any earlier
        // one.
        key?.let { CharUtils.toCharList(it) }?.forEachIndexed { _, char ->
            val entity = ChinesePinyinEntity(char.toString(), "")
            entity.svgFileString = loadSvgFileString(char.toString())
            entities.add(entity)
        }
        svgData.postValue(entities)
    } catch (e: Throwable) {
        // Any failure while loading is only logged, and svgData keeps its previous value.
        WelderexLogApi.error(BaseViewModel.TAG, e.message)
    }
}
