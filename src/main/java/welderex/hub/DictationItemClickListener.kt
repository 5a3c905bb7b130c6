package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.common.dictation.adapter.DictationSimpleWordAdapter
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity
import cn.telleto.android.digitize.pojo.DictWord
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A tap on a word row does what a tap on its select icon does (MultiActionClickListener3 kind 0):
 * the adapter's word listener toggles the word, then the row's icon is redrawn.
 */
class DictationItemClickListener(
    private val wordAdapter: DictationSimpleWordAdapter,
    private val activity: DictationWordListActivity
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (activity.isFinishing) return
        val word = wordAdapter.getItem(position) as? DictWord ?: return
        wordAdapter.wordClickListener?.invoke(word)
        wordAdapter.notifyItemChanged(position + wordAdapter.headerLayoutCount)
    }
}
