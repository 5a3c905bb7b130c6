/*
 * Picks the next word to suggest from today's study words and posts its discrimination info. load
 * first reads the stored words with their modify times. When there are none, it gathers every word
 * id from the repository's word lists, shuffles them, takes a batch sized by how many words were
 * studied today, and stores that batch. It then steps repository.mScenePos through the word keys,
 * wrapping to zero, stamps the chosen word's time if it has none, and posts the result to
 * mHintMessage.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Loads today's study words, regenerating them when none are stored,
 * and posts the discrimination info of the word at the current scene position.
 */
class DailyWordSuggestLoader(private val repository: DailyImageViewModel) {

    suspend fun load(scope: CoroutineScope) {
        val dicWordsList = ArrayList<String>()
        var dailyStudyWords: LinkedHashMap<String, Long>? = queryDailyStudyModifyTimes("103")

        if (dailyStudyWords == null || dailyStudyWords.isEmpty()) {
            val wordLists = DailyImageViewModel.getWordLists(repository)
            val uwids = mutableListOf<String>()
            for (uwid2File in wordLists.values) {
                uwids.addAll(uwid2File)
            }
            Collections.shuffle(uwids)
            if (uwids.isNotEmpty()) {
                val countItem: Int =
                    countStudyWordsModifiedToday("103".toInt())
                WelderexLogApi.error(
                    DailyImageViewModel.tag, "每日图解，todayStudyWordCount: $countItem")
                val countIndex: Int = countDailyStudyWords("103".toInt()) -
                    countItem
                // The start offset is the stored daily count minus today's count; an offset at or
                // past the list end restarts at 0.
                val last = if (countIndex >= uwids.size) 0 else countIndex
                // The batch holds max(0, 10 - countItem) ids, cut at the list end: with 30 ids,
                // countItem 4 and last 26, 6 + 26 = 32 > 30, so subList(26, 30) yields 4 ids.
                var newUwids =
                    if ((maxOf(0, 10 - countItem) + last) > uwids.size) uwids.subList(
                        last, uwids.size
                    ) else uwids.subList(
                        last, (maxOf(0, 10 - countItem) + last)
                    )
                dailyStudyWords = resetDailyStudyWords(newUwids, false,
                    "103".toInt())
            }
        }
        if (dailyStudyWords != null && !dailyStudyWords.isEmpty()) {
            dicWordsList.addAll(dailyStudyWords.keys)
        }
        if (dicWordsList.isEmpty()) {
            return
        }
        var msg = ""
        // A negative position resets to 0. A position past the end wraps to 0, and the message
        // depends on whether the list holds at least 10 words.
        if (repository.mScenePos < 0) {
            repository.mScenePos = 0
        } else if (repository.mScenePos >= dicWordsList.size) {
            repository.mScenePos = 0
            msg = if (dicWordsList.size >= 10) {
                BaseApplication.application.getString(R.string.daily_word_refresh_hint)
            } else {
                BaseApplication.application.getString(R.string.daily_no_more_suggest)
            }
        }
        // The post-increment makes the next call move on to the following word; getOrNull gives
        // null rather than throwing.
        var newUwid: String? = dicWordsList.getOrNull(repository.mScenePos++)
        WelderexLogApi.info(DailyImageViewModel.tag,
            "getSceneImageWordsList() newUwid = " +
                newUwid +
                " dailyStudyWords?.get(newUwid) = " +
                dailyStudyWords?.get(newUwid) +
                " message=" +
                msg)
        // Only a word not yet stamped for today gets a new modify time
        if (!newUwid.isNullOrEmpty() && (dailyStudyWords?.get(newUwid) == null ||
                (dailyStudyWords?.get(newUwid)
                    ?: 0L) <= 0L)
        ) {
            dailyStudyWords?.put(newUwid, System.currentTimeMillis())
            queryDailyStudyModifyTimes2(newUwid, "103".toInt())
        }
        // With no word chosen, currentUwid becomes an empty string and the discrimination is built
        // for an empty id.
        repository.currentUwid = newUwid ?: ""
        val dicWordInfo = repository.generateSuggestWordDiscrimination(newUwid ?: "")
        repository.mHintMessage.postValue(dicWordInfo)
    }
}
