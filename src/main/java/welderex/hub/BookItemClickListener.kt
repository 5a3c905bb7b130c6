package welderex.hub

import android.view.View
import cn.telleto.android.digitize.widgets.dialog.DialogBookDefault
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A tap on a book of DialogBookDefault reports the book key and its described name (the key when
 * the book has no description) to the dialog's listener, then closes the dialog.
 */
class BookItemClickListener(private val dialog: DialogBookDefault) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val key = adapter?.getItem(position) as? String ?: return
        val name = dialog.bookInfoMap?.get(key)?.name ?: key
        dialog.bookSelectListener?.onBookSelected(key, name)
        dialog.dismiss()
    }
}
