/*
 * Handles clicks on rows of the multi-entry Chinese dialog and is built by
 * WordShowMultiChnAdapter. Type 0 plays the word's first pronunciation into the row's play button,
 * and any other type adds the word to a collection. Collecting goes through CollectionDao.
 * Signed-out users get a sign-in prompt, and uncollected words with a usable default folder are
 * added directly. All other cases open the add-collection dialog.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.ItemLayoutWordShowMultiChnBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.VBBaseViewHolder
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.repo.database.api.CollectionDatabaseApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import welderex.hub.CollectionDao
import welderex.hub.WordDbUtil

class MultiChnClickListener private constructor(
    private val word: DictWord,
    private val holder: VBBaseViewHolder<*>,
    private val dialog: DialogWordShowMultiChn,
    private val type: Int
) : View.OnClickListener {
    /**
     * The two public constructors differ only in argument order. Holder before dialog gives type 1
     * (collect), and dialog before holder gives type 0 (play).
     */
    constructor(word: DictWord, holder: VBBaseViewHolder<*>, dialog: DialogWordShowMultiChn) : this(word, holder, dialog, 1)
    constructor(word: DictWord, dialog: DialogWordShowMultiChn, holder: VBBaseViewHolder<*>) : this(word, holder, dialog, 0)

    override fun onClick(view: View?) {
        when( type ){
            0 -> {
                word.pron?.firstOrNull()?.apply {
                    // A binding view that is not an AppAudioPlayView is passed as null.
                    dialog.viewModel.playSound(
                        dialog.viewModel.viewModelScope,
                        (holder.binding as ItemLayoutWordShowMultiChnBinding).playSound as? com.welderex.widget.AppAudioPlayView,
                        word.uwid,
                        name,
                        lang,
                        true,
                        onComplete = pronounceDoneForMultiChn(dialog)
                    )
                }
            }
            else -> {
                if (WelderexAppAccountApi.isLogin()) {
                    var addedState = CollectionDao.isWordCollected(word.uwid)
                    // 判断类型
                    val collectType = if (WordDbUtil.checkUwidForVerbPhrases2(word.uwid ?: "")) 7 else 1

                    // 查询默认收藏夹ID
                    var defaultFid = CollectionDao.resolveFid(collectType)
                    // 切有 默认id ，且在不在它的收藏夹中则
                    // 直接收藏
                    if (!addedState && defaultFid != 99999) {
                        // 加入收藏 插入一次
                        CollectionDao.addWord(
                            if (word.parentUwid.isNullOrEmpty()) collectType else 5,
                            defaultFid,
                            word.uwid
                        )
                        // Reading the state again sets the icon from the stored result rather than
                        // from the request.
                        addedState = CollectionDao.isWordCollected(word.uwid)
                        if (addedState) {
                            (holder.binding as ItemLayoutWordShowMultiChnBinding).ivCollect.setImageResource(R.drawable.ic_collect_selected)
                        } else {
                            (holder.binding as ItemLayoutWordShowMultiChnBinding).ivCollect.setImageResource(R.drawable.ic_collect_unselect)
                        }
                    } else {
                        // 弹窗新建收藏
                        DialogFactory.showAddCollection(
                            dialog.context as BaseActivity,
                            if (word.parentUwid.isNullOrEmpty()) collectType else 5,
                            word.uwid!!
                        )?.apply {
                            dismissCallback = collectDoneForMultiChn(addedState, word, holder)
                        }
                    }
                } else {
                    DialogFactory.showConfirmDialog(
                        dialog.context,
                        R.string.add_collection_after_sign_on,
                        R.string.sign_on_now,
                        signInForMultiChn(dialog)
                    )
                }
            }
        }
    }
}
