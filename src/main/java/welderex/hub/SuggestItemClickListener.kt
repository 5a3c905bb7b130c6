package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.SuggestV5ListFragment
import cn.telleto.android.digitize.pojo.Suggestion
import com.chad.library.adapter.base.BaseQuickAdapter

/** A tap on a suggestion row opens that word's detail page, with the row's full-text key. */
class SuggestItemClickListener(private val fragment: SuggestV5ListFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position) as? Suggestion ?: return
        fragment.openWordDetail(item.insideData?.uwid, item.fullText.orEmpty())
    }
}
