/*
 * Binds TranslationChatContentInfo items to the text-compare item layout through the base adapter.
 * It exposes audio-play and copy-text callbacks, which stay null until the activity assigns them.
 */
package welderex.hub

import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutTextCompareItemBinding
import com.welderex.lib.ocr.OcrTextCompareActivity
import com.welderex.lib.ocr.bean.TranslationChatContentInfo
import com.welderex.widget.AppAudioPlayView

class TextCompareAdapter(activity: OcrTextCompareActivity) :
    TextCompareBaseAdapter<TranslationChatContentInfo, LayoutTextCompareItemBinding>(activity), TextCompareItemCallback {

    /**
     * Receives the audio URL together with the view that plays it.
     */
    override var onPlayAudio: ((audioUrl: String, audioPlay: AppAudioPlayView) -> Unit)? = null

    override var onCopyText: ((text: String) -> Unit)? = null

}
