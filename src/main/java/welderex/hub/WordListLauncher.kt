/*
 * Builds a list of word ids for one daily-words type and opens the web content page on it. On the
 * IO dispatcher it reads uwid values from the study-info table, highest zero_time first, and falls
 * back to a one-element fallbackWord list when none are found. The list then gets fallbackWord at
 * its front if missing, is reversed and is passed with its last index as the start position; an
 * empty or absent list shows a message instead.
 */
package welderex.hub

import android.content.Intent
import android.database.Cursor
import androidx.databinding.ViewDataBinding
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.module.home.fragment.AppBaseDailyModuleFragment
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WordListLauncher(
    private val fallbackWord: String?,
    private val fragment: AppBaseDailyModuleFragment<BaseViewModel, ViewDataBinding>,
    private val dataType: String?,
    private val pageTitle: String?
) {
    suspend fun launch() {
        var list: ArrayList<String?>? = null
        withContext(Dispatchers.IO) {
            var uwLis: ArrayList<String?>? = null
            // dataType is used as the query's type value; a non-numeric value throws here, outside
            // the try block, and a null one skips the query.
            val outDtype = dataType?.toInt()
            outDtype?.let {
                // initialises the lazily created home view model
                fragment.homeModelViewModel
                uwLis = ArrayList()
                var cursor: Cursor? = null
                try {
                    BaseApplication.getInstance()
                    val db = DbUtils.openDatabase(false)
                    cursor = db?.rawQuery(
                        "select uwid,zero_time FROM table_daily_words_study_info where type = ? and dtype = ? and modify_time NOT NULL order by zero_time DESC limit 9999;",
                        arrayOf(it.toString(), "8221")
                    )

                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor?.moveToFirst()
                        while (!cursor?.isAfterLast!!) {
                            val uwid = cursor?.getString(0)
                            val zeroTime = cursor?.getLong(1)
                            WelderexLogApi.info(
                                DailyWordsDao.getTag(),
                                "getLastWeekUwids:uwid:$uwid,zero_time:$zeroTime"
                            )
                            uwLis?.add(uwid)
                            cursor?.moveToNext()
                        }
                    }
                } catch (e: Exception) {
                    // Rows read before the failure stay in uwLis.
                    WelderexLogApi.exception(DailyWordsDao.getTag(), e)
                } finally {
                    WelderexAppDBApi.closeCursor(cursor)
                }
            }
            // Empty query results give way to a one-element fallback list; if fallbackWord is also
            // null or empty, the empty or null uwLis passes through.
            uwLis?.takeIf { it.isNotEmpty() } ?: run {
                fallbackWord?.takeIf { it.isNotEmpty() }?.let { arrayListOf<String?>(it) } ?: uwLis
            }
        }?.let {
            list = it
        }

        // Example: rows [a, b] with fallback c become [c, a, b], then [b, a, c] after reversal, so
        // extra_list_pos 2 points at c.
        list?.takeIf { !it.contains(fallbackWord) }?.let {
            fallbackWord?.let { word ->
                it.add(0, word)
            }
        }
        list?.let {
            Collections.reverse(it)
        }

        list?.takeIf { it.isNotEmpty() }?.let { data ->
            EventTracker.instance.trackEvent(pageTitle ?: "", "app_010_")
            Intent(fragment.context, FuluContentWebActivity::class.java).also {
                it.putExtra("extra_page_title", pageTitle)
                it.putExtra("extra_page_dtype", dataType)
                it.putExtra("extra_page_from", 3)
                it.putExtra("extra_list_data", data)
                it.putExtra("extra_list_pos", data.size - 1)
            }.let {
                // The result comes back to the fragment's onActivityResult under this request
                // code.
                fragment.startActivityForResult(it, 17186)
            }
        } ?: run {
            fragment.showMessage("数据源空白！$dataType")
        }
    }
}
