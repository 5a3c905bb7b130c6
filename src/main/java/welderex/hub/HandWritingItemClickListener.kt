package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment
import com.chad.library.adapter.base.BaseQuickAdapter

/** A tap on a handwriting candidate commits that character and clears the canvas for the next one. */
class HandWritingItemClickListener(private val fragment: HandWritingFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val word = adapter?.getItem(position) as? String ?: return
        fragment.listener?.onWordSelected(word)
        fragment.resetCanvas()
    }
}
