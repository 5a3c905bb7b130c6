/*
 * Loads word-discrimination data on the IO dispatcher and publishes it through LiveData for the
 * UI. loadDailyWords builds the day's word set. It uses the saved study times, or gathers the
 * per-letter word lists, orders them by a stored preference and keeps one entry. It then posts the
 * first word's details to infoLiveData. loadDiscriminationList builds one header per letter, with
 * the parsed entries as sub-items, and posts the headers together with the letter tabs. Both paths
 * share the private parsing helpers, which set typeName and uwid on each entry.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiscriminationViewModel : BaseViewModel() {

    /**
     * Holds the keys of keyToTimeMap in their iteration order. It is set only when that map is
     * non-empty, and its first element is the word whose details loadDailyWords posts.
     */
    var keyList: MutableList<String>? = null
    val itemsLiveData = MutableLiveData<MutableList<MultiItemEntity>>()
    val keysLiveData = MutableLiveData<MutableList<String>>()

    val infoLiveData = MutableLiveData<WordDiscriminationInfo>()

    /**
     * Replaced with a new empty list on each loadDiscriminationList call before the coroutine
     * starts, then filled on the IO thread and posted to itemsLiveData.
     */
    var expandableItems: ArrayList<MultiItemEntity>? = null

    /**
     * Sets the order of the gathered daily word list: 0 shuffles it, 2 reverses it, and any other
     * value keeps the per-letter order.
     */
    private var dailyBianxiSort by LongPreferenceDelegate("040", 0)

    var introInfo: HomeModuleInfo.HomeModuleIntroInfo? = null

    // 学习时间改变过的单词和时间对
    var keyToTimeMap: LinkedHashMap<String, Long>? = null

    // 学完再次开始
    var restart = false

    /** Words the daily discrimination card opens without the free-use check. Nothing in the app gives their values, so it is empty. */
    val freeWords: List<String> = emptyList()

    fun loadDailyWords() {
        viewModelScope.launch(Dispatchers.IO) {
            keyToTimeMap = queryDailyStudyModifyTimes("104")
            introInfo = ModuleInfoRepository.loadModuleIntroInfo("104", gson)
            val uwidAndModifyTime = keyToTimeMap
            var allWordInfoList: MutableList<String>? = null
            // A fresh word set is gathered when restart is set or no saved times exist; otherwise
            // the saved map is used unchanged.
            if (restart || uwidAndModifyTime == null || uwidAndModifyTime.isEmpty()) {
                val prefix = introInfo?.key

                // 获取所有单词
                allWordInfoList = mutableListOf()
                val context = BaseApplication.context
                // Codes 65 to 90 are the letters A to Z, so one list is requested per letter, and
                // letters with no list are skipped.
                for (i in 65..90) {
                    val dailyStudyList =
                        getUwidListByKey(context.getString(R.string.daily_source_prefix_s, "${prefix}_${i.toChar()}"), ".sugg")
                    if (dailyStudyList != null) {
                        allWordInfoList.addAll(dailyStudyList)
                    }
                }

                when (dailyBianxiSort) {
                    0 -> allWordInfoList.shuffle()
                    2 -> allWordInfoList.reverse()
                }

                // Worked example: with 30 words, 5 counted daily words and 2 modified today, count
                // is 3 and the set becomes subList(3, 4), the single word at index 3. A count at
                // or past the list size, or below zero, falls back to index 0.
                if (allWordInfoList.isNotEmpty()) {
                    val skip = countStudyWordsModifiedToday("104".toInt())
                    var count = countDailyStudyWords("104".toInt()) - skip
                    if (count >= allWordInfoList.size) {
                        count = 0
                    }
                    if (count < 0) {
                        count = 0
                    }
                    allWordInfoList =
                        if (count + 1 > allWordInfoList.size) allWordInfoList.subList(count, allWordInfoList.size)
                        else allWordInfoList.subList(count, count + 1)
                    // 初始化单词集
                    keyToTimeMap = allWordInfoList.resetDailyStudyWords(restart, "104".toInt())
                }
            }
            // keyList keeps its earlier value when the map is null or empty, so a previous list
            // can still drive the load below.
            if (!keyToTimeMap.isNullOrEmpty()) {
                keyList = keyToTimeMap?.keys?.toMutableList()
            }

            // Only the first key's details are loaded, in a nested coroutine, and they are posted
            // to infoLiveData only when found.
            keyList?.get(0)?.let {
                viewModelScope.launch(Dispatchers.IO) {
                    it.loadInfo()
                }
            }
        }
    }

    @SuppressLint("Recycle")
    fun loadDiscriminationList() {
        val tabList = mutableListOf<String>()
        expandableItems = arrayListOf()
        viewModelScope.launch(Dispatchers.IO) {
            val wordsMap = mutableMapOf<String, MutableList<String>>()
            val context = BaseApplication.context
            // Requests one list per letter A to Z. mutableMapOf keeps insertion order, so headers
            // and tabs come out alphabetically, leaving out letters that returned null.
            for (i in 65..90) {
                getUwidListByKey(
                    context.getString(
                        R.string.daily_source_prefix_s,
                        context.getString(
                            R.string.discrimination_source_type,
                            i.toChar()
                        )
                    ), ".sugg"
                )?.toMutableList()?.let {
                    wordsMap[i.toChar().toString()] = it
                }
            }

            wordsMap.entries.forEach { entry ->
                val wordsUwids = entry.value
                val wordsFromUwids = wordsUwids.parseInfo()
                val parentNode = WordDiscriminationHeaderInfo(entry.key)
                parentNode.subItems = wordsFromUwids
                expandableItems?.add(parentNode)
                tabList.add(entry.key)
            }

            // postValue is used because this runs off the main thread; observers get the header
            // list and the matching tab letters.
            itemsLiveData.postValue(expandableItems)
            keysLiveData.postValue(tabList)
        }
    }

    private fun List<String>.parseInfo(): ArrayList<WordDiscriminationInfo> {
        val list = ArrayList<WordDiscriminationInfo>()
        // Queried once per list, so each entry's recorded time is a map lookup rather than a
        // separate database call.
        val lastLearnTime = queryLearnTime(WelderexAppAccountApi.getCurrentLoginUserUid())
        forEach {
            val info = getCikuDataByUwid(WordDiscriminationInfo::class.java, it, ".bianxi")
            if (lastLearnTime.containsKey(it)) {
                // The stored modify_time is multiplied by 1000; entries with no record keep the
                // modifyTime they were loaded with.
                info?.modifyTime = (lastLearnTime[it]?.modifyTime ?: 0) * 1000
            }
            val breakTypeName = info?.getUnboxStrArr()
            // Only a two-element result sets typeName, taken from its second element; other sizes
            // leave it unchanged. Entries that fail to load are dropped from the list.
            if (breakTypeName != null && breakTypeName.size == 2) {
                info.typeName = breakTypeName[1]
            }
            info?.uwid = it
            info?.let {
                list.add(it)
            }
        }
        return list
    }

    // 按修改时间倒序查询用户的辨析记录
    private fun queryLearnTime(uid: String): HashMap<String, WordDiscriminationInfo> {
        val map = HashMap<String, WordDiscriminationInfo>()
        var cursor: Cursor? = null
        try {
            val database = DictDatabase.openDatabase(false)
            cursor = database?.rawQuery(
                "select * from table_discrimination_info where uid=? and state!=? order by modify_time desc",
                arrayOf(uid, "3")
            )
            // Rows with state "3" are excluded. Each remaining row becomes an entry keyed by uwid
            // that holds only its modify_time.
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {
                    val uwid = cursor.getString(cursor.getColumnIndex("uwid"))
                    val modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"))
                    val info = WordDiscriminationInfo(uwid)
                    info.modifyTime = modifyTime
                    map[uwid] = info
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and the map built so far is returned, which may be empty; the
            // cursor is closed in finally either way.
            WelderexLogApi.exception(DiscriminationDao.TAG, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return map
    }

    /**
     * Same parsing as parseInfo, without the learn-time lookup; nothing is posted when the entry
     * cannot be loaded.
     */
    private fun String.loadInfo() {
        val info: WordDiscriminationInfo? = getCikuDataByUwid(WordDiscriminationInfo::class.java, this, ".bianxi")
        val list = info?.getUnboxStrArr()
        if (list != null && list.size == 2) {
            info.typeName = list[1]
        }
        info?.uwid = this
        if (info != null) {
            infoLiveData.postValue(info)
        }
    }
}
