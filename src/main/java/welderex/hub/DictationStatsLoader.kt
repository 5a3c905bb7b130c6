/*
 * Builds dictation statistics for the logged-in user and the view model's parent lesson, then
 * posts them to statisticsLive. The first query reads every dictation record of the user and
 * yields the record count, distinct days and distinct lesson ids under this parent. The second
 * query counts the user's word records for the parent. Each query logs its own exception and keeps
 * whatever it read before the failure, and each cursor is closed in a finally block.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.DictationLessonRecord
import cn.telleto.android.digitize.pojo.DictationStatistical
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

class DictationStatsLoader(private val viewModel: DictationLessonViewModel) {

    suspend operator fun invoke() {

        val statistical = DictationStatistical()
        // The achievement count is always set to zero here.
        statistical.achievementCount = 0

        // Read the dictation records of the current user.
        WelderexLogApi.nLog(
            DictationSyncHelper.instance.getLogTag() + " getDictationRecord() uid: " +
                WelderexAppAccountApi.getCurrentLoginUserUid()
        )
        val recordList = ArrayList<DictationLessonRecord>()
        var recordCursor: Cursor? = null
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
                    val parentLessonId = recordCursor.getString(recordCursor.getColumnIndex("parent_lesson_id"))
                    val lessonIdText: String = recordCursor.getString(recordCursor.getColumnIndex("lesson_ids"))
                    val createDay = recordCursor.getString(recordCursor.getColumnIndex("create_day"))
                    // An empty lesson_ids text gives a null list; otherwise it is split on commas,
                    // so "12,15" becomes ["12", "15"].
                    val lessonIdList = if (lessonIdText.isEmpty()) null else lessonIdText.split(",")
                    recordList.add(DictationLessonRecord(parentLessonId, lessonIdList, createDay))
                    recordCursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(DictationSyncHelper.instance.getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(recordCursor)
        }

        // Example: three records on days d1, d1 and d2, two under this parent with lesson ids
        // "a,b" and "b", give number 3, dayCount 2 and lessonCount 2.
        var count = 0
        val dayCount: MutableSet<String?> = HashSet()
        val lessonIds: MutableSet<String?> = HashSet()
        if (recordList.isNotEmpty()) {
            for (info in recordList) {
                if (info.createDay != null) {
                    dayCount.add(info.createDay)
                }
                // Only records of the current parent contribute lesson ids, and empty pieces such
                // as the middle one in "a,,b" are skipped.
                if (info.parentLessonId == viewModel.parentId && info.lessonIdList != null)
                    for (s in info.lessonIdList!!) {
                        if (s.isNotEmpty()) {
                            lessonIds.add(s)
                        }
                    }
            }
            // The record count covers all of the user's records, whatever their parent.
            count = recordList.size
        }
        statistical.number = count
        statistical.dayCount = dayCount.size
        statistical.lessonCount = lessonIds.size

        // Read the word records of this lesson for the current user.
        val parentId = viewModel.parentId
        WelderexLogApi.nLog(
            DictationSyncHelper.instance.getLogTag() + " getDictationRecord() uid: " +
                WelderexAppAccountApi.getCurrentLoginUserUid()
        )
        val recordWordList = ArrayList<String>()
        var wordCursor: Cursor? = null
        try {
            BaseApplication.getAppContext()
            val database: SQLiteDatabase? = DbApiHolder.getDatabase(true)
            // With no database the word query is skipped, and uwidCount stays zero.
            if (database != null) {
                wordCursor = database.rawQuery(
                    "select * from table_dictation_word_record where parent_lesson_id=? and uid=?;",
                    arrayOf(parentId, WelderexAppAccountApi.getCurrentLoginUserUid())
                )
            }
            if (WelderexAppDBApi.isCursorNotEmpty(wordCursor)) {
                wordCursor!!.moveToFirst()
                while (!wordCursor.isAfterLast) {
                    val uwid: String = wordCursor.getString(wordCursor.getColumnIndex("uwid"))
                    recordWordList.add(uwid)
                    wordCursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(DictationSyncHelper.instance.getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(wordCursor)
        }
        // Every row is counted, so a uwid stored twice counts twice.
        statistical.uwidCount = recordWordList.size

        // postValue lets this run off the main thread.
        viewModel.statisticsLive.postValue(statistical)

    }
}
