/*
 * Builds the grouped discrimination list. For each letter A to Z whose source key yields uwids, it
 * loads every entry, attaches the user's stored modify time, adds a header group to words and adds
 * the letter to nameList. Modify times come from table_discrimination_info rows for the current
 * uid whose state is not "3". A query failure is logged and leaves the time map empty, and the
 * cursor is closed in every case. Groups keep letter order because map is a LinkedHashMap.
 * Finally, words and nameList are posted to infoData and wordsData.
 */
package cn.telleto.android.digitize.module.dict.vm

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.repo.database.impl.DiscriminationDaoHolder
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.getDatabase
import welderex.hub.loadUwidData
import java.util.HashMap
import java.util.LinkedHashMap

suspend fun DiscriminationViewModel.loadWordData(nameList: MutableList<String>) {
    val map = LinkedHashMap<String, List<String>>()
    BaseApplication.instance.apply {
        for (i in 'A'..'Z') {
            val source = getString(R.string.daily_source_prefix_s, getString(R.string.discrimination_source_type, i))
            val nameList = getUwidListByKey(source, ".sugg")
            if (nameList != null) {
                map[i.toString()] = ArrayList(nameList)
            }
        }
    }
    map.entries.forEach { entry ->
        val list = mutableListOf<WordDiscriminationInfo>()
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val modifyTimeMap = HashMap<String, WordDiscriminationInfo>()
        var cursor: Cursor? = null
        try {
            val database = getDatabase(false)
            cursor = database?.rawQuery("select * from table_discrimination_info where uid=? and state!=? order by modify_time desc",
                    arrayOf(uid, "3"))

            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {

                    val name = cursor.getString(cursor.getColumnIndex("uwid"))
                    val modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"))
                    val info = WordDiscriminationInfo(name!!)
                    info.modifyTime = modifyTime
                    modifyTimeMap[name] = info
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(DiscriminationDaoHolder.tag, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }

        entry.value.forEach { name ->
            var info: WordDiscriminationInfo? = getCikuDataByUwid(WordDiscriminationInfo::class.java, name, ".bianxi") as WordDiscriminationInfo?
            if (info == null) {
                info = loadUwidData(name, WordDiscriminationInfo::class.java, gson) as WordDiscriminationInfo?
            }
            if (modifyTimeMap.containsKey(name) && info != null) {
                // The stored modify_time is scaled by 1000, so 1700000000 becomes 1700000000000.
                info.modifyTime = (modifyTimeMap[name]?.modifyTime ?: 0L) * 1000
            }
            // Uwids that neither lookup resolves are left out of the group.
            if (info != null) {

                val strArr = info.unboxStrArr
                // Only a two-element unboxStrArr supplies typeName, from its second element. Other
                // sizes keep the loaded typeName.
                if (strArr != null && strArr.size == 2) {
                    info.typeName = strArr[1]
                }
                info.uwid = name
                list.add(info)
            }
        }
        val groupName = entry.key
        val item = WordDiscriminationHeaderInfo(groupName)
        item.setSubItems(list)
        // When words is null the group is not kept, but the letter is still added to nameList.
        words?.add(item)
        nameList.add(entry.key)
    }
    infoData.postValue(words)
    wordsData.postValue(nameList)
}
