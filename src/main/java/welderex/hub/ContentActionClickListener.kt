package welderex.hub

import android.view.View
import com.welderex.lib.ocr.bean.TranslationChatContentInfo
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutTextCompareItemBinding

/**
 * The action buttons of a text-compare row (BindingListAdapter). Kind 3 plays the text and kind 1
 * its translation in the row's audio view, through the adapter's play callback; kind 2 copies the
 * text and its translation, joined, through its copy callback. Nothing happens without the text
 * or the callback.
 */
class ContentActionClickListener(
    val info: TranslationChatContentInfo,
    val callback: TextCompareItemCallback,
    val binding: LayoutTextCompareItemBinding,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            2 -> callback.onCopyText?.invoke(info.content.orEmpty() + info.translation.orEmpty())
            else -> {
                val text = (if (kind == 1) info.translation else info.content) ?: return
                callback.onPlayAudio?.invoke(text, binding.audioContent)
            }
        }
    }
}
