/*
 * Loads the study book for dtype and, when it exists, posts its title, loads settings, and queues
 * its word list for playback.
 */
package cn.telleto.android.digitize.module.listen.vm

import welderex.hub.LiveEvent
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi

import java.util.Collections

internal suspend fun AutoPlayViewModel.loadWordDatasStep(dtype: String) {
    val studyBook = DBStudyBookApi.getStudyBook(null, dtype)
    // A missing study book leaves every LiveData and the queue untouched, so nothing signals
    // playback.
    studyBook?.run {
        dataLiveData.postValue(studyBook.title ?: "")
        loadSettingInfo(this@loadWordDatasStep)
        words = getWordList(dtype, studyBook)
        shuffledWords.addAll(words)
        // Mode 99 plays the words in random order
        if (settingInfo?.mode == 99) {
            Collections.shuffle(shuffledWords)
        }
        isPlayingLiveData.postValue(LiveEvent(true))
        playStateLiveData.postValue(LiveEvent(false))
    }
}
