// The app's row listener of the book word list: opens the tapped word.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.pojo.DictWord

/** Opens the word page of [uwid]; a row whose word did not load ([word] null) still opens it. */
class CommentDataListener(
    private val word: DictWord?,
    private val uwid: String,
    private val adapter: BookWordsAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.activity.openWordByUwid(word?.uwid ?: uwid, false)
    }
}
