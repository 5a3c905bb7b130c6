/*
 * Handles taps in word dialogs, and type picks the action. 1 collects a word from
 * DialogWordShowForChn, 0 plays the first pronunciation of the word there, and any other value
 * collects from DialogWordClickForEng. Both collect paths share one flow. A signed-out user gets a
 * sign-in prompt, and a word not yet collected, with a usable default folder, is added at once and
 * its row icon refreshed. Any other case opens the add-collection dialog with a callback that
 * receives the earlier state. The fragment is cast to the class each branch expects, so type must
 * match the fragment passed in.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.widget.AppAudioPlayView
import welderex.hub.ChnWordItemViews
import welderex.hub.EngWordItemViews

class CollectClickListener(
    private var word: DictWord,
    private var holder: BaseViewHolder,
    private var fragment : androidx.fragment.app.DialogFragment,
    private var type : Int
) : View.OnClickListener {
    /**
     * Builds the play-sound listener, with type fixed at 0.
     */
    constructor(word: DictWord, fragment : DialogWordShowForChn, holder: BaseViewHolder) : this(word,holder, fragment,0)

    override fun onClick(view: View?) {
        when( type ){
            1 -> {
                val dialog = fragment as DialogWordShowForChn
                if (WelderexAppAccountApi.isLogin()) {
                    val addedState = DBCollectionApi.isWordInCollection(word.uwid)
                    // The collection type is 1 for a word without parentUwid and 5 for one with
                    // it, and the same rule picks the default folder.
                    var cid = DBCollectionApi.getDefaultCollectionFid(if (word.parentUwid.isNullOrEmpty()) 1 else 5)
                    // Adding directly needs a word not yet in the collection and a default folder
                    // id other than 99999. Otherwise the add-collection dialog is shown.
                    if (!addedState && cid != 99999) {
                        DBCollectionApi.addCollectionWord(
                            if (word.parentUwid.isNullOrEmpty()) 1 else 5,
                            cid,
                            word.uwid
                        )
                        // The state is read again after the insert, so the icon follows what the
                        // collection now holds rather than what was asked for.
                        val newState = DBCollectionApi.isWordInCollection(word.uwid)
                        if (newState) {
                            ChnWordItemViews.collectIcon(holder.itemView).setImageResource(R.drawable.ic_collect_selected)
                        } else {
                            ChnWordItemViews.collectIcon(holder.itemView).setImageResource(R.drawable.ic_collect_unselect)
                        }
                    } else {
                        // 弹窗新建收藏
                        val collectType = if (word.parentUwid.isNullOrEmpty()) 1 else 5
                        // Also reached for words already collected, and addedState is passed on to
                        // the dismiss callback. word.uwid!! throws when uwid is null.
                        DialogFactory.showAddCollection(
                            dialog.context as BaseActivity,
                            collectType,
                            word.uwid!!
                        )?.apply {
                            dismissCallback = collectDoneForChn(addedState, word, holder)
                        }
                    }
                } else {
                    DialogFactory.showConfirmDialog(
                        dialog.context,
                        R.string.add_collection_after_sign_on,
                        R.string.sign_on_now,
                        signInForChn(dialog)
                    )
                }
            }
            // play sound
            0 -> {
                val dialog = fragment as DialogWordShowForChn
                // A null pron list plays nothing. Otherwise the first entry's name and lang are
                // passed in, and playback reports back through pronounceDoneForChn.
                word.pron?.get(0)?.apply {
                    val viewModel = dialog.viewModel
                    viewModel?.playSoundNew(
                        viewModel.viewModelScope,
                        holder.itemView.findViewById<AppAudioPlayView>(R.id.play_sound),
                        word.uwid,
                        name,
                        lang,
                        true,
                        pronounceDoneForChn(dialog)
                    )
                }
            }
            // collect word
            else -> {
                // Mirrors type 1, but updates icons through EngWordItemViews and uses the English
                // dialog's callbacks.
                val dialog = fragment as DialogWordClickForEng
                if (WelderexAppAccountApi.isLogin()) {
                    var addedState = DBCollectionApi.isWordInCollection(word.uwid)
                    // 判断类型
                    val collectType = if (word.parentUwid.isNullOrEmpty()) 1 else 5
                    // 查询默认收藏夹ID
                    var defaultFid = DBCollectionApi.getDefaultCollectionFid(collectType)
                    // 切有 默认id ，且在不在它的收藏夹中则
                    // 直接收藏
                    if (!addedState && defaultFid != 99999) {
                        // 加入收藏 插入一次
                        DBCollectionApi.addCollectionWord(
                            collectType,
                            defaultFid,
                            word.uwid
                        )
                        addedState = DBCollectionApi.isWordInCollection(word.uwid)
                        if (addedState) {
                            EngWordItemViews.collectIcon(holder.itemView).setImageResource(R.drawable.ic_collect_selected)
                        } else {
                            EngWordItemViews.collectIcon(holder.itemView).setImageResource(R.drawable.ic_collect_unselect)
                        }
                    } else {
                        // 弹窗新建收藏
                        DialogFactory.showAddCollection(
                            dialog.context as BaseActivity,
                            collectType,
                            word.uwid!!
                        )?.apply {
                            dismissCallback = collectDoneForEng(addedState, word, holder)
                        }
                    }
                } else {
                    DialogFactory.showConfirmDialog(
                        dialog.context,
                        R.string.add_collection_after_sign_on,
                        R.string.sign_on_now,
                        signInForEng(dialog)
                    )
                }
            }
        }
    }
}
