// The clipboard history page's view model: reads the copied texts kept in table_clipboard_info.
package cn.telleto.android.digitize.module.set.vm

import android.database.Cursor
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ClipBoardHistoryDay
import cn.telleto.android.digitize.pojo.ClipBoardHistoryInfo
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ClipBoardViewModel
import welderex.hub.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This view model keeps no list of its own. Each load writes into the ClipBoardViewModel passed
 * in.
 */
class WebHistoryViewModel : BaseViewModel() {

    /**
     * Loads the current user's clipboard history (deleted rows, state 3, left out), newest first,
     * each day's entries under a day heading, and posts it to [target]'s listLiveData.
     */
    fun loadHistory(target: ClipBoardViewModel) {
        // The query and the formatting run on the IO dispatcher. The result leaves this thread
        // only through postValue at the end.
        viewModelScope.launch(Dispatchers.IO) {
            val entries = ArrayList<ClipBoardHistoryInfo>()
            var cursor: Cursor? = null
            try {
                // If no database is returned, the cursor stays null and nothing is read into
                // entries.
                cursor = DatabaseHolder.getDatabase(false)?.rawQuery(
                    "select md5_key,content,modify_time from table_clipboard_info where uid=? and state!=? order by modify_time desc;",
                    arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid(), "3")
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        entries.add(ClipBoardHistoryInfo().apply {
                            md5Key = cursor.getString(0)
                            title = cursor.getString(1)
                            modify_time = cursor.getLong(2)
                        })
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            // The grouping below starts a heading only when the day changes, so the comparator's
            // order must keep the entries of one day next to each other.
            entries.sortWith(ClipBoardViewModel.ModifyTimeComparator())
            // The flat list, with no headings, is kept separately from the rows that the adapter
            // shows.
            target.clipboardHistory = entries
            val rows = ArrayList<MultiItemEntity>()
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // For example, two entries on one day and one entry on the day before become: heading,
            // entry, entry, heading, entry. The first entry always gets a heading because lastDay
            // starts as null.
            var lastDay: String? = null
            for (entry in entries) {
                // modify_time is in seconds.
                val day = format.format(Date(entry.modify_time * 1000))
                if (day != lastDay) {
                    rows.add(ClipBoardHistoryDay(day))
                    lastDay = day
                }
                rows.add(entry)
            }
            // postValue is needed from this background thread. WebHistoryListObserver then
            // receives the rows on the main thread.
            target.listLiveData.postValue(rows)
        }
    }

    companion object {
        const val TAG = "WebHistoryViewModel"
    }
}
