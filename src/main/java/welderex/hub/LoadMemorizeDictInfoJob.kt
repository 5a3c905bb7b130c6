/*
 * Loads a memorize word list for dataKey into the view model. Stored JSON read through
 * getCikuDataByKey seeds pendingUwids and may set parentId. Records from
 * table_dictation_lesson_record for the lesson id named in that JSON then add ids to pendingUwids
 * or remove them, and fill infoCache and memorizeInfos. memorizeInfoLive receives the parsed info
 * first, and wordIdsLive receives pendingUwids last.
 */
package welderex.hub

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

class LoadMemorizeDictInfoJob(private val viewModel: DictationLessonViewModel, private val dataKey: String) {
    fun run() {
        with(viewModel) {
            // Cleared first so ids from an earlier key do not carry into this load.
            pendingUwids.clear()
            var memorizeDictInfo: MemorizeDictInfo? = null
            // When this is null, the posted info is null and no database query runs.
            val cikuData = this.getCikuDataByKey(dataKey, ".memorize")
            if (cikuData != null) {
                JsonHelper.getInstance()
                val memorizeMap = Gson().fromJson(cikuData, MemorizeDictInfo::class.java)
                memorizeDictInfo = memorizeMap
                if (memorizeMap != null) {
                    memorizeMap.list?.let { list ->
                        //默写词表去除index 最大的扩展后缀的index,即为默写词表的ParentId
                        if (this.parentId == null) {
                            // This runs only while parentId is unset, and trailing digits are
                            // stripped from the last entry. A last entry of "lesson12" gives
                            // "lesson", and an empty list gives an empty string.
                            this.parentId = list.lastOrNull().orEmpty().replace(Regex("\\d+$"), "")
                        }
                        this.pendingUwids.addAll(list)
                    }
                }
            }
            (memorizeInfoLive as MutableLiveData<MemorizeDictInfo?>).postValue(memorizeDictInfo)
            val parentLessonId: String? = memorizeDictInfo?.id
            WelderexLogApi.nLog("${DictationLogContext.logTag} getDictationLessonRecord() uid: ${WelderexAppAccountApi.getCurrentLoginUserUid()} parentLessonId = $parentLessonId ")
            var memorizeDictInfos: ArrayList<MemorizeDictInfo>? = null
            if (!parentLessonId.isNullOrEmpty()) {
                memorizeDictInfos = ArrayList()
                var cursor: Cursor? = null
                try {
                    try {
                        BaseApplication.getInstance()
                        val db = DatabaseHolder.openDatabase(true)
                        // Reads only the current user's records under this parent lesson whose
                        // state is not "3".
                        cursor = db?.rawQuery("select * from table_dictation_lesson_record where uid=? and parent_lesson_id=? and state!=?;", arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid(), parentLessonId, "3"))
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            // Reached only when isCursorNotEmpty passes, which is why the cursor
                            // is treated as non-null here.
                            cursor!!.moveToFirst()
                            while (!cursor.isAfterLast){
                                val record = MemorizeDictInfo()
                                record.parentId = parentLessonId
                                record.id = cursor.getString(cursor.getColumnIndex("lesson_id"))
                                record.title = cursor.getString(cursor.getColumnIndex("lesson_title"))
                                record.status = cursor.getInt(cursor.getColumnIndex("status"))
                                memorizeDictInfos.add(record)
                                cursor.moveToNext()
                            }
                        }
                    } catch (e: Exception) {
                        WelderexLogApi.exception(DictationLogContext.logTag, e)
                    }
                } catch (e: Throwable) {
                    // 其余错误忽略，游标仍在下面关闭
                }
                // Runs after both catch blocks, so the cursor is closed whether the query
                // succeeded or failed, leaving memorizeDictInfos empty or partial.
                WelderexAppDBApi.closeCursor(cursor)
            }
            memorizeDictInfos?.let {
                for (memorizeDictInfo in it) {
                    val status = memorizeDictInfo.status
                    // A status of 3 removes the lesson id from pendingUwids. Any other or missing
                    // status adds it, even if it is already present, fills its description and
                    // caches the record by id.
                    if (status == null || status != 3) {
                        pendingUwids.add(memorizeDictInfo.id)
                        fillDescription(memorizeDictInfo)
                        infoCache[memorizeDictInfo.id] = memorizeDictInfo
                    } else {
                        pendingUwids.remove(memorizeDictInfo.id)
                    }
                }
            }
            // memorizeInfos changes only when a query was attempted; otherwise the earlier value
            // stays.
            memorizeDictInfos?.let { memorizeInfos = it }
            wordIdsLive.postValue(pendingUwids)
        }
    }
}
