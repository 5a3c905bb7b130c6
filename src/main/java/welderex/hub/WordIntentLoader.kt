/*
 * Builds a WordExtraInfo from the launching Intent, settles its word and auto uwids, and primes
 * WordPagesActivity before loadWordData runs. An invalid word uwid may be swapped for its
 * dictionary parent, and a stored queue position may override it. For a valid uwid, each split
 * word in the translation history gets its own extra info in viewModel.wordExtraInfos. Three icon
 * views are hidden before loading.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import android.widget.ImageView
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.log.api.WelderexLogApi

/**
 * 从 Intent 中提取词条 extra 数据，预填充查词分页 Activity 的状态
 */
class WordIntentLoader(
    private val intent: Intent,
    private val activity: WordPagesActivity
) {
    fun load() {
        // Word links (a promotion, a push, the word_page deep link) name the word by string extras.
        val extra = intent.getParcelableExtra<WordExtraInfo>("extra_data") ?: intent.getStringExtra("extra_key_uwid")?.let {
            WordExtraInfo(it).apply { auto_uwid = intent.getStringExtra("extra_key_auto_uwid"); gtype = intent.getStringExtra("extra_key_gtype") }
        }

        // The lookup runs only for an invalid word uwid with no auto uwid; gtype picks the dtype,
        // which defaults to 8221 when gtype is empty.
        if (!UwidChecker.isValid(extra?.word_uwid)) {
            if (extra?.auto_uwid.isNullOrEmpty()) {
                var wordUuid = extra?.word_uwid
                val dtype = if (extra?.gtype.isNullOrEmpty()) 8221 else Integer.parseInt(extra?.gtype!!)
                val dictWord = with(activity) {
                    viewModel.getDictWordByUwid(wordUuid, dtype)
                }
                // With a non-empty parent, the looked-up uwid becomes auto_uwid and the parent
                // becomes word_uwid.
                dictWord?.parentUwid?.let {
                    if (it.isNotEmpty()) {
                        extra?.auto_uwid = extra?.word_uwid
                        extra?.word_uwid = dictWord.parentUwid
                    }
                }
            }
        }

        with(activity) {
            viewModel.pageFrom = extra?.page_from
            // uwidQueue reads the queue the opener stored (WelderexAppResApi.getUwidQueue()).

            if (!uwidQueue.isNullOrEmpty()) {
                // A missing extra or index gives -1, which keeps word_uwid. With queue [a, b, c]
                // and uwidIndex 1, word_uwid becomes b.
                val  positionInQueue = extra?.uwidIndex ?: -1
                if (positionInQueue >= 0) {
                    extra?.word_uwid = uwidQueue!![positionInQueue]
                }
            }


            WelderexLogApi.error(getLogTag(), "词表列表：${uwidQueue?.size ?: 0}")
            currentUwid = extra?.word_uwid
            val wordUwid = extra?.word_uwid
            if (UwidChecker.isValid(wordUwid) ) {
                // A non-numeric uwid looks up history under 0.
                val uwid = wordUwid?.toIntOrNull() ?: 0
                TranslationHistoryDb.DbAccessor.getHistoryInfo(uwid)?.let {
                    for (item in it.splitWords.orEmpty()) {
                        // Each split word is keyed by its own uwid. When it has a parent, the
                        // parent becomes word_uwid and the split word's uwid becomes auto_uwid.
                        viewModel.wordExtraInfos[item.uwid] =
                            WordExtraInfo(wordUwid).apply {
                                if (item.parentUwid.isNullOrEmpty()) {
                                    word_uwid = item.uwid
                                } else {
                                    word_uwid = item.parentUwid
                                    auto_uwid = item.uwid
                                }
                                // Negative indices become "0", so a posIndex of -1 gives "0" and 2
                                // gives "2".
                                posIndex = if (item.posIndex < 0) "0" else "${item.posIndex}"
                                senseIndex = if (item.defIndex < 0) "0" else "${item.defIndex}"
                                activeDtype = item.dtypeId
                            }
                    }
                }
            } else {
                // For an invalid uwid, the extra is stored as is under that uwid; a null uwid
                // stores nothing.
                wordUwid?.let {
                    viewModel.wordExtraInfos[it] = extra
                }
            }
            (findCachedView(R.id.iv_full_text_search) as ImageView).visibility = View.GONE
            (findCachedView(R.id.iv_content_show) as ImageView).visibility = View.GONE
            (findCachedView(R.id.iv_word_share) as ImageView).visibility = View.GONE
            loadWordData(extra?.word_uwid)
        }
    }
}
