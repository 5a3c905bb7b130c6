package welderex.hub

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppClipboardApi
import com.welderex.framework.api.WelderexAppUiApi
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RectOffsetApplier : RowPlacementStrategy {

    override fun onResults(state: LayoutState, list: LinkedList<RectItem>) {
        // The space is split into itemCount + 1 equal gaps, and each rect shifts by the running
        // total. For 100 space and 4 items, the shifts are 20, 40, 60 and 80.
        val offset = availableSpace(state) / (state.itemCount + 1)
        var lastOffset = 0
        val iterator: Iterator<RectItem> = list.iterator()
        var rectItem: RectItem
        while (iterator.hasNext()) {
            rectItem = iterator.next()
            lastOffset += offset
            rectItem.rect.left += lastOffset
            // Right moves by the same amount as left, so the width stays the same.
            rectItem.rect.right += lastOffset
        }
    }

    companion object {
        var sharedScale: WordActionHandler? = null
        var sharedOffset: FavoriteCategoryListener? = null

        /** Send mode: the checked [words] go to the host that opened the collection pages to pick words. */
        fun sendWords(activity: Activity, words: List<String>?) {
            SendWordProvider.service?.sendWords(activity, words.orEmpty())
        }

        /** Send mode ends without sending. */
        fun cancelBatchUpload() {
            SendWordProvider.service?.cancelSend()
        }

        /** Shares [words], one a line, through the system share sheet; nothing when there are none. */
        fun shareWords(activity: Activity, words: List<String>?) {
            if (words.isNullOrEmpty()) return
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, words.joinToString("\n"))
            activity.startActivity(Intent.createChooser(send, null))
        }

        /**
         * The tap on a collected word whose definition shows ([uwid], the adapter's onWordCopied):
         * the word's text goes to the clipboard, with a tip when [showTip]. [onOperations] and
         * [fragmentManager] are the list's word-operation hooks, which a plain copy does not use.
         */
        fun copyWord(
            activity: FragmentActivity,
            root: View,
            scope: CoroutineScope,
            uwid: String?,
            onOperations: (String, Int) -> Unit,
            showTip: Boolean,
            fragmentManager: FragmentManager
        ) {
            if (uwid.isNullOrEmpty()) return
            val viewModel = ViewModelProvider(activity)[CollectionViewModel::class.java]
            scope.launch(Dispatchers.Main) {
                val word = withContext(Dispatchers.IO) { viewModel.findWordByUwid(uwid)?.word }
                if (!word.isNullOrEmpty() && WelderexAppClipboardApi.copy(word) && showTip) {
                    WelderexAppUiApi.showSnackbar(activity.window, root.context.getString(R.string.copy_text_finish))
                }
            }
        }

        /**
         * The mark / mastered / delete popup of the word [uwid] (its tag) in folder [fid], for a
         * page of [width] x [height]; the caller shows it.
         */
        fun getWordOperation(activity: FragmentActivity, uwid: String, fid: Int, width: Int, height: Int): MarkPopupWindow {
            val popup = MarkPopupWindow(activity)
            popup.markTag = uwid
            for (id in intArrayOf(R.id.collect_label_ll, R.id.collect_master_ll, R.id.collect_delete_ll)) {
                popup.contentView.findViewById<View>(id)?.setOnClickListener(popup)
            }
            return popup
        }
    }
}
