/*
 * Builds a book's read-plan list from the local JSON file named by the book id, then posts it to
 * bookshelfBooks. Each plan counts as passed once its listen history for the current user has at
 * least as many entries as the plan has questions. Passed plans and the first plan not yet passed
 * are unlocked. Each plan also gets its latest history time as an MM-dd string. Last, an IO
 * coroutine checks whether the book is collected.
 */
package cn.telleto.android.digitize.module.reader.vm

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.repo.impl.DaoListenHistoryConstants
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.formatDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun ReadBookshelfViewModel.loadReadPlanListAction(bookId: String) {
    // Stored before parsing, so the field is set even when the JSON gives no list.
    this.bookId = bookId
    val rawJson: String? = getCikuDataByKey(
        (bookId + ".json"),
        ".read")
    // When Gson returns null, the call ends here without posting a list or checking status.
    val bookList: MutableList<ReadPlanInfo> = gson.fromJson<MutableList<ReadPlanInfo>>(rawJson, object : TypeToken<MutableList<ReadPlanInfo>>() {}.type) ?: return
    for (readPlan in bookList) {
        this@loadReadPlanListAction.readPlans.postValue(readPlan.bookName)
        //已解锁需要根据本地记录判断, 默认第一个解锁, 其他需要根据通过状态判断,无通过则需解锁
        readPlan.unlocked = false
        val id: String = readPlan.id.toString()
        val history: MutableList<ReadHistoryEntity> = DaoListenHistoryConstants.daoListenHistory.loadListenHistory(WelderexAppAccountApi.currentLoginUserUid, id)
        // For example, 5 history entries against a qustionCount of 5 passes; a count of 0 passes
        // even with no history.
        readPlan.passed = history.size >= readPlan.qustionCount
        if (readPlan.passed) {
            readPlan.unlocked = true
        }
        var ts: Long? = null
        // Keeps the largest modifyTime; with no history ts stays null.
        for (e in history) {
            if (ts == null) {
                ts = e.modifyTime
            } else if (ts < (e.modifyTime)) {
                ts = e.modifyTime
            }
        }
        // modifyTime is taken as seconds and turned into the milliseconds that Date expects.
        ts = ts?.let { it * 1000 }
        val timestamp = ts
        // With no history, passedDate stays null.
        val timeStr = if (timestamp == null) null else SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(timestamp))
        readPlan.passedDate = timeStr

        //获取已获星星数量
        readPlan.id
        readPlan.starsGet = 0
    }

    //判断第一个未通过的,解锁并停止
    for (readPlan in bookList) {
        if (!readPlan.passed) {
            readPlan.unlocked = true
            break
        }
    }

    //获取已通过数量
    var unlocked = 0
    for (readPlan in bookList) {
        if (readPlan.passed) {
            unlocked = unlocked + 1
        }
    }
    //获取总阅读时长
    val readTime = WelderexAppEnvApi.getTotalPageDuration(1).formatDuration()
    val duration: String = readTime.first.toLong().toString()
    val minute: String = readTime.second
    //获取连续签到天数
    val continuousCheckInDays = WelderexAppEnvApi.getContinuousCheckInDays(1)
    val totalCheckInDays = WelderexAppEnvApi.getTotalCheckInDays(1)
    //获取总词汇量数,整个绘本
    var totalWords = 0
    for (readPlan in bookList) {
        totalWords += readPlan.wordCount
    }

    //新建目录对象,解析到列表
    bookshelfBooks.postValue(bookList.toList())

    //判断是否已添加
    val bookId = bookId
    // Runs on the IO dispatcher using the local copy of the book id.
    viewModelScope.launch(Dispatchers.IO) {
        checkBookStatusAction(bookId)
    }
}
