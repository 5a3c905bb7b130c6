/*
 * Looks up a dictionary word by uwid, then builds one pinyin entity per character of its word text
 * with that character's SVG text attached, and posts the list to svgData. Unlike the key-based
 * loader, it flags characters that have no SVG text.
 */
package cn.telleto.android.digitize.module.lesson.vm

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ChinesePinyinEntity
import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CharUtils

suspend fun BookWordCardViewModel.loadPinyinSvgEntitiesTask(uwid: String) {
    try {
        // If no record is found, the function returns without posting, so svgData keeps its old
        // list.
        val key = getCikuDataByUwid(DictWord::class.java, uwid, ".dict", 8207)
            ?: return
        val entities = mutableListOf<ChinesePinyinEntity>()
        // A null word text posts an empty list.
        key.word?.let { CharUtils.toCharList(it) }?.forEachIndexed { _, char ->
            val entity = ChinesePinyinEntity(char.toString(), "")
            entity.svgFileString = loadSvgFileString(char.toString())
            // Mark characters for which no SVG is available
            if (entity.svgFileString.isNullOrEmpty()) {
                entity.noSvgFlag = true
            }
            entities.add(entity)
        }
        svgData.postValue(entities)
    } catch (e: Throwable) {
        WelderexLogApi.error(BaseViewModel.TAG, e.message)
    }
}
