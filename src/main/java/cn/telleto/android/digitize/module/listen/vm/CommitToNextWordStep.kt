/*
 * Advances auto-play to the next word after a pause and posts it for display, going back to
 * progress 0 and the last word once the list is used up.
 */
package cn.telleto.android.digitize.module.listen.vm

import welderex.hub.LiveEvent

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun AutoPlayViewModel.commitToNextWordStep(delay: Boolean) {
    if (delay) {
        // The interval setting is in seconds and defaults to 2, so an interval of 5 waits 5000 ms.
        val interval = (settingInfo?.interval ?: 2) * 1000L
        delay(interval)
    } else {
        delay(300L)
    }
    if (coroutineContext.isActive) {
        updateProgress(currentIndex + 1)
        val nextWord = if (currentIndex < shuffledWords.size) {
            playing = false
            shuffledWords[currentIndex]
        } else {
            updateProgress(0)
            playing = true
            isPlayingLiveData.postValue(LiveEvent(false))
            shuffledWords.lastOrNull()
        }
        nextWord?.let {
            // A word without pronunciation is not posted; another advance with the short delay
            // runs instead.
            if (it.pron.isNullOrEmpty()) {
                commitToNextWord(false)
            } else {
                wordListLiveData.postValue(nextWord)
            }
        }
    }
}
