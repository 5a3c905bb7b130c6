package welderex.hub

import com.welderex.widget.AppAudioPlayView

/**
 * What the action buttons of a text-compare row call on their adapter (TextCompareAdapter):
 * play a text's audio in the row's play view, and copy a text.
 */
interface TextCompareItemCallback {
    val onPlayAudio: ((audioUrl: String, audioPlay: AppAudioPlayView) -> Unit)?
    val onCopyText: ((text: String) -> Unit)?
}
