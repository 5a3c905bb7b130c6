/*
 * Loads review data for a list of dtypes on a background thread and publishes three results: the
 * info for each dtype that has words, the ordered list of those dtypes as pages, and the dtype to
 * open first. targetPosition combines the page list with that first dtype to give the page index
 * to show. Both inputs arrive through postValue in no guaranteed order, so the index is recomputed
 * whenever either changes and is set only once both are present.
 */
package cn.telleto.android.digitize.module.lesson.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DatabaseHolder
import welderex.hub.isCETVocabularyQuizModeSupported
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewActivityViewModel : BaseViewModel() {

    companion object {
        val TAG: String by lazy { ReviewActivityViewModel::class.java.simpleName }
    }

    /**
     * Keyed by dtype; it holds only dtypes whose info has at least one word.
     */
    val memorizeInfos = MutableLiveData<Map<String, MemorizeUnitInfo>>()
    /**
     * Either the dtype the caller asked for, or the first loaded dtype with a positive
     * todayRemainCount.
     */
    val firstNeedReviewDtype = MutableLiveData<String>()

    // 可复习的 dtype 列表
    val pageDtypes = MutableLiveData<List<String>>(mutableListOf())

    // 目标位置
    val targetPosition = MediatorLiveData<Int>().apply {
        // 当有复习 dtype 或 pageDtypes 更新时，计算目标位置
        addSource(pageDtypes) { dtypes ->
            WelderexLogApi.error(TAG, "targetPosition source changed: pageDtypes=${dtypes?.size}, firstNeedReviewDtype=${firstNeedReviewDtype.value}")
            checkAndUpdatePosition(dtypes, firstNeedReviewDtype.value)
        }
        addSource(firstNeedReviewDtype) { dtype ->
            WelderexLogApi.error(TAG, "targetPosition source changed: firstNeedReviewDtype=$dtype, pageDtypes=${pageDtypes.value?.size}")
            // pageDtypes starts as an empty list, so until the load posts real pages the check
            // below skips.
            pageDtypes.value?.let { dtypes ->
                checkAndUpdatePosition(dtypes, dtype)
            }
        }
    }

    /**
     * Leaves the current value unchanged on empty input or when the dtype is not a page. For
     * example, pages ["a","b","c"] with dtype "b" give index 1, while dtype "d" gives -1 and no
     * update.
     */
    private fun MediatorLiveData<Int>.checkAndUpdatePosition(dtypes: List<String>?, dtype: String?) {
        if (dtypes == null || dtypes.isEmpty() || dtype.isNullOrEmpty()) {
            WelderexLogApi.error(TAG, "checkAndUpdatePosition: skipped - dtypes=${dtypes?.size}, dtype=$dtype")
            return
        }
        val index = dtypes.indexOf(dtype)
        WelderexLogApi.error(TAG, "checkAndUpdatePosition: dtype=$dtype, dtypes=$dtypes, pos=$index")
        if (index >= 0) {
            value = index
            WelderexLogApi.error(TAG, "checkAndUpdatePosition: targetPosition set to $index")
        }
    }

    /**
     * Returns at once; all results are delivered later through the LiveData fields.
     */
    fun loadMemorizeCenterInfos(needActiveDtype: String?, caller: String, dtypes: List<String>) {
        WelderexLogApi.error(TAG, "loadMemorizeCenterInfos CALLED from=$caller: dtypes=${dtypes.size}, needActiveDtype=$needActiveDtype")
        viewModelScope.launch(Dispatchers.IO) {
            WelderexLogApi.error(TAG, "loadMemorizeCenterInfos: start, initial dtypeFount=$needActiveDtype")
            val memorizeUnitInfos = mutableMapOf<String, MemorizeUnitInfo>()

            // 可复习的 dtype 列表
            val reviewableDtypeList = mutableListOf<String>()

            // The loop replaces this only when the caller passed no dtype, and only once. The
            // first dtype with remaining words makes dtypeFount non-empty, so later matches keep
            // it.
            var dtypeFount = needActiveDtype
            dtypes.forEach {
                val db = DatabaseHolder.reviewLearningDb
                // Dtypes that support the CET quiz mode, or whose mode is Practice, load through
                // loadMemorizeUnitInfoSplit2. All others use loadMemorizeUnitInfo2.
                val (mode, _) = ReviewLearningDb.getExamPhaseSettings2(it)
                val memorizeUnitInfo = when {
                    it.isCETVocabularyQuizModeSupported() -> db.loadMemorizeUnitInfoSplit2(it)
                    else -> {
                        when (mode) {
                            LearningMode.Practice -> db.loadMemorizeUnitInfoSplit2(it)
                            else -> db.loadMemorizeUnitInfo2(it)
                        }
                    }
                }
                // Pages keep the order of the input dtypes.
                if (memorizeUnitInfo != null && !memorizeUnitInfo.allWords.isNullOrEmpty()) {
                    memorizeUnitInfos[it] = memorizeUnitInfo
                    // 标记有单词的 dtype
                    reviewableDtypeList.add(it)
                }
                // This check is independent of the words check above, so the chosen dtype may not
                // be a page. In that case checkAndUpdatePosition finds index -1 and does not move.
                if (memorizeUnitInfo.todayRemainCount > 0) {
                    if (needActiveDtype.isNullOrEmpty() && dtypeFount.isNullOrEmpty()) {
                        WelderexLogApi.error(TAG, "loadMemorizeCenterInfos: found dtypeFount from loop: $it")
                        dtypeFount = it
                    }
                }
            }

            WelderexLogApi.error(TAG, "loadMemorizeCenterInfos: final dtypeFount=$dtypeFount, reviewableDtypeList=${reviewableDtypeList.size}")

            // 更新 pageDtypes，确保顺序一致
            pageDtypes.postValue(reviewableDtypeList.toList())
            WelderexLogApi.error(TAG, "loadMemorizeCenterInfos: posted pageDtypes, size=${reviewableDtypeList.size}")

            memorizeInfos.postValue(memorizeUnitInfos)
            // When nothing is found, targetPosition keeps whatever value it already had.
            if (!dtypeFount.isNullOrEmpty()) {
                WelderexLogApi.error(TAG, "loadMemorizeCenterInfos: posting firstNeedReviewDtype=$dtypeFount")
                firstNeedReviewDtype.postValue(dtypeFount)
            } else {
                WelderexLogApi.error(TAG, "loadMemorizeCenterInfos: NOT posting firstNeedReviewDtype because dtypeFount is null/empty")
            }
        }
    }
}
