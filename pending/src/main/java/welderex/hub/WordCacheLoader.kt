/*
 * Loads cached word rows for the view model's uwids from a SQLite table in one IN query, keyed by
 * uwid. It then sets each entry's status from the view model's known and unknown uwid sets. Last,
 * it stores the map on the view model and posts it through LiveData.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.WordCacheInfo
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * Word cache batch loading.
 *
 * Reads table_word_cache for all uwids in viewModel.uwids,
 * populates viewModel.wordCaches, applies known/unknown overrides, and posts to wordCachesLiveData.
 */
class WordCacheLoader(private val viewModel: HubViewModel) {

    fun load() {
        // A null uwids list returns here, so nothing is stored or posted. An empty list skips the
        // query and still posts an empty map.
        val uwids = viewModel.uwids ?: return

        WelderexLogApi.error(StudyPlanApi.TAG, "[bdc]-[scb] getWordCachesMap() uwids=${uwids.size}")

        val map = HashMap<String, WordCacheInfo>()
        if (uwids.isNotEmpty()) {
            BaseApplication.instance
            val database: SQLiteDatabase? = WordCacheDatabase.getDatabase(false)
            var cursor: Cursor? = null
            try {
                if (database != null) {
                    // Builds "(uwid1,uwid2,...);" for the IN clause
                    val builder = StringBuilder()
                    builder.append("(")
                    for (uwid in uwids) {
                        builder.append(uwid)
                        builder.append(",")
                    }
                    // This removes the trailing comma. The isNotEmpty guard above means at least
                    // one uwid was appended, so there is always a comma to remove. For example,
                    // uwids [12, 34] gives "(12,34" and then "(12,34);".
                    builder.deleteCharAt(builder.length - 1)
                    val inClause = builder.toString() + ");"
                    cursor = database.rawQuery("select * from table_word_cache where uwid in $inClause", arrayOf<String>())
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val info = WordCacheInfo()
                            info.uwid = cursor.getString(cursor.getColumnIndex("uwid"))
                            info.word = cursor.getString(cursor.getColumnIndex("word"))
                            info.pos = cursor.getString(cursor.getColumnIndex("pos"))
                            info.header = cursor.getString(cursor.getColumnIndex("header"))
                            val uwid = info.uwid ?: continue
                            map[uwid] = info
                            cursor.moveToNext()
                        }
                    }
                }
            } catch (e: Exception) {
                // After a failure the map keeps any rows already read, and that partial map is
                // still stored and posted below.
                WelderexLogApi.exception(WordCacheStore.tag, e)
            } finally {
                // The cursor is closed here whether the query succeeds, returns nothing or throws.
                WelderexAppDBApi.closeCursor(cursor)
            }
        }

        // Apply know/unknow statuses
        for (uwid in map.keys) {
            val info = map[uwid] ?: continue
            // Known takes precedence, so a uwid in both sets gets status 1. A uwid in neither set
            // keeps the status WordCacheInfo was created with.
            if (viewModel.knownUwids?.contains(uwid) == true) {
                info.status = 1
            } else if (viewModel.unknownUwids?.contains(uwid) == true) {
                info.status = 3
            }
        }

        viewModel.wordCaches = map
        // The field is assigned before posting. postValue can be called off the main thread, and
        // observers receive the map later on the main thread.
        viewModel.wordCachesLiveData.postValue(map)
    }
}
