/*
 * Loads the word ids of one study book into the HubViewModel, splits them into daily task groups
 * and starts loading the words. load() first picks where the ids come from. Books with a non-empty
 * hy, and bookType 3, flatten a unit or header map. Other books use a plan query filtered by the
 * current gType. It then counts the ids already in table_word_cache and either reloads the cache
 * or launches a coroutine that loads words by map or by list. The view model's uwids and groups
 * are written before any early return.
 */
package welderex.hub

import android.database.Cursor
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.launch

/**
 * 学习本词汇数据加载器，负责加载学习本的词汇列表并分组，
 * 之后异步加载单词。
 *
 * 主要流程：
 * 1. 获取学习本信息，区分有/无hy情况获取词汇
 * 2. 获取学习任务分组
 * 3. 统计已缓存的词汇数量，决定是否重新加载缓存
 * 4. 按类型异步加载词汇
 */
class StudyBookWordLoader(private val bookId: String, private val viewModel: HubViewModel, private val gType: Int) {

    /**
     * 执行加载学习本单词的全过程：
     * - 加载学习本信息，决定获取方式
     * - 缓存单元单词映射
     * - 获取学习任务并分组
     * - 统计已缓存的词汇并视需要重新加载缓存
     * - 异步加载单词
     */
    suspend fun load() {
        // 加载 StudyBookEntity 对象，包含书的基本信息
        val studyBook: StudyBookEntity? = DBStudyBookApi.getStudyBook(null, bookId)
        // 获取书的 hy（可能为null）
        val hy = studyBook?.hy
        // 获取 bookType
        val bookType = studyBook?.bookType

        val uwidListTemp: List<String>?
        if (studyBook == null || hy == null || hy.isEmpty()) {
            // Without a usable hy, bookType 3 still takes the unit map. When studyBook is null,
            // bookType is also null, so it goes to the plan query.
            if (bookType != null && bookType == 3) {
                viewModel.uwidMap = StudyPlanApi.getBookSourceUwidUnitMap2(bookId)
                val uwidList = mutableSetOf<String>()
                // A set merges ids shared between units and keeps insertion order, e.g. units A
                // [1,2] and B [2,3] give [1,2,3].
                viewModel.uwidMap?.forEach { (unit, uwidListTemp) ->
                    uwidList.addAll(uwidListTemp)
                }
                uwidListTemp = uwidList.toMutableList()
            } else {
                if (studyBook != null) {
                    viewModel.uwidMap = StudyPlanApi.getBookSourceHeaderUwidMap2(bookId, studyBook)
                }
                // A null plan result leaves uwids null, so the groups end up null and load returns
                // at the null check below.
                uwidListTemp = StudyPlanApi.loadInCoroutineScope(bookId = bookId, isTarget = false, isReview = false, isIncludeAll = viewModel.includeAll)?.let {
                    viewModel.filterUwidsByCurrentGtype(it).toMutableList()
                }
            }
        } else {
            viewModel.uwidMap = StudyPlanApi.getBookSourceHeaderUwidMap2(bookId, studyBook)
            val uwidList = mutableSetOf<String>()
            viewModel.uwidMap?.forEach { (unit, uwidListTemp) ->
                uwidList.addAll(uwidListTemp)
            }
            uwidListTemp = uwidList.toMutableList()
        }

        viewModel.uwids = uwidListTemp

        // 按学习任务分组
        val studyUwids = viewModel.uwids
        val studyGroupMap = studyUwids?.let { StudyPlanApi.getDailyLearningTask(gType = gType, uwids = it, bookId = bookId) }
        viewModel.group1 = studyGroupMap?.get(1)
        viewModel.group3 = studyGroupMap?.get(3)
        viewModel.group2 = studyGroupMap?.get(2)
        // Ids in group 3 are taken out of group 2 so no id sits in both, e.g. group2 [a,b,c] with
        // group3 [b] leaves [a,c].
        viewModel.group3?.let { group3 -> viewModel.group2?.removeAll(group3) }

        if (studyUwids == null) {
            return
        }

        // 查询已缓存的词汇数量
        WelderexLogApi.error(StudyPlanApi.TAG, "[bdc]-[scb] getWordCacheCount() uwids=${studyUwids.size}")
        var cachedCount = 0
        if (studyUwids.isNotEmpty()) {
            val stringBuffer = StringBuilder("(")
            for (uwid in studyUwids) {
                stringBuffer.append(uwid)
                stringBuffer.append(",")
            }
            // Drops the trailing comma, which relies on the non-empty check above; ids 11 and 12
            // give (11,12);.
            stringBuffer.deleteCharAt(stringBuffer.length - 1)
            val uwidsSql = stringBuffer.toString() + ");"
            BaseApplication.instance.prepare()
            val database = DatabaseHelper.instance.getDatabase(false)
            var cursor: Cursor? = null
            try {
                if (database != null) {
                    cursor = database.rawQuery("select count(uwid) from table_word_cache where uwid in $uwidsSql", arrayOf<String>())
                    // On an empty cursor or an exception, cachedCount stays 0, which sends the
                    // code to the async load branch.
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        cachedCount = cursor.getInt(0)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(WordCacheStore.tag, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
        }

        // 词汇全部已缓存且数量不少于100时，重新加载缓存
        if (cachedCount == studyUwids.size && studyUwids.size >= 100) {
            HubViewModel.reloadWordCache(viewModel)
        } else {
            // 异步加载词汇
            if (bookType != null && bookType == 3) {
                // For bookType 3 the map is used whenever it is non-null, even if empty. Other
                // types fall back to the id list when the map is null or empty.
                viewModel.uwidMap?.let {
                    viewModel.viewModelScope.launch(block = loadUwidMapWords(it, viewModel)).invokeOnCompletion(onMapWordsLoaded(viewModel))
                }
            } else {
                if (viewModel.uwidMap != null && viewModel.uwidMap?.isNotEmpty() == true) {
                    viewModel.uwidMap?.let {
                        viewModel.viewModelScope.launch(block = loadUwidMapWords(it, viewModel)).invokeOnCompletion(onMapWordsLoaded(viewModel))
                    }
                } else {
                    val studyUwids = viewModel.uwids ?: return
                    viewModel.viewModelScope.launch(block = loadUwidListWords(studyUwids, viewModel)).invokeOnCompletion(onListWordsLoaded(viewModel))
                }
            }
        }
    }
}
