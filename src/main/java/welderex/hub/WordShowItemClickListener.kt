package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.widgets.dialog.DialogWordShow
import com.chad.library.adapter.base.BaseQuickAdapter

/** A tap on a word row of DialogWordShow: the host fragment searches the word; the dialog stays open. */
class WordShowItemClickListener(private val dialog: DialogWordShow) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val word = dialog.adapter?.getItem(position) as String?
        if (word.isNullOrEmpty()) return
        (dialog.parentFragment as? BaseFragment)?.openWordBySearch(word, null)
    }
}
