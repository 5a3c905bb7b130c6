package welderex.hub

import android.view.View
import cn.telleto.android.digitize.databinding.ItemWordIndexV5Binding
import cn.telleto.android.digitize.pojo.WordIndexV5Info

/**
 * The mark button of a word-index row: hands the row's entry to the adapter's indexList, whose
 * observer (the index list page) toggles the entry's bookmark. [kind] is the caller's action index.
 */
class WordMarkClickListener(
    private val adapter: WordIndexAdapter2,
    private val item: WordIndexV5Info,
    private val kind: Int,
    private val binding: ItemWordIndexV5Binding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.indexList.value = item
    }
}
