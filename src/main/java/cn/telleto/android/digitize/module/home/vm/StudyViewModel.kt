/*
 * Picks and caches one recommended item per dtype for each calendar day, and loads word data into
 * LiveData for the UI. getTodayRecommendUwid first reads today's saved rows from
 * table_daily_words_study_info and matches them against a stored per-dtype setting. If nothing
 * matches or a refresh is asked for, it chooses the first candidate not yet in study history,
 * clearing that history once every candidate has been studied, and writes the choice back for
 * reuse later that day. The load methods run on the IO dispatcher, post any result, and then
 * always clear pageLoadingStatus.
 */
package cn.telleto.android.digitize.module.home.vm

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DailyStudyHelper
import welderex.hub.DailyWordsStudyInfoTable
import welderex.hub.DbHelper
import welderex.hub.DictResourceCache
import welderex.hub.LearningInfoTable
import welderex.hub.LexiconDict
import welderex.hub.LongPreference
import welderex.hub.StudyHistoryHelper
import welderex.hub.TypedPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar

class StudyViewModel : BaseViewModel() {
    /**
     * Nothing in this class reads or sets these five fields; they are only held here for callers.
     */
    var dailyWordUwid: String? = null
    var dailyBianxiUwid: String? = null
    var dailyMatchUwid: String? = null
    var dailyAuthenticExpressionUwid: String? = null
    var dailyGrammarUwid: String? = null
    /**
     * Resolved through DictResourceCache on first access and then reused; the type allows null, so
     * callers must handle a missing dictionary.
     */
    val suggestionV6Dao: LexiconDict? by lazy {
        DictResourceCache.findDict(
            "8207",
            ".sugg",
            false
        )
    }
    /**
     * loadWordDataByUwid fills this, while loadDailyWordByUwid fills wordPageDataBos.
     */
    val pageDataBos = MutableLiveData<BianxiWordInfo?>()
    val wordPageDataBos = MutableLiveData<String?>()
    /**
     * Set to false after either load finishes, including when it posted no data.
     */
    val pageLoadingStatus = MutableLiveData<Boolean>()

    /**
     * 每日一词功能已废弃
     */
    fun getDailyWordUwidList(uwidListCallback: (dtype: String, key: String, dailyWordUwidList: ArrayList<String>) -> Unit) {
    }

    /**
     * Can return null, which getTodayRecommendUwid treats the same as an empty history.
     */
    fun getStudyHistoryList(dtype: String?): List<String>? {
        return StudyHistoryHelper.getStudyHistoryList(dtype)
    }

    /**
     * Passes this view model along with dtype and key to DailyStudyHelper.
     */
    fun getDailyStudyUwidList(dtype: String?, key: String?): List<String> {
        return DailyStudyHelper.getDailyStudyUwids(
            this,
            dtype,
            key
        )
    }

