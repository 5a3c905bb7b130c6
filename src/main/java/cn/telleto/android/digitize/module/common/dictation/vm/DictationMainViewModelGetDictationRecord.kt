/*
 * Builds dictation statistics for the logged-in user and posts them to lessonIdLiveData. A first
 * query reads every dictation record of the user into DictationLessonRecord objects. From these
 * come the total record count, the distinct creation days and the distinct lesson ids under the
 * view model's parentLessonId. A second query counts word records under that parent lesson. Each
 * cursor is closed after its try blocks, and a failure while reading is logged and keeps only the
 * rows read before it, so the counts can come out low rather than the call failing.
 */
package cn.telleto.android.digitize.module.common.dictation.vm

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.DictationLessonRecord
import cn.telleto.android.digitize.pojo.DictationStatistical
import cn.telleto.android.digitize.repo.database.impl.DictationDaoHolder
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.repo.db.api.DbApiHolder
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

/** 传递用户默写记录 并记录默写次数与当前课次默写次数 */
internal suspend fun DictationMainViewModel.getDictationRecordBody() {
    val statistical = DictationStatistical()
    statistical.achievementCount = 0
    WelderexLogApi.nLog(DictationDaoHolder.tag.value + " getDictationRecord() uid: " + WelderexAppAccountApi.getCurrentLoginUserUid())
    val recordList = ArrayList<DictationLessonRecord>()
    var recordCursor: Cursor? = null
    try {
        try {
            BaseApplication.getAppContext()
            val database: SQLiteDatabase? = DbApiHolder.getDatabase(true)
            recordCursor = database?.rawQuery(
                "select * from table_dictation_record where uid=?;",
                arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid())
            )
            if (WelderexAppDBApi.isCursorNotEmpty(recordCursor)) {
                recordCursor!!.moveToFirst()
                while (!recordCursor.isAfterLast) {
                    val recordParentId = recordCursor.getString(recordCursor.getColumnIndex("parent_lesson_id"))
                    val lessonIdsText = recordCursor.getString(recordCursor.getColumnIndex("lesson_ids"))
                    val createDay = recordCursor.getString(recordCursor.getColumnIndex("create_day"))
                    // A blank lesson_ids value becomes a null list; empty pieces from text such as
                    // "a,,b" stay in the list and are dropped at the lessonSet step.
                    val lessonIds = if (lessonIdsText.isEmpty()) null else lessonIdsText.split(",")
                    recordList.add(DictationLessonRecord(recordParentId, lessonIds, createDay))
                    recordCursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(DictationDaoHolder.tag.value, e)
        }
    } catch (e: Throwable) {
        // other failures are ignored, the cursor is still closed below
    }
    WelderexAppDBApi.closeCursor(recordCursor)
    // Days are counted over all records, but lesson ids only over records whose parent matches;
    // for records (P1,"a,b",d1), (P1,"b",d1), (P2,"c",d2) and parentLessonId P1 this gives number
    // 3, dayCount 2 and lessonCount 2.
    val days = HashSet<String>()
    val lessonSet = HashSet<String>()
    for (lesson in recordList) {
        lesson.createDay?.let { days.add(it) }
        if (lesson.parentLessonId == parentLessonId) {
            lesson.lessonIdList?.let {
                for (less in it) {
                    if (less.isNotEmpty()) lessonSet.add(less)
                }
            }
        }
    }
    statistical.number = recordList.size
    statistical.dayCount = days.size
    statistical.lessonCount = lessonSet.size
    val lessonParentId = parentLessonId
    WelderexLogApi.nLog(DictationDaoHolder.tag.value + " getDictationRecord() uid: " + WelderexAppAccountApi.getCurrentLoginUserUid())
    val uwids: ArrayList<String> = ArrayList()
    var wordCursor: Cursor? = null
    try {
        try {
            BaseApplication.getAppContext()
            val database: SQLiteDatabase? = DbApiHolder.getDatabase(true)
            // Without a database no query runs, uwids stays empty and uwidCount ends as 0.
            if (database != null) {
                wordCursor = database.rawQuery(
                    "select * from table_dictation_word_record where parent_lesson_id=? and uid=?;",
                    arrayOf(lessonParentId, WelderexAppAccountApi.getCurrentLoginUserUid())
                )
            }
            if (WelderexAppDBApi.isCursorNotEmpty(wordCursor)) {
                wordCursor!!.moveToFirst()
                while (!wordCursor.isAfterLast) {
                    uwids.add(wordCursor.getString(wordCursor.getColumnIndex("uwid")))
                    wordCursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(DictationDaoHolder.tag.value, e)
        }
    } catch (e: Throwable) {
        // other failures are ignored, the cursor is still closed below
    }
    WelderexAppDBApi.closeCursor(wordCursor)
    // Rows are counted as read, so a uwid stored twice counts twice.
    statistical.uwidCount = uwids.size
    // postValue lets this suspend function run off the main thread; observers still receive the
    // value on the main thread.
    lessonIdLiveData.postValue(statistical)
}
