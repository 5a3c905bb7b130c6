/*
 * Gathers reading result figures for the current user. It counts that user's listen-history rows
 * per source from the database, then matches those counts against the plan list stored for the
 * resolved root id to sum the word counts of completed books. Separately, it groups the user's
 * history entries by a day key. The day keys, a ReadSummary summary and the word totals are posted
 * to the view model's observable fields.
 */
package cn.telleto.android.digitize.module.reader.vm

import android.database.Cursor
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.repo.impl.DaoListenHistoryConstants
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.CalendarUtils
import welderex.hub.DatabaseHelper
import welderex.hub.PreferenceDelegate
import welderex.hub.ReadSummary
import welderex.hub.postIntValue
import java.util.Calendar

suspend fun ReadingResultViewModel.loadResultDatas(readRootId: String?, bookId: String) {
    val listenHistoryDao = DaoListenHistoryConstants.getDaoListenHistory()
    val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
    val items = listenHistoryDao.loadListenHistory(uid, null)
    var cursor: Cursor? = null
    val currentUser = WelderexAppAccountApi.getCurrentLoginUserUid()
    val completedBooks = mutableMapOf<String, Int>()
    try {
        ApplicationHolder.application2
        val database = DatabaseHelper.getDatabase(false)
        // Counts the current user's history rows per source; each source becomes a key of
        // completedBooks with its row count as the value.
        cursor = database?.rawQuery(
            "select source,count(*) from table_listen_history where uid=? group by source;",
            arrayOf(currentUser)
        )
        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
            cursor!!.moveToFirst()
            while (!cursor.isAfterLast) {
                val rootId = cursor.getString(0)
                val count = cursor.getInt(1)
                // A null source throws here; the catch logs it, completedBooks keeps only the
                // entries read before it, and finally still closes the cursor.
                completedBooks[rootId!!] = count
                cursor.moveToNext()
            }
        }
    } catch (e: Exception) {
        WelderexLogApi.exception(listenHistoryDao.logTag, e)
    } finally {
        WelderexAppDBApi.closeCursor(cursor)
    }
    // stored read root id, used when none is passed in
    val readRootKey by PreferenceDelegate("read_root_id", "")
    // A null or empty argument falls back to the stored value; if both are empty, finishedPlans
    // stays null and both word totals stay 0.
    val rootId = readRootId.takeIf { !it.isNullOrEmpty() } ?: readRootKey
    if (rootId.isEmpty()) {
        WelderexLogApi.error(BaseViewModel.TAG, "ReadingResultViewModel readRootKey is empty")
    }
    val finishedPlans = if (rootId.isNotEmpty()) {
        runCatching {
            val dataStr = getCikuDataByKey("$rootId.json", ".read")
            // Any read or parse failure is logged and yields null instead of ending the load.
            gson.fromJson<List<ReadPlanInfo>>(dataStr, object : TypeToken<List<ReadPlanInfo>>() {}.type)
        }.onFailure {
            WelderexLogApi.exception(BaseViewModel.TAG, it)
        }.getOrElse { null }
    } else {
        null
    }
    var totalWords = 0
    var currentTargetWords = 0

    finishedPlans?.filter { completedBooks.keys.contains(it.id) }?.forEach { bookInfo ->
        val count = completedBooks[bookInfo.id]
        // A book counts once its rows reach qustionCount: 30 or more rows against a qustionCount
        // of 30 add its wordCount, and 29 rows add nothing.
        if (count != null && count >= bookInfo.qustionCount) {
            totalWords += bookInfo.wordCount
            // currentTargetWords is set only when the book being read is itself completed;
            // otherwise it is posted as 0.
            if (bookInfo.id == bookId) {
                currentTargetWords = bookInfo.wordCount
            }
        }
    }

    val calendarUtils = CalendarUtils
    val pList: MutableMap<Long, MutableList<ReadHistoryEntity>> = mutableMapOf()
    items.forEach { history ->
        val calendar = calendarUtils.getCalendar(history.modifyTime.times(1000), Calendar.HOUR_OF_DAY, 0)
        calendar[Calendar.SECOND] = 0
        val key = calendarUtils.dayKey(calendar, Calendar.MINUTE, 0, Calendar.MILLISECOND, 0)
        pList.getOrPut(key) { mutableListOf() }.add(history)
    }
    val summary = ReadSummary.summarize(summarySource)
    resultDetails.postValue(kotlin.collections.d.z0(pList.keys.map { it.toString() }))
    correctCount.postIntValue(summary.first.toInt())
    message.postValue(summary.second)
    wrongCount.postIntValue(totalWords)
    unansweredCount.postIntValue(currentTargetWords)
    totalCount.postIntValue(0)
}
