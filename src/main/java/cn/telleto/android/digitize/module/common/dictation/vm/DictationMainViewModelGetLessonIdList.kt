/*
 * Rebuilds the set of selected word ids for one parent lesson and publishes it. The memorize info
 * stored under the parent's ".memorize" key supplies the starting word list, a fallback lessonId
 * and the id used to look up the user's lesson records. Those records then add or remove their
 * lesson ids, are cached by id on the main thread and replace uwidList. Finally a copy of
 * selectedUwids is posted. selectedUwids is cleared first, so each call starts from scratch.
 */
package cn.telleto.android.digitize.module.common.dictation.vm

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.repo.database.impl.DictationDaoHolder
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.repo.db.api.DbApiHolder
import com.welderex.framework.repo.io.api.FontRepository
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.sqlite.database.sqlite.SQLiteDatabase

/** 获取当前的所有词，并确认每一课的状态 title  */
internal suspend fun DictationMainViewModel.getLessonIdListBody(parentLessonId: String) {
        selectedUwids.clear()
        var memorize: MemorizeDictInfo? = null
        val json = getCikuDataByKey(parentLessonId, ".memorize")
        if (json != null) {
            // obtain the io api instance before parsing the json
            FontRepository
            val gson = Gson()
            memorize = gson.fromJson(json, MemorizeDictInfo::class.java)
            if (memorize != null) {
                val words = memorize.list
                if (words != null) {
                    if (lessonId == null) {
                        // Fills lessonId only when it is unset: trailing digits are stripped from
                        // the last word, so "unit12" gives "unit", and an empty list gives an
                        // empty string.
                        lessonId = (words.lastOrNull() ?: "").replace(Regex("\\d+$"), "")
                    }
                    selectedUwids.addAll(words)
                }
            }
        }
        // Posted before the lesson query, and posted as null when there is no json or no parse
        // result.
        memorizeInfoLiveData.postValue(memorize)
        // The lookup id comes from the parsed info, not the parameter; a null or empty id skips
        // the query and leaves lessons null, so uwidList keeps its old value.
        val id = memorize?.id
        var lessons: ArrayList<MemorizeDictInfo>? = null
        WelderexLogApi.nLog(
            DictationDaoHolder.tag.value + " getDictationLessonRecord() uid: " + WelderexAppAccountApi.getCurrentLoginUserUid() +
                " parentLessonId = " + id + " "
        )
        if (!id.isNullOrEmpty()) {
            val records = ArrayList<MemorizeDictInfo>()
            lessons = records
            var cursor: Cursor? = null
            try {
                try {
                    BaseApplication.getAppContext()
                    val database: SQLiteDatabase? = DbApiHolder.getDatabase(true)
                    if (database != null) {
                        cursor = database.rawQuery(
                            "select * from table_dictation_lesson_record where uid=? and parent_lesson_id=? and state!=?;",
                            arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid(), id, "3")
                        )
                    }
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val info = MemorizeDictInfo()
                            info.parentId = id
                            info.id = cursor.getString(cursor.getColumnIndex("lesson_id"))
                            info.title = cursor.getString(cursor.getColumnIndex("lesson_title"))
                            info.status = cursor.getInt(cursor.getColumnIndex("status"))
                            records.add(info)
                            cursor.moveToNext()
                        }
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(DictationDaoHolder.tag.value, e)
                }
            } catch (e: Throwable) {
                // other failures are ignored, the cursor is still closed below
            }
            WelderexAppDBApi.closeCursor(cursor)
        }
        // The lessons to cache, put into the cache at once on the main thread, where the lesson
        // rows read it.
        val cached = LinkedHashMap<String, MemorizeDictInfo?>()
        if (lessons != null) {
            for (lesson in lessons) {
                // A null status counts as active; for status 3 the id is removed instead, which
                // also drops a matching id added from the memorize word list.
                if (lesson.status == null || lesson.status != 3) {
                    selectedUwids.add(lesson.id)
                    updateDescription(lesson)
                    cached[lesson.id] = lesson
                } else selectedUwids.remove(lesson.id)
            }
        }
        withContext(Dispatchers.Main) { memorizeCache.putAll(cached) }
        // When the query ran, uwidList becomes the list that was read, which is empty if no rows
        // matched.
        if (lessons != null) uwidList = lessons
        // Posted after all additions and removals are done. A copy is posted, so the next load
        // does not clear the list the observer reads.
        dictationLiveData.postValue(ArrayList(selectedUwids))
}
