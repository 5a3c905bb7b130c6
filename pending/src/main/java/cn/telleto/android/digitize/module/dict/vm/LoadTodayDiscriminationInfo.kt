/*
 * Picks today's single discrimination word for module "104" and starts loading its entry. It reads
 * the stored uwid modify times into wordMap. When that map is null or empty, or hasData is set, it
 * gathers suggested uwids from the lettered sources A to Z, orders them by discriminationOrder and
 * takes one word at an offset set by study progress. It stores that word through
 * resetDailyStudyWords. The first key of wordMap is then loaded by getDiscriminationInfoByUwid on
 * an IO coroutine; with no word, the current state is reposted.
 */
package cn.telleto.android.digitize.module.dict.vm

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.getHomeModuleIntroInfo
import welderex.hub.getStudyWords
import welderex.hub.getUnfinishedWords
import welderex.hub.getUwidModifyTimes
import welderex.hub.resetDailyStudyWords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun DiscriminationViewModel.fetchTodayDiscriminationInfo() {
    wordMap = getUwidModifyTimes("104")
    introInfo = getHomeModuleIntroInfo("104", gson)
    val g = wordMap
    if (hasData || g == null || g.isEmpty()) {
        val s = introInfo?.key
        val list = ArrayList<String>()
        BaseApplication.instance.apply {
            for (i in 'A'..'Z') {
                val source = getString(R.string.daily_source_prefix_s,
                        s + "_" + i)
                val nameList = getUwidListByKey(source, ".sugg")
                if (nameList != null) {
                    list.addAll(nameList)
                }
            }
        }
        // 0 shuffles the words, 2 reverses them
        val order = discriminationOrder
        when (order) {
            0 -> list.shuffle()
            2 -> list.reverse()
        }
        if (list.isNotEmpty()) {
            val g1 = getUnfinishedWords("104".toInt())
            val g2 = getStudyWords("104".toInt())
            // With 10 studied and 3 unfinished words, k is 7, so a list of 20 yields list[7]. A k
            // of 20 or more, or below 0, falls back to 0.
            var k = g2 - g1
            if (k >= list.size) {
                k = 0
            }
            if (k < 0) {
                k = 0
            }

            var l = k + 1

            // Because k is always below list.size here, l never exceeds it, so exactly one word is
            // taken.
            var list1: List<String> = if (l > list.size) {
                list.subList(k, list.size)
            } else {
                list.subList(k, l)
            }
            wordMap = resetDailyStudyWords(list1, hasData, "104".toInt())
        }
    }
    val g1 = wordMap
    if (g1 != null && g1.isNotEmpty()) {
        pendingItems = ArrayList(g1.keys)
    }
    val word = pendingItems?.firstOrNull()
    if (!word.isNullOrEmpty()) {
        viewModelScope.launch(Dispatchers.IO) {
            getDiscriminationInfoByUwid(word)
        }
    } else {
        val tempInfo = stateData.value
        if (tempInfo != null) {
            stateData.postValue(tempInfo)
        }
    }
}
