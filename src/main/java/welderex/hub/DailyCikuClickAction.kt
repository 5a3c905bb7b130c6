package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.fragment.DailySentenceFragment
import cn.telleto.android.digitize.pojo.DictWord

/**
 * The daily sentence's scene block (shown for sentences of type "1"): opens the entry behind
 * [word] through the fragment's sentence handler, with the word as auto uwid and its parent as
 * the entry, as a tap on the sentence does. [kind] is the caller's action index.
 */
class DailyCikuClickAction(
    private val kind: Int,
    private val fragment: DailySentenceFragment,
    private val word: DictWord
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.sentenceActionHandler(word.type.orEmpty(), word.uwid.orEmpty(), word.parentUwid.orEmpty(), word.dtype.orEmpty())
    }
}
