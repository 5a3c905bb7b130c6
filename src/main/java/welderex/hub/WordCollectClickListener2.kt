/*
 * Click listener for two owners, chosen by constructor: kind 1 for a DialogWordShowForChn and kind
 * 0 for a CollectionEnglishSentenceContentAdapter. For kind 1, a logged-in user collects the word
 * or picks a collection, and anyone else is asked to sign on. For kind 0, the click is passed to
 * the adapter's onWordClick or reveals the hidden sentence definition. The owner is stored as Any
 * and cast back in onClick, so kind and owner type must match.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.collection.adapter.CollectionEnglishSentenceContentAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.widgets.dialog.ChnCollectStatusUpdater
import cn.telleto.android.digitize.widgets.dialog.ChnDialogOpenAccountAction
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowForChn
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import kotlin.jvm.internal.Ref

class WordCollectClickListener2 : View.OnClickListener {
    private val word: DictWord
    private val viewHolder: BaseViewHolder
    private val owner: Any
    private val kind: Int

    constructor(
        word: DictWord,
        owner: DialogWordShowForChn,
        viewHolder: BaseViewHolder
    ) {
        kind = 1
        this.word = word
        this.viewHolder = viewHolder
        this.owner = owner
    }

    constructor(
        viewHolder: BaseViewHolder,
        owner: CollectionEnglishSentenceContentAdapter,
        word: DictWord
    ) {
        kind = 0
        this.viewHolder = viewHolder
        this.owner = owner
        this.word = word
    }

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                (owner as DialogWordShowForChn).let {
                    if (WelderexAppAccountApi.isLogin()) {
                        // The same holder is handed to ChnCollectStatusUpdater, so both refer to
                        // one mutable flag.
                        val isCollection = Ref.BooleanRef()
                        isCollection.element = DBCollectionApi.isWordInCollection(word.uwid)
                        val fid = DBCollectionApi.getDefaultCollectionFid(1)
                        // Opens the collection picker when the word is already collected or the
                        // default fid is 99999. Otherwise the word goes straight into the default
                        // collection.
                        if (isCollection.element || fid == 99999) {
                            // The type is 1 when parentUwid is null or empty and 5 otherwise; the
                            // direct add below uses the same rule. If uwid is null, the !!
                            // operator throws.
                            val addCollection = DialogHelper.showAddCollection(
                                it.context as BaseActivity,
                                if (word.parentUwid.isNullOrEmpty()) 1 else 5,
                                word.uwid!!
                            )
                            // If the picker is null, no dismiss callback is attached.
                            addCollection?.dismissCallback =
                                ChnCollectStatusUpdater(isCollection, word, viewHolder)
                        } else {//直接收藏
                            DBCollectionApi.addCollectionWord(
                                if (word.parentUwid.isNullOrEmpty()) 1 else 5,
                                fid,
                                word.uwid
                            )
                            // Membership is read again after the add, so the icon shows the stored
                            // state rather than an assumed success.
                            isCollection.element = DBCollectionApi.isWordInCollection(word.uwid)
                            if (isCollection.element) {
                                viewHolder.itemView.findViewById<ImageView>(R.id.iv_collect)
                                    .setImageResource(R.drawable.ic_collect_selected)
                            } else {
                                viewHolder.itemView.findViewById<ImageView>(R.id.iv_collect)
                                    .setImageResource(R.drawable.ic_collect_unselect)
                            }

                        }
                    } else {
                        // Not logged in: shows a prompt whose confirm action receives the dialog
                        // owner.
                        DialogHelper.showCommonDialog(
                            it.context,
                            (R.string.add_collection_after_sign_on),
                            R.string.sign_on_now,
                            ChnDialogOpenAccountAction(it)
                        )
                    }
                }
            }

            0 -> {
                (owner as CollectionEnglishSentenceContentAdapter).apply {
                    // A GONE hint means the definition is already showing, so the click goes to
                    // onWordClick. Otherwise this click reveals the definition instead.
                    if (viewHolder.itemView.findViewById<TextView>(R.id.hide_sentence_define_hint).visibility == View.GONE) {
                        onWordClick?.invoke(word)
                    } else {//点击句子显示释义逻辑
                        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.sentence_define_tv).visibility =
                            View.VISIBLE
                        viewHolder.itemView.findViewById<TextView>(R.id.hide_sentence_define_hint).visibility =
                            View.GONE
                        // Stores this row's layout position on the adapter.
                        highlightedPosition = viewHolder.layoutPosition
                    }
                }
            }
        }
    }
}
