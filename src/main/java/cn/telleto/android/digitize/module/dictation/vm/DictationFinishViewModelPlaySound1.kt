/*
 * Starts dictation audio for a word unless its view is already animating; a null view counts as
 * idle.
 */
package cn.telleto.android.digitize.module.dictation.vm

import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.pojo.DictWord

import com.welderex.widget.AppAudioImageView

fun DictationFinishViewModel.playSound1(audioView: AppAudioImageView?, word: DictWord?) {
    if (audioView?.isPlayingAnim2() != true && word != null) {
        viewModelScope.playDictationSound(
            audioView, word.uwid,
            if (word.uwid?.startsWith("c") == true) {
                // Keeps from the first "/" to the end, so "a/b.mp3" gives "/b.mp3"; without a "/"
                // the whole URL is kept.
                word.dictationAudioUrl?.substring(
                    word.dictationAudioUrl?.indexOf("/")?.coerceAtLeast(0) ?: 0,
                    word.dictationAudioUrl?.length ?: 0
                )
            } else {
                word.dictPronList?.firstOrNull()?.name
            }, word.dictationAudioUrl
        )
    }
}
