/*
 * Reads a book's plan list from stored JSON and marks each plan passed once the current user's
 * history for it reaches its question count. It then publishes the list and the reading-time and
 * check-in figures to the view model.
 */
package cn.telleto.android.digitize.module.reader.vm

import cn.telleto.android.digitize.pojo.ReadPlanInfo

import com.google.gson.reflect.TypeToken

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi

import welderex.hub.ReadHistoryDb
import welderex.hub.ReadPlanViewModel
import welderex.hub.formatDuration

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun ReadPlanViewModel.loadReadPlanList(bookId: String) {
    val listStr = getCikuDataByKey("$bookId.json", ".listen")
    val list: List<ReadPlanInfo>? = gson.fromJson(listStr, object : TypeToken<ArrayList<ReadPlanInfo>>() {}.type)
    // Stops without updating any view model state when the JSON yields null.
    if (list == null) {
        return
    }
    list.forEach {
        it.unlocked = false
        val recordList = ReadHistoryDb.queryHistory(WelderexAppAccountApi.getCurrentLoginUserUid(), it.id.toString())
        // Example: with qustionCount 5, at least 5 history records mark the plan passed and
        // unlocked.
        it.passed = recordList.size >= it.qustionCount
        if (it.passed) {
            it.unlocked = true
        }
        // The latest modifyTime is read as seconds and shown as month-day, and it stays null when
        // there are no records.
        it.passedDate = recordList.maxOfOrNull { it ->
            it.modifyTime
        }?.let { ts ->
            SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(ts * 1000))
        }
        it.starsGet = 0
    }
    // The first plan not yet passed is unlocked
    list.firstOrNull { !it.passed }?.unlocked = true
    targetMinutes = 0
    // This holds the number of passed plans, not minutes.
    completedMinutes = list.count { it.passed }
    with(WelderexAppEnvApi.getTotalPageDuration(1).formatDuration()) {
        minuteUnit = first.toString()
        secondUnit = second
    }
    ringIndex = WelderexAppEnvApi.getContinuousCheckInDays(1)
    completedDays = WelderexAppEnvApi.getTotalCheckInDays(1)
    targetDays = list.sumOf { it.wordCount }
    // Posts a new list instance built from the updated plans.
    readPlans.postValue(list.toList())
}
