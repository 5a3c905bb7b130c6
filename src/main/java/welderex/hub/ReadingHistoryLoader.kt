/*
 * Computes the reading overview for a ReadRootViewModel. It counts history rows per source in
 * table_reading_history and parses the reading plans. It sums the word counts of plans that
 * reached their question count and groups history entries by truncated modify time into date
 * lines. These are posted along with the duration status values. A failed query or plan parse is
 * logged and leaves that data empty, so the counts come out as zero.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import java.util.Calendar

class ReadingHistoryLoader(
    private val viewModel: ReadRootViewModel,
    private val type: String
) {
    fun load() {
        val histories = ReadingHistorySync.getHistoryEntities(WelderexAppAccountApi.currentLoginUserUid, null)
        val uid = WelderexAppAccountApi.currentLoginUserUid
        val map = HashMap<String, Int>().apply {
            var cursor: Cursor? = null
            try {
                BaseApplication.getInstance()
                val db = DatabaseHolder.instance.getDb(false)
                cursor = db?.rawQuery(
                    "select source,count(*) from table_reading_history where uid=? group by source;",
                    arrayOf(uid)
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        // Column 0 is the source and column 1 its row count, e.g. two rows for
                        // source X put X to 2.
                        put(cursor.getString(0), cursor.getInt(1))
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(ReadingHistorySync.ReadingHistoryDb.value, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
        }

        val readRootId: String by PreferenceDelegate("read_root_id", "")
        var plans: List<ReadPlanInfo>? = null
        runCatching {
            plans = viewModel.gson.fromJson<List<ReadPlanInfo>>(
                viewModel.getCikuDataByKey(
                    "$readRootId.json",
                    ".reading"
                ),
                object : TypeToken<List<ReadPlanInfo>>() {}.type
            )
        }.exceptionOrNull()?.let {
            WelderexLogApi.exception(BaseViewModel.TAG, it)
        }

        var unreadCount = 0
        var pendingCount = 0
        // Plans with no rows are dropped. With qualified plans A (wordCount 20) and B (30) and
        // type B, unreadCount is 50 and pendingCount 30. If type matches no qualified plan,
        // pendingCount stays 0.
        plans?.filter { map.keys.contains(it.id) }?.forEach {
            // A plan counts once its row count reaches qustionCount. With qustionCount 5, five or
            // more rows add its wordCount, but four rows add nothing.
            if ((map[it.id] ?: 0) >= it.qustionCount) {
                unreadCount += it.wordCount
                if (it.id == type) {
                    pendingCount = it.wordCount
                }
            }
        }

        //处理日期分隔线
        /***day 拆分*/
        val datageMap = histories.groupBy {
            // modifyTime is multiplied by 1000, so it is taken as seconds. Minutes, seconds and
            // milliseconds are zeroed, so entries in the same truncated period share one key.
            val date = CalendarUtils.create(1000 * it.modifyTime, Calendar.HOUR_OF_DAY, 0).apply {
                set(Calendar.SECOND, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            return@groupBy date
        }
        val keySet = datageMap.keys
        val duration = viewModel.lastUpdateTime.formatDuration()

        // Keys are posted as epoch-millisecond strings in the order groupBy first met them.
        viewModel.historyLines.postValue(
            keySet.map {
                it.toString()
            }.toList()
        )
        // The first duration value is converted to Int for failedCount, and the second becomes the
        // status text.
        LiveDataSetter.post(duration.first.toInt(), viewModel.failedCount)
        viewModel.statusText.postValue(duration.second)
        LiveDataSetter.post(unreadCount, viewModel.unreadCount)
        viewModel.pendingCount.postValue(pendingCount)
        LiveDataSetter.post(0, viewModel.selectedCount)
    }
}
