// The collection edit row's click: a tap toggles the row's selection and reports the selected count.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.collection.adapter.CollectionEnglishSubstanceEditItemAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EditItemClickListener(
    private val item: FavoriteItem,
    private val adapter: CollectionEnglishSubstanceEditItemAdapter,
    private val helper: BaseViewHolder,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Mode 0: flips item.checked, tells onSelectionChanged how many rows of the whole list are
     * checked, then rebinds the row so its checkbox follows.
     */
    override fun onClick(v: View?) {
        if (mode == 0) {
            item.checked = !item.checked
            adapter.onSelectionChanged?.invoke(adapter.data.count { it.checked })
            adapter.notifyItemChanged(helper.bindingAdapterPosition)
        }
    }
}
