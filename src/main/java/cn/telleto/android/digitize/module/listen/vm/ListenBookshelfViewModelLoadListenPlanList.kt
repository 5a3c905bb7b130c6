/*
 * Builds the listening plan list for one book from its JSON plan file, marking each plan passed or
 * unlocked from the current user's listen history and stamping its last pass day. It then fills
 * the duration and check-in figures and posts the list. It returns early and posts nothing when
 * the file or its parse result is null.
 */
package cn.telleto.android.digitize.module.listen.vm

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.repo.impl.DaoListenHistoryConstants
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.BookRecordStore
import welderex.hub.DurationUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ListenBookshelfViewModel.loadListenPlanListBody(bookId: String) {
    val fileName = "$bookId.json"
    currentBookId = bookId
    // With no data nothing is posted, but currentBookId has already been set.
    val data = getCikuDataByKey(fileName, ".listen") ?: return
    val type = object : TypeToken<List<ReadPlanInfo>>() {}.type
    val bookList = gson.fromJson<List<ReadPlanInfo>>(data, type) ?: return
    bookList.forEach { planInfo ->
        bookName.postValue(planInfo.bookName)
        planInfo.unlocked = false
        val subId = planInfo.sub_id
        val listenHistories =
            subId?.flatMap { rd ->
                DaoListenHistoryConstants.daoListenHistory.loadListenHistory(
                    WelderexAppAccountApi.currentLoginUserUid,
                    "${rd.id}"
                )
            }
                ?: emptyList()
        // A plan passes when its sub-items' history rows reach qustionCount, for example 3 rows
        // against 3 questions; a plan with no sub_id has 0 rows. Matching starCount and starsGet
        // also passes it.
        planInfo.passed = listenHistories.size >= planInfo.qustionCount
        if (planInfo.starCount == planInfo.starsGet) {
            planInfo.passed = true
        }
        if (planInfo.passed) {
            planInfo.unlocked = true
        }

        // 找出最后通关的日期
        var passedDate = listenHistories.maxByOrNull { it.modifyTime }?.modifyTime
        planInfo.passedDate = passedDate?.let { time ->
            val ts = time * 1000
            SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(ts))
        }
        planInfo.subtitle = null
    }
    // Besides the passed plans, only the first unpassed plan is unlocked, so exactly one new step
    // opens.
    bookList.firstOrNull { !it.passed }?.apply { unlocked = true }
    val pageDuration = DurationUtils.formatDuration(WelderexAppEnvApi.getTotalPageDuration(3))
    listenDuration = pageDuration.first.toString()
    listenDurationUnit = pageDuration.second
    checkInDays = WelderexAppEnvApi.getTotalCheckInDays(3)
    listenPlanList.postValue(bookList.toList())
    viewModelScope.launch(Dispatchers.IO) {
        loading.value = BookRecordStore.isCollected(bookId)
    }
}
