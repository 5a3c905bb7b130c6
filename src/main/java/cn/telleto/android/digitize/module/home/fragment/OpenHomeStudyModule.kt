/*
 * Opens the daily study content page for a course. On the IO dispatcher it reads study-record
 * uwids for the given dtype from the local SQLite table, newest zero_time first, and falls back to
 * today's uwid when none are found. Back on the calling context it makes sure today's uwid is in
 * the list and reverses the list to oldest-first. It then starts FuluContentWebActivity for a
 * result, passing the list, title, dtype and today's position, or shows a toast when the list is
 * empty.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import android.database.Cursor
import androidx.databinding.ViewDataBinding
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.repo.database.impl.DailyWordStudyDaoHolder
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.repo.db.api.DbApiHolder
import com.welderex.framework.repo.io.api.EventLogger
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DailyWordStudyDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.sqlite.database.sqlite.SQLiteDatabase
import java.util.Collections

suspend fun <VM : BaseViewModel, DB : ViewDataBinding> AppBaseDailyModuleFragment<VM, DB>.openHomeStudyModule(
    todayUwid: String?, fragment: AppBaseDailyModuleFragment<VM, DB>,
    dtype: String?, title: String?,
) {
    // The list is null only when dtype is null and todayUwid is null or empty.
    val list = withContext(Dispatchers.IO) {
        var linkUwidList: ArrayList<String>? = null
        // 根据不同的课程来生成不同的uwid集合
        if (dtype != null) {
            // 直接进入这一周的学习内容
            val dtypeInt = dtype.toInt()
            fragment.homeModelViewModel
            DailyWordStudyDaoHolder.dao
            val uwidList = ArrayList<String>()
            var cursor: Cursor? = null
            try {
                BaseApplication.getInstance()
                val database: SQLiteDatabase? = DbApiHolder.dbApi.openDatabase(false)
                if (database != null) {
                    // 查询最近的学习记录uwid
                    cursor = database.rawQuery(
                        "select uwid,zero_time FROM table_daily_words_study_info where type = ? and dtype = ? and modify_time NOT NULL order by zero_time DESC limit 9999;",
                        arrayOf(dtypeInt.toString(), "8221")
                    )
                }
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val uwid = cursor.getString(0)
                        val zeroTime = cursor.getLong(1)
                        WelderexLogApi.info(
                            DailyWordStudyDao.tag(),
                            "getLastWeekUwids:uwid:$uwid,zero_time:$zeroTime"
                        )
                        uwidList.add(uwid)
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                // A failure partway through the read is only logged, and rows already added to
                // uwidList are still used.
                WelderexLogApi.exception(DailyWordStudyDao.tag(), e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            linkUwidList = uwidList
        }
        if (linkUwidList == null || linkUwidList.isEmpty()) {
            // 没有记录时使用当天的uwid
            if (!todayUwid.isNullOrEmpty()) {
                linkUwidList = arrayListOf(todayUwid)
            }
        }
        linkUwidList
    }
    // 列表中没有当天的uwid时补充进去
    if (list == null || !list.contains(todayUwid)) {
        // 跳转的时候需要把当天的uwid加入
        if (todayUwid != null) {
            list?.run { add(0, todayUwid) }
        }
    }
    // 反转uwid集合
    if (list != null) {
        // Reversing gives oldest-first order, so [t, c, b, a] becomes [a, b, c, t] with today
        // last.
        Collections.reverse(list)
    }
    // 根据当前key提供的课程uwid来开启课程
    if (list != null && list.isNotEmpty()) {
        EventLogger.getRepoInstance().report(title ?: "", "app_010_")
        val intent = Intent(fragment.context, FuluContentWebActivity::class.java)
        // 获取当前点击的今天入口在课程数组里面的位置，默认没有就放在初始位置
        intent.putExtra("extra_page_title", title)
        intent.putExtra("extra_page_dtype", dtype)
        intent.putExtra("extra_page_from", 3)
        intent.putExtra("extra_list_data", list)
        // In the example above, posIndex is 3; if today's uwid is absent, indexOf returns -1 and
        // the page opens at position 0.
        var posIndex = list.indexOf(todayUwid)
        posIndex = if (posIndex < 0) 0 else posIndex
        intent.putExtra("extra_list_pos", posIndex)
        fragment.startActivityForResult(intent, 17186)
    } else {
        fragment.showToast("数据源空白！$dtype")
    }
}
