/*
 * Gives each grid position its span count from the fragment view model's item at that position. A
 * null itemList or a null item falls back to one span.
 */
package welderex.hub

import androidx.recyclerview.widget.GridLayoutManager
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeDictSpanSizeLookup(
    private val fragment: HomeDictIndexFragment,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = fragment.viewModel.itemList?.get(position) as MultiItemEntity?

        // 类型 101、102 的条目占两列
        return when (item?.itemType) {
            101,
            102,
            -> 2

            else -> 1
        }
    }
}
