/*
 * Handles a click in one of three ways chosen by mode, casting the three untyped constructor
 * arguments to the types that mode expects. Mode 0 toggles the selected favorite category in one
 * adapter and saves it as the default. Mode 1 saves the clicked category as the default in another
 * adapter. Any other mode passes a chat message's translation to the chat adapter's audio
 * callback. Arguments that do not match the mode throw ClassCastException on click.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.collection.adapter.CollectionItemInfoAdapter
import cn.telleto.android.digitize.pojo.FavoriteCategory
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutTranslationChatSystemBinding
import com.welderex.lib.ocr.bean.TranslationChatContentInfo

class MultiActionClickListener(
    private val arg1: Any?,
    private val arg2: Any?,
    private val mode: Int,
    private val arg3: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val item = arg1 as FavoriteCategory
                val self = arg2 as CollectionItemInfoAdapter
                val holder = arg3 as BaseViewHolder
                with(self) {
                    // Categories with fid above 50100 cannot be selected, so the click does
                    // nothing.
                    if (item.fid > 50100) return
                    mSelectedFid = if (item.fid == mSelectedFid) {
                        99999//如果选中则默认取消选中
                    } else {
                        item.fid
                    }
                    DBCollectionApi.updateDefaultCollectionFid(currentDefaultFavoriteId?:0, mSelectedFid)
                    // Redraws both the previously selected row and the clicked row, so the old and
                    // new highlights both update.
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(holder.layoutPosition)
                }
            }
            1 -> with(arg1 as com.welderex.collection.ui.collection.adapter.CollectionItemInfoAdapter) {
                val items = arg2 as com.welderex.collection.pojo.FavoriteCategory
                val holder = arg3 as BaseViewHolder
                with(items) {
                    // The stored default is written only when it differs, but both rows are
                    // redrawn either way.
                    if (this.fid != DBCollectionApi.getDefaultCollectionFid(collectionUserId)) {
                        DBCollectionApi.updateDefaultCollectionFid(collectionUserId ?: 0, this.fid)
                    }
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(holder.layoutPosition)
                }
            }
            else -> with(arg1 as TranslationChatContentInfo) {
                val adapter= arg2 as TranslationChatAdapter
                val binding = arg3 as LayoutTranslationChatSystemBinding
                // A message with no translation makes the click do nothing, and so does an unset
                // audio callback.
                translation?.run {
                    val onAudioClickListener = adapter.onAudioClickListener
                    onAudioClickListener?.invoke(this, binding.ivVoiceTranslate)
                }
            }
        }
    }
}
