// The app's after-collect and sign-in callbacks of the word dialogs: they hand over to the *CollectStatusUpdater and *DialogConfirmLambda classes beside them.
package cn.telleto.android.digitize.widgets.dialog

import cn.telleto.android.digitize.databinding.ItemLayoutWordShowMultiChnBinding
import cn.telleto.android.digitize.module.base.VBBaseViewHolder
import cn.telleto.android.digitize.pojo.DictWord
import com.chad.library.adapter.base.BaseViewHolder
import welderex.hub.BooleanRef

private fun stateRef(collected: Boolean) = BooleanRef().apply { element = collected }

/** Runs when the add-collection dialog of the Chinese word dialog closes: re-reads the state and sets the icon. */
fun collectDoneForChn(collected: Boolean, word: DictWord, holder: BaseViewHolder): () -> Unit =
    ChnCollectStatusUpdater(stateRef(collected), word, holder)

/** As collectDoneForChn, for a row of the English word dialog. */
fun collectDoneForEng(collected: Boolean, word: DictWord, holder: BaseViewHolder): () -> Unit =
    EngCollectStatusUpdater(stateRef(collected), word, holder)

/** As collectDoneForChn, for a row of the multi-word Chinese dialog. */
@Suppress("UNCHECKED_CAST")
fun collectDoneForMultiChn(collected: Boolean, word: DictWord, holder: VBBaseViewHolder<*>): () -> Unit =
    MultiChnCollectStatusUpdater(stateRef(collected), word, holder as VBBaseViewHolder<ItemLayoutWordShowMultiChnBinding>)

/** Confirm of "sign on to collect" (showConfirmDialog calls back on confirm only): opens the account module. */
fun signInForChn(dialog: DialogWordShowForChn): (Boolean) -> Unit = { ChnDialogOpenAccountAction(dialog).invoke(null) }

fun signInForEng(dialog: DialogWordClickForEng): (Boolean) -> Unit = { EngDialogOpenAccountAction(dialog).invoke(null) }

fun signInForMultiChn(dialog: DialogWordShowMultiChn): (Boolean) -> Unit = { MultiChnDialogOpenAccountAction(dialog).invoke(null) }
