/*
 * Loads a folder's collected sentences from the local database, filters and renumbers them, and
 * posts them with an item count to resultLiveData. When the database callback reports more data
 * and no load is running, it sets loading and starts the web fetch on the main dispatcher. A
 * positive filter flattens all groups into one list split by learning state, using getLearnedWords
 * to query the learning table. Otherwise the grouped list is posted, optionally rebuilt without
 * derivative or uwid-less items, with its count summed from each group's num.
 */
package com.welderex.collection.ui.collection.vm

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import android.database.Cursor
import androidx.lifecycle.viewModelScope
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.pojo.CollectionSubstanceSubitemTitle
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.DatabaseHelper
import welderex.hub.LearningInfoDao
import welderex.hub.LogFormatter
import welderex.hub.VocabCacheHolder
import welderex.hub.WordDbUtil
import welderex.hub.WordMatchUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.sqlite.database.sqlite.SQLiteDatabase

internal fun CollectionReviewViewModel.getDataLocal(fid: Int, sortType: String, filter: Int,
                                                    needFilterDerivatives: Boolean, itemNum: Ref.IntRef?) {
    // The loading flag, cleared by getCollectData, lets only the first hasMore == true callback
    // start a web fetch until the next getCollectData call.
    val data =
            DBCollectionApi.getCollectionSentenceListBySortWithTitle(WelderexAppEnvApi.getGtypeId()
                    .toString(), 5, fid, sortType, this) { hasMore ->
                if (hasMore == true && !loading) {
                    loading = true
                    viewModelScope.launch(Dispatchers.Main) {
                        // A fresh counter is passed, so the count posted by getDataWeb covers only
                        // the web data, not the local items counted here.
                        getDataWeb(Ref.IntRef(), fid, sortType)
                    }
                }
            }
    if (filter > 0) {
        val result: MutableList<CollectionSubstanceSubitemOne<IInsideWord>> = mutableListOf()
        // Group headers are dropped and all groups' sub-items are joined into one flat list, so
        // filtered results are posted ungrouped.
        val collectionData = data
                ?.filterIsInstance<CollectionSubstanceSubitemTitle<IInsideWord>>()
                ?.flatMap { it.subItems }
                ?.let { subItems ->
                    if (needFilterDerivatives) {
                        // Keeps an item only if it has a uwid and, when the vocab cache is loaded,
                        // that uwid is not a derivative; without the cache only uwid-less items
                        // are removed.
                        subItems.filter { item ->
                            val uwid = item.sentenceData?.uwid
                            !uwid.isNullOrEmpty() &&
                                    !(VocabCacheHolder.instance != null && WordMatchUtil.isDerivative(uwid))
                        }
                    } else {
                        subItems
                    }
                }
        // Without the vocab cache the learned list stays empty, so filter 1 keeps every item and
        // filter 2 keeps none.
        val learnedWordList: List<String> = if (VocabCacheHolder.instance != null) {
            getLearnedWords(collectionData?.mapNotNull {
                it.sentenceData?.uwid
            }?.toList() ?: emptyList()) ?: emptyList()
        } else {
            emptyList()
        }
        // Any filter value other than 1 to 3 leaves result empty, so an empty list with size 0 is
        // posted.
        when (filter) {
            // not learned yet
            1 -> {
                collectionData?.filterNot {
                    learnedWordList.contains((it.sentenceData?.uwid).toString())
                }?.filterIndexed { index, collectionSubstanceSubitemOne ->
                    collectionSubstanceSubitemOne.position = index + 1
                    // Always true: the predicate only numbers the kept items, so three survivors
                    // get positions 1, 2 and 3.
                    true
                }?.let {
                    result.addAll(it)
                }
            }
            // learned but not mastered
            2 -> {
                // Learned words whose familiar value is not 4, the value the next branch treats as
                // mastered.
                collectionData?.filter {
                    learnedWordList.contains((it.sentenceData?.uwid).toString())
                }?.filterNot {
                    (it.sentenceData?.familiar) == 4
                }?.filterIndexed { index, collectionSubstanceSubitemOne ->
                    collectionSubstanceSubitemOne.position = index + 1
                    true
                }?.let {
                    result.addAll(it)
                }
            }
            // mastered
            3 -> {
                // Mastered is judged only by familiar == 4, without checking the learned list.
                collectionData?.filter {
                    (it.sentenceData?.familiar != null) && (it.sentenceData?.familiar == 4)
                }?.filterIndexed { index, collectionSubstanceSubitemOne ->
                    collectionSubstanceSubitemOne.position = index + 1
                    true
                }?.let {
                    result.addAll(it)
                }
            }
        }
        // In this branch the posted count is the list size and itemNum is left untouched.
        resultLiveData.postValue(result to result.size)
    } else {
        if (needFilterDerivatives) {
            // Each group is rebuilt with only its kept sub-items, and groups left empty are
            // dropped by mapNotNull.
            val filtered = data
                    ?.filterIsInstance<CollectionSubstanceSubitemTitle<IInsideWord>>()
                    ?.mapNotNull { title ->
                        val filteredSubs = title.subItems.filter { item ->
                            val uwid = item.sentenceData?.uwid
                            !uwid.isNullOrEmpty() &&
                                    !(VocabCacheHolder.instance != null && WordMatchUtil.isDerivative(uwid))
                        }
                        if (filteredSubs.isEmpty()) {
                            null
                        } else {
                            // The mapped list is discarded; the call only sets position on the
                            // same item objects, so numbering restarts at 1 in each group.
                            filteredSubs.mapIndexed { index, item ->
                                item.position = index + 1
                                item
                            }
                            CollectionSubstanceSubitemTitle<IInsideWord>(
                                    title.title
                            ).apply {
                                // num is reset to the kept count, which the loop below sums:
                                // groups keeping 3 and 2 items add 5 to the counter.
                                num = filteredSubs.size.toString()
                                setSubItems(filteredSubs)
                            }
                        }
                    }
            filtered?.forEach {
                itemNum?.element = itemNum?.element!! + it.num?.toInt()!!
            }
            resultLiveData.postValue(filtered to itemNum?.element)
        } else {
            // Unfiltered data is posted as returned, with the count taken from each group's stored
            // num; every element is cast to a title group.
            data?.forEach {
                val title: CollectionSubstanceSubitemTitle<IInsideWord> =
                        it as CollectionSubstanceSubitemTitle<IInsideWord>
                itemNum?.element = itemNum?.element!! + title.num?.toInt()!!
            }
            resultLiveData.postValue(data to itemNum?.element)
        }
    }
}