    /**
     * 获取今日推荐uwid
     */
    fun getTodayRecommendUwid(
        dtype: String?,
        parentDtype: String?,
        key: String?,
        refresh: Boolean = false
    ): String? {
        // A null dtype returns no recommendation and never touches the database.
        if (dtype == null) {
            return null
        }
        // Per-dtype value read through LongPreference; it decides which of today's saved rows
        // applies and which candidate list is fetched first.
        val userSettingKey: String? by LongPreference("155_$dtype", key)
        // This conversion sits outside the try, so a non-numeric dtype throws
        // NumberFormatException to the caller.
        val instance = dtype.toInt()
        //大类型
        val type = WelderexAppEnvApi.gtypeId.toString()
        var cursor: Cursor? = null
        var idList: MutableList<TypedPair<String?, String?>>? = null
        try {
            BaseApplication.getInstance()
            val db = DbHelper.openDatabase(false)
            cursor = if (db != null) {
                // 今日零点的时间戳
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                // Truncates to local midnight, e.g. 15:42:10.123 becomes 00:00:00.000 that day, so
                // only rows written today match and a new day forces a new pick.
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                db.rawQuery(
                    "select * FROM table_daily_words_study_info where zero_time=? and type = ? and dtype = ? and modify_time NOT NULL;",
                    arrayOf(
                        calendar.timeInMillis.toString(),
                        instance.toString(),
                        type
                    )
                )
            } else {
                null
            }
            // Collects each row as a (uwid, parent) pair.
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor?.moveToFirst()
                idList = ArrayList()
                while (cursor != null && !cursor.isAfterLast) {
                    val uwid = cursor.getString(cursor.getColumnIndex("uwid"))
                    val parent = cursor.getString(cursor.getColumnIndex("parent"))
                    idList.add(TypedPair(uwid, parent))
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            // Any failure drops partly read rows, so a fresh pick is made below.
            idList = null
            WelderexLogApi.exception(DailyWordsStudyInfoTable.TAG, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        // Uses the saved uwid whose parent equals the stored setting.
        var localToday = idList?.find {
            return@find it.second == userSettingKey
        }?.first
        // When key equals the setting, the first saved row wins whatever its parent.
        if (key == userSettingKey) {
            localToday = idList?.firstOrNull()?.first
        }
        // refresh forces a new pick even when a saved value exists.
        if (localToday.isNullOrEmpty() || refresh) {
            //缓存中无uwid或需要刷新时，重新选取推荐
            var uidList = getDailyStudyUwidList(dtype, userSettingKey)
            // Falls back to the list for key when the setting gives no candidates.
            if (uidList.isEmpty()) {
                uidList = getDailyStudyUwidList(dtype, key)
            }
            //如果没有开通会员权限，只显示前10个词
            if (!WelderexAppAuthApi.isAuthorize("2054914", true)) {
                // Without authorization, e.g. 25 candidates shrink to the first 10, while 4 stay
                // as 4.
                uidList = uidList.subList(0, minOf(10, uidList.size))
            }
            // History is looked up under parentDtype, or under dtype when parentDtype is null or
            // empty.
            val historyList = getStudyHistoryList(parentDtype?.ifEmpty { dtype } ?: dtype)
            // Equal sizes, e.g. 10 candidates and 10 history entries, count as all studied:
            // history for dtype is deleted and the cycle restarts at the first candidate.
            if (uidList.isNotEmpty() && historyList != null && uidList.size == historyList.size) {
                deleteStudyHistoryBySource(dtype)
                localToday = uidList[0]
            } else {
                // Picks the first candidate missing from history; an empty history picks index 0,
                // and if every candidate is in history localToday keeps its earlier value.
                for (i in 0 until uidList.size) {
                    if (historyList.isNullOrEmpty()) {
                        localToday = uidList[i]
                        break
                    } else {
                        if (!historyList.contains(uidList[i])) {
                            localToday = uidList[i]
                            break
                        }
                    }
                }
            }
            WelderexLogApi.info(TAG, "getTodayRecommendUwid() todayRecommendUwid = $localToday")
            val gtype = WelderexAppEnvApi.gtypeId.toString()
            // A null setting is stored as an empty parent.
            val parent = userSettingKey ?: ""
            if (!localToday.isNullOrEmpty()) {
                try {
                    BaseApplication.getInstance()
                    val db = DbHelper.openDatabase(true)
                    val currentTimeMillis = System.currentTimeMillis()
                    if (db != null) {
                        // 今日零点的时间戳
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = currentTimeMillis
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        // Saves the pick for today's midnight so later calls on the same day reuse
                        // it; replace into overwrites a row that clashes on a unique constraint.
                        db.execSQL(
                            "replace into table_daily_words_study_info(uwid,zero_time,type,dtype,parent) values (?,?,?,?,?);",
                            arrayOf<Any?>(
                                localToday,
                                calendar.timeInMillis,
                                instance,
                                gtype,
                                parent
                            )
                        )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(DailyWordsStudyInfoTable.TAG, e)
                }
            }
        }
        // Null when no saved row matched and no candidate could be chosen.
        return localToday
    }

    /**
     * 根据source删除学习历史
     */
    fun deleteStudyHistoryBySource(source: String?) {
        if (source == null) {
            return
        }
        val cursor: Cursor? = null
        val uid = WelderexAppAccountApi.currentLoginUserUid
        try {
            BaseApplication.getInstance()
            val db = DbHelper.openDatabase(false)
            if (db != null) {
                // Removes every learning row for the logged-in user under this source.
                db.execSQL(
                    "delete from table_learning_info where uid=? and source=?;",
                    arrayOf(
                        uid, source
                    )
                )
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(LearningInfoTable.TAG, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
    }

    /**
     * 加载每日一词展示数据
     */
    fun loadDailyWordByUwid(uwid: String) {
        // Runs on the IO dispatcher inside viewModelScope, so it is cancelled when the view model
        // is cleared, and it uses postValue because it is off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            getCikuDataByUwid(
                uwid,
                ".bianxi"
            )?.let {
                wordPageDataBos.postValue(it)
            }
            // Cleared whether or not data arrived, so the UI leaves its loading state either way.
            pageLoadingStatus.postValue(false)
        }
    }

    /**
     * 加载单词详情数据
     */
    fun loadWordDataByUwid(uwid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The class argument selects the result type that is posted to pageDataBos.
            getCikuDataByUwid(
                BianxiWordInfo::class.java,
                uwid,
                ".bianxi"
            )?.let {
                pageDataBos.postValue(it)
            }
            pageLoadingStatus.postValue(false)
        }
    }

    /**
     * 添加学习历史
     */
    fun addStudyHistory(uid: String?, dtype: String?) {
        // Nothing is recorded unless both uid and dtype are present.
        if (uid == null) return
        if (dtype == null) return
        StudyHistoryHelper.addStudyHistory(uid, dtype)
    }

    companion object {
        val TAG by lazy { "StudyViewModel" }

        /**
         * 排序 : 随机
         */
        const val WORD_SORT_RANDOM: Int = 0

        /**
         * 排序 : 升序
         */
        const val WORD_SORT_ASC: Int = 1

        /**
         * 排序 : 降序
         */
        const val WORD_SORT_DESC: Int = 2
    }
}
