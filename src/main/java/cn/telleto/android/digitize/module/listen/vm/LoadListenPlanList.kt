/*
 * Loads a book's listening plans from cached JSON and works out each plan's passed and unlocked
 * state and last-activity date from the current user's listen history. It then posts the title and
 * plan list to the view model's live data. Plans are handled in list order, and after the loop the
 * first unpassed plan is unlocked too.
 */
package cn.telleto.android.digitize.module.listen.vm

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import com.google.gson.reflect.TypeToken
import cn.telleto.android.digitize.repo.impl.DaoListenHistoryConstants
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel
import welderex.hub.formatDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun ListenBookshelfViewModel.loadListenPlanList(s: String) {
    this.bookId = s
    val key = "$s.json"
    // Returns without posting anything when no cached data exists for the key, so bookList keeps
    // its old value.
    val readPlanInfo = getCikuDataByKey(key, ".listen") ?: return

    val fromJson = gson.fromJson<List<ReadPlanInfo>>(
        readPlanInfo,
        object : TypeToken<List<ReadPlanInfo>>() {}.type
    ) ?: return
    fromJson.forEach {

        // Posted once per plan, so the last plan's name is the one that sticks.
        bookTitle.postValue(
            it.bookName
        )
        it.unlocked = false
        val detailList = it.sub_id?.map { subId ->
            DaoListenHistoryConstants.daoListenHistory.loadListenHistory(
                WelderexAppAccountApi.currentLoginUserUid,
                subId.id.toString()
            )
        }?.flatten() ?: emptyList()

        // History entries from all sub ids are pooled; for example, 3 entries against a count of 3
        // passes.
        it.passed = detailList.size >= it.qustionCount

        if (it.starCount == it.starsGet) {
            it.passed = true
        }

        if (it.passed) {
            it.unlocked = true
        }

        // modifyTime is read as seconds and turned into milliseconds for Date; the result is null
        // when there is no history.
        it.passedDate = detailList.maxOfOrNull { it.modifyTime }?.let {
            SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(it * 1000))
        }
        it.subtitle = null
    }

    // The first plan that has not been passed yet is unlocked as well
    fromJson.firstOrNull{
        it.passed == false
    }?.let {
        it.unlocked = true

    }

    val allReadTime = WelderexAppEnvApi.getTotalPageDuration(3)
    val total = allReadTime.formatDuration()


    val allCheckDays = WelderexAppEnvApi.getTotalCheckInDays(3)

    bookList.postValue(fromJson.toMutableList())

    viewModelScope.launch(Dispatchers.IO) {
    }
}
