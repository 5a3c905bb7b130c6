/*
 * Chooses an audio file name for a dictionary word and passes it to playDictationSound in the view
 * model's scope.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.widget.AppAudioImageView

suspend fun SearchSuggestViewModel.playWordAudioCoroutine(view: AppAudioImageView?, word: DictWord?) {
    // Returns early while the view is already animating, so repeated taps don't restart playback.
    if (view?.isPlayingAnim2() == true) {
        return
    }
    if (word == null) return

    var noWavName: String? = null
    if (word.uwid?.startsWith("c", ignoreCase = false) == true) {
        if (word.dictationAudioUrl != null) {
            // Keeps the URL from its first slash onward, slash included, so "a/b.mp3" gives
            // "/b.mp3"; with no slash the index is clamped to 0 and the whole URL is kept.
            noWavName = word.dictationAudioUrl?.substring(word.dictationAudioUrl?.indexOf("/", ignoreCase = false)?.coerceAtLeast(0) ?: 0, word.dictationAudioUrl?.length ?: 0)
        }
    } else if (null != word.dictPronList) {
        val pronunciation = word.dictPronList!!.firstOrNull()
        if (pronunciation != null) noWavName = pronunciation.name
    }

    playDictationSound(viewModelScope, view, word.uwid, noWavName, word.dictationAudioUrl)
}
