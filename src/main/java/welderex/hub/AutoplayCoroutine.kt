/*
 * Steps an autoplay playlist: waits, advances the index, and publishes the next word that has a
 * pronunciation.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.DictWord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.autoplayCoroutine(hasNext: Boolean, vm: AutoplayViewModel) {
    if (hasNext) {
        // Interval is in seconds with a default of 2, so an interval of 3 waits 3000 ms.
        delay((vm.settingInfo?.interval ?: 2) * 1000L)
    } else {
        delay(300)
    }
    // If the scope was cancelled during the delay, the index stays where it was.
    if (isActive) {
        vm.updateProgress(vm.currentIndex + 1)
        val word: DictWord?
        if (vm.currentIndex < vm.playlist.size) {
            vm.playing = false
            word = vm.playlist[vm.currentIndex]
        } else {
            // Past the end, progress wraps to 0 and the first word is taken.
            vm.updateProgress(0)
            vm.playing = true
            vm.toggleEvent.postValue(Event(false))
            word = vm.playlist.firstOrNull()
        }
        word?.let { w ->
            if (w.pron?.isNotEmpty() == true) {
                vm.currentWord.postValue(w)
                // While playing, the next word follows after the interval; past the last word it stops at the first.
                if (!vm.playing) autoplayCoroutine(true, vm)
            } else {
                // A word without a pronunciation gets a new job that skips it after 300 ms.
                vm.playJob?.cancel()
                vm.playJob = vm.viewModelScope.launch {
                    autoplayCoroutine(false, vm)
                }
            }
        }
    }
}
