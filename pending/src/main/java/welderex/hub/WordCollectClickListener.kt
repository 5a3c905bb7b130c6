/*
 * Handles clicks in two unrelated situations, chosen by which constructor built the listener:
 * expanding one row of the collection word list, or adding the word shown in the English word
 * dialog to the user's collection. The list path only toggles view visibility and tells the
 * adapter which row is expanded. The dialog path checks login, asks DBCollectionApi whether the
 * word is already collected, and then either inserts it directly or opens an add-collection
 * dialog. The collect icon in the row is updated to match the stored state.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.collection.adapter.CollectionWordContentAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.widgets.dialog.DialogWordClickForEng
import cn.telleto.android.digitize.widgets.dialog.EngCollectStatusUpdater
import cn.telleto.android.digitize.widgets.dialog.EngDialogOpenAccountAction
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi

/**
 * Click listener that either expands an item of the collection word list
 * or collects the word shown in the English word dialog.
 */
class WordCollectClickListener : View.OnClickListener {

    /**
     * Set only by the constructors: 0 for the list-row form and 1 for the dialog form; onClick
     * branches on it.
     */
    val kind: Int
    val helper: BaseViewHolder
    /**
     * target and source are stored as Any and cast back in onClick according to kind, so each
     * constructor's argument types must match the casts in its branch.
     */
    val target: Any
    val source: Any

    constructor(target: CollectionWordContentAdapter, source: FavoriteItem, helper: BaseViewHolder) {
        this.kind = 0
        this.helper = helper
        this.target = target
        this.source = source
    }

    constructor(target: DictWord, helper: BaseViewHolder, source: DialogWordClickForEng) {
        this.kind = 1
        this.helper = helper
        this.target = target
        this.source = source
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = target as CollectionWordContentAdapter
                val item = source as FavoriteItem
                // A hint that is not GONE means this row is still collapsed; clicking an already
                // expanded row falls through and changes nothing.
                if (helper.itemView.findViewById<TextView>(R.id.hide_define_hint)
                        .visibility != View.GONE
                ) {
                    // Rebinds the previously expanded row through the adapter so its bind logic
                    // redraws it before this row takes over; on the first expansion
                    // expandedPosition is null and nothing is notified.
                    adapter.expandedPosition?.let { prevPos -> adapter.notifyItemChanged(prevPos) }
                    helper.itemView.findViewById<LinearLayout>(R.id.content_ll).visibility =
                        View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.hide_define_hint).visibility =
                        View.GONE
                    // Stored so the next expansion of another row can refresh this one.
                    adapter.expandedPosition = helper.layoutPosition
                }
            }
            else -> {
                val word = target as DictWord
                val eng = source as DialogWordClickForEng
                if (WelderexAppAccountApi.isLogin()) {
                    // The Ref holder is handed to EngCollectStatusUpdater below, so the dialog's
                    // dismiss callback works on the same collected flag as this method.
                    val collectState = kotlin.jvm.internal.Ref.BooleanRef()
                    collectState.element = DBCollectionApi.isWordInCollection(word.uwid)
                    // Example: a word whose parentUwid is "abc" uses type 5, and one with a null
                    // or empty parentUwid uses type 1; the same type goes to
                    // getDefaultCollectionFid, showAddCollection and addCollectionWord.
                    val type = if (word.parentUwid?.isNotEmpty() == true) {
                        5
                    } else {
                        1
                    }
                    val fid = DBCollectionApi.getDefaultCollectionFid(type)
                    // Words that are already collected, and a default fid equal to 99999, go
                    // through the add-collection dialog instead of a direct insert, and the icon
                    // is refreshed only when that dialog is dismissed; word.uwid!! throws if the
                    // uwid is null.
                    if (collectState.element || fid == 99999) {
                        DialogHelper.showAddCollection(
                            eng.context as BaseActivity,
                            type,
                            word.uwid!!
                        )?.apply {
                            dismissCallback = EngCollectStatusUpdater(collectState, word, helper)
                        }
                    } else {
                        // Inserts into the default folder, then reads the state back from the
                        // database instead of assuming success, so the icon shows whether the
                        // insert really took effect.
                        DBCollectionApi.addCollectionWord(type, fid, word.uwid)
                        //add check stat
                        collectState.element = DBCollectionApi.isWordInCollection(word.uwid)
                        if (collectState.element) {
                            helper.itemView.findViewById<ImageView>(R.id.iv_collect)
                                .setImageResource(R.drawable.ic_collect_selected)
                        } else {
                            helper.itemView.findViewById<ImageView>(R.id.iv_collect)
                                .setImageResource(R.drawable.ic_collect_unselect)
                        }
                    }
                } else {
                    // A logged-out user gets a prompt whose confirm action is an
                    // EngDialogOpenAccountAction built from the same dialog.
                    eng.context.let { context ->
                        DialogHelper.showCommonDialog(
                            context,
                            R.string.add_collection_after_sign_on,
                            R.string.sign_on_now,
                            EngDialogOpenAccountAction(eng)
                        );
                    }
                }
            }
        }
    }

}
