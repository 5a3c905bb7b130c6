/*
 * Builds the module intro list for a lesson list screen and hands it to that screen's adapter.
 * load must run in a coroutine. The toolbar button and loading indicator are updated on the
 * caller's context, each module's lookup runs on the IO dispatcher, and the loading indicator is
 * hidden and the adapter filled after that block returns. Each found module gets a progress text
 * in its customer field: category "2" shows a finished count, and every other module shows its
 * lesson count without trial lessons.
 */
package welderex.hub

import android.database.Cursor
import android.view.View
import android.widget.TextView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.home.ui.HomeLessonListActivity
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.sqlite.database.sqlite.SQLiteDatabase

class ModuleListLoader(private val activity: HomeLessonListActivity, private val moduleIds: List<String>?) {
    suspend fun load() {
        // Edit state is refreshed first so the toolbar button below reads current isNeedEdit and
        // isEditMode values; the button stays hidden when moduleIds is null or empty.
        activity.updateEditState()
        (activity.findCachedView(R.id.tv_toolbar_right1) as TextView).visibility =
            if (activity.isNeedEdit && moduleIds?.isNotEmpty() == true && !activity.isEditMode) View.VISIBLE else View.GONE
        val data = arrayListOf<HomeModuleInfo.HomeModuleIntroInfo>()
        activity.showLoading(R.string.loading, true)
        withContext(Dispatchers.IO) {
            // Modules whose intro info comes back null are skipped, so data keeps the order of
            // moduleIds but can be shorter.
            moduleIds?.forEach {
                val lessonInfo = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(it, activity.studyGrade.value)
                if (lessonInfo != null) {
                    if ("2" == lessonInfo.category) {
                        val dtype    = lessonInfo.dtype
                        // finished stays 0 when dtype is null, when the query throws, or when it
                        // returns no rows.
                        var finished = 0
                        if (dtype != null) {
                            val uid = WelderexAppAccountApi.currentLoginUserUid
                            var cursor: Cursor? = null
                            try {
                                BaseApplication.instanceHolder.get()
                                val database: SQLiteDatabase? = AppDatabaseHelper.instance.getDatabase(false)
                                // One row per lesson that passed, so the row count is the number of finished lessons
                                cursor = database?.rawQuery(
                                    "select count(distinct lessonId) from table_game_item_info where uid=? and state!=? and dtype=? group by lessonId having min(result)!=0;",
                                    arrayOf(uid, "3", dtype)
                                )
                                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                    cursor!!.moveToFirst()
                                    finished = cursor.count
                                }
                            } catch (e: Exception) {
                                // A query error is only logged and the module still gets its text
                                // with finished at 0; the finally block closes the cursor on both
                                // paths.
                                WelderexLogApi.exception(DictationRecordDb.logTag.value, e)
                            } finally {
                                WelderexAppDBApi.closeCursor(cursor)
                            }
                        }
                        // enter_num is formatted with the finished count and the module's gate
                        // value.
                        lessonInfo.customer = activity.getString(R.string.enter_num, finished.toString(), lessonInfo.gate)
                    } else {
                        var lessons   = SyncDataHelper.OPS.getKcKeysByDomain(lessonInfo.dtype)
                        var lessonSum = lessons.size
                        // For example, 10 keys with 2 of them listed in trialcourse give lessonSum
                        // 8; a null trialcourse removes none.
                        lessons.forEach { if (lessonInfo.trialcourse?.contains(it) == true) lessonSum-- }
                        lessonInfo.customer = activity.getString(R.string.study_num, lessonSum.toString(), lessonInfo.gate)
                    }
                    data.add(lessonInfo)
                }
            }
        }
        activity.hideLoading()
        // When the adapter is null, the built list is dropped.
        activity.adapter?.setNewData(data)
    }
}