// Returns the uwids among [uwids] that the current user has in the learning table, or null if none.
private fun getLearnedWords(uwids: List<String>): List<String>? {
    LogFormatter.logWithCount("[bdc]-[scb] getLearnedWords() words=", uwids.size, WelderexLogApi, "WordDbUtil")
    if (uwids.isEmpty()) {
        return null
    }
    // one bound placeholder per uwid
    val builder = StringBuilder("(")
    repeat(uwids.size) {
        builder.append("?")
        builder.append(",")
    }
    // Drops the trailing comma, so three uwids give (?,?,?).
    builder.deleteCharAt(builder.length - 1)
    builder.append(")")
    val zeroTime = WelderexAppEnvApi.getZeroTime() / 1000
    var cursor: Cursor? = null
    var learnedWords: MutableList<String>? = null
    try {
        ApplicationHolder.getApplication()
        val database: SQLiteDatabase? = DatabaseHelper.getDatabase(false)
        // Only the current user's rows count, rows with state 3 are excluded, and distinct keeps
        // one row per uwid.
        val sql = "select distinct uwid from table_learning_info where uid=? and state!=? and uwid in " +
                builder + " order by type DESC;"
        // Arguments follow placeholder order: uid, the state "3", then each uwid.
        cursor = database?.rawQuery(sql, arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid(), "3") + uwids)
        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
            cursor!!.moveToFirst()
            while (!cursor.isAfterLast) {
                val uwid = cursor.getString(0)
                // The list is created only on the first row, so a query with no rows returns null,
                // as does an empty input.
                if (learnedWords == null) {
                    learnedWords = ArrayList()
                }
                learnedWords.add(uwid!!)
                cursor.moveToNext()
            }
        }
    } catch (e: Exception) {
        // Failures are logged rather than thrown; any uwids read before the failure are still
        // returned.
        WelderexLogApi.exception(LearningInfoDao.getTag(), e)
    } finally {
        // Closed in finally so the cursor is released on both the success and the exception path.
        WelderexAppDBApi.closeCursor(cursor)
    }
    return learnedWords
}
