/*
 * One click listener that serves three kinds of list row, chosen by the public constructor that
 * built it. Each constructor stores a kind code, a word or adapter as target, the row's view
 * holder and an extra payload. onClick switches on the kind and casts target and payload back to
 * the types that constructor took. Kind 0 toggles an OCR word's collection state, kind 1 plays a
 * Chinese word's first pronunciation from a dialog, and kind 2 reveals or forwards a favorite
 * sentence.
 */
package welderex.hub

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.ocr.adapter.OcrClickWordShowListAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.widgets.dialog.pronounceDoneForChn
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowForChn
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.pojo.FavoriteSentence
import com.welderex.collection.ui.collection.adapter.CollectionEnglishSentenceContentAdapter
import com.welderex.widget.AppAudioPlayView

public class ClickDispatcher2 : View.OnClickListener {
    /**
     * Selects the branch in onClick: the first two public constructors set 0 and 1, the third sets
     * 2, which falls to the else branch.
     */
    private val kind: Int
    private val target: Any
    private val holder: BaseViewHolder
    private val payload: Any?

    private constructor(kind: Int, target: Any, holder: BaseViewHolder, payload: Any?) {
        this.kind = kind
        this.target = target
        this.holder = holder
        this.payload = payload
    }

    public constructor(c: DictWord, d: BaseViewHolder, e: OcrClickWordShowListAdapter) : this(0, c, d, e)

    public constructor(c: DictWord, e: DialogWordShowForChn, d: BaseViewHolder) : this(1, c, d, e)

    public constructor(d: BaseViewHolder, c: CollectionEnglishSentenceContentAdapter, e: FavoriteSentence<IInsideWord>) : this(2, c, d, e)

    override fun onClick(view: View) {
        when (kind) {
            0 -> OcrClickWordShowListAdapter.toggleCollection(target as DictWord, holder, payload as OcrClickWordShowListAdapter)
            1 -> {
                val word = target as DictWord
                val chnWordDialog = payload!! as DialogWordShowForChn
                val pronounce = word.pron?.get(0)
                if (pronounce != null) {
                    val model = chnWordDialog.viewModel
                    // With no view model on the dialog, or no pronunciation, the click does
                    // nothing.
                    if (model != null) {
                        model.playSoundNew(model.viewModelScope, holder.itemView.findViewById<AppAudioPlayView>(R.id.play_sound), word.uwid, pronounce.name, pronounce.lang, true, pronounceDoneForChn(chnWordDialog))
                    }
                }
            }
            else -> {
                val adapter = target as CollectionEnglishSentenceContentAdapter
                val data = payload as FavoriteSentence<IInsideWord>?
                val viewHolder = holder
                viewHolder.itemView.findViewById<TextView>(R.id.hide_sentence_define_hint).let { hint ->
                    if (hint.visibility == View.GONE) {
                        data?.sentence?.let { adapter.onWordClick?.invoke(it) }
                    } else {
                        viewHolder.itemView.findViewById<TextView>(R.id.sentence_define_tv).visibility = View.VISIBLE
                        viewHolder.itemView.findViewById<TextView>(R.id.hide_sentence_define_hint).visibility = View.GONE
                        adapter.selectedPosition = viewHolder.layoutPosition
                    }
                }
            }
        }
    }
}
