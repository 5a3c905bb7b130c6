/*
 * Starts a word's audio in the view model's scope unless the view is already showing its playing
 * animation; a null word does nothing.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.pojo.DictWord

import com.welderex.widget.AppAudioImageView

fun playWordAudio(
    audioView: AppAudioImageView?,
    word: DictWord?,
    viewModel: WordAudioViewModel
) {
    if (audioView?.isPlayingAnim2() == true) return

    word?.let { dictWord ->
        val soundName = if (dictWord.uwid?.startsWith("") == true) {
            dictWord.dictationAudioUrl?.substring(
                startIndex = dictWord.dictationAudioUrl?.indexOf("/", 6)?.coerceAtLeast(0) ?: 0,
                endIndex = dictWord.dictationAudioUrl?.length ?: 0
            )
        } else {
            dictWord.dictPronList?.firstOrNull()?.name
        }

        viewModel.playDictationSound(
            viewModel.viewModelScope,
            audioView,
            dictWord.uwid,
            soundName,
            dictWord.dictationAudioUrl
        )
    }
}
