/*
 * Finds the current entry's previous and next words on the IO dispatcher, then updates the swipe
 * layout and fills its header and footer. The previous word is stored in selectedWord and the next
 * in lastWord. Both are read after the IO block returns, so swipe state and labels reflect the
 * fresh lookup.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.text.TextUtils
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WordPageFragment.loadHeaderAndFooterView() {
    val isVocabularyOrder = withContext(Dispatchers.IO) {
        val activity = activity as? WordPagesActivity
        val uwidQueue = activity?.uwidQueue  // 词条uwid列表
        val indexInQueue = uwidQueue?.indexOf(uwid) ?: -1
        // Queue order applies only when the queue is non-empty and contains uwid. For example, a
        // queue of size 3 with uwid at index 0 gives a null selectedWord and the entry at index 1
        // as lastWord.
        val isVocabularyOrder = !uwidQueue.isNullOrEmpty() && indexInQueue >= 0
        if (isVocabularyOrder) { // 查询词库里词条的上一词/下一词
            if (indexInQueue >= 0) {
                selectedWord = (if (indexInQueue >= 1) uwidQueue!![indexInQueue - 1] else null)
                    ?.let { wordSearchViewModel.getDictWordByUwid(it) }

                lastWord = (if (indexInQueue < uwidQueue!!.size - 1) uwidQueue[indexInQueue + 1] else null)
                    ?.let { wordSearchViewModel.getDictWordByUwid(it) }

            }
        } else { // 查询普通词条的上一词/下一词
            val word = wordSearchViewModel.getDictWordByUwid(this@loadHeaderAndFooterView.uwid)
            // An empty prev or next string counts as no neighbour, so no lookup is made for it.
            this@loadHeaderAndFooterView.selectedWord = word?.prev?.takeUnless { it.length == 0 }
                ?.let { wordSearchViewModel.getDictWordByUwid(it) }
            this@loadHeaderAndFooterView.lastWord = word?.next?.takeUnless { it.length == 0 }
                ?.let { wordSearchViewModel.getDictWordByUwid(it) }
        }
        isVocabularyOrder
    }

    WelderexLogApi.info(
        logTag(),
        "activity.indexUwidListCache?.size = ${(activity as? WordPagesActivity)?.uwidQueue}}"
    )

    val emptyPrevWord = this.selectedWord == null
    val emptyNextWord = this.lastWord == null
    // Refresh and load-more are toggled together, so one existing neighbour enables both
    // directions.
    if (emptyPrevWord && emptyNextWord) {
        swipeLayout.setLoadMoreEnabled(false)
        swipeLayout.setRefreshEnabled(false)
    } else {
        swipeLayout.setLoadMoreEnabled(true)
        swipeLayout.setRefreshEnabled(true)
    }

    this.refreshHeader?.let { header  ->
        val wordOfTop = this.selectedWord?.word
        // The suffix picks the vocabulary or book label, and it is formatted into whichever title
        // string is shown.
        val suffix = getString(if (isVocabularyOrder) R.string.lab_type_vocabulary else R.string.lab_type_book)
        header.word = wordOfTop
        header.typeLabel = suffix
        // A null or empty word shows the detail_web_header_first title with empty content.
        // Otherwise the word is converted by text2Html into the content view.
        if (TextUtils.isEmpty(wordOfTop)) {
            header.titleView!!.text = header.context.getString(R.string.detail_web_header_first, suffix)
            header.contentView!!.text = ""
        } else {
            header.contentView!!.text = WelderexAppStringApi.text2Html(wordOfTop)
            header.titleView!!.text = header.context.getString(R.string.detail_web_header_release, suffix)
        }
    }
    this.loadMoreFooter?.let { footer ->
        val wordOfBottom = this.lastWord?.word
        val suffix = getString(if (isVocabularyOrder) R.string.lab_type_vocabulary else R.string.lab_type_book)
        footer.word = wordOfBottom
        footer.typeLabel = suffix
        // Mirrors the header logic with the footer strings and the next word.
        if (TextUtils.isEmpty(wordOfBottom)) {
            footer.titleView!!.text = footer.context.getString(R.string.detail_web_footer_last, suffix)
            footer.contentView!!.text = ""
        } else {
            footer.titleView!!.text = footer.context.getString(R.string.detail_web_footer_release, suffix)
            footer.contentView!!.text = WelderexAppStringApi.text2Html(wordOfBottom)
        }
    }
}
