/*
 * Gives grid span sizes from the item types in the fragment's category live data, so the two
 * listed types fill whole rows.
 */
package welderex.hub

import androidx.recyclerview.widget.GridLayoutManager

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment

import com.chad.library.adapter.base.entity.MultiItemEntity

class TabSpanSizeLookup(val fragment: SearchEnglishTabFragment) : GridLayoutManager.SpanSizeLookup() {
    // Items of type 101 and 102 take 3 spans, all others take 1
    override fun getSpanSize(position: Int): Int {
        // If the list has not loaded yet or the position is out of range, item is null and the
        // item takes 1 span.
        val item: MultiItemEntity? = fragment.viewModel.categoryLiveData.value?.getOrNull(position)
        return if (item?.itemType == 101 || item?.itemType == 102) 3 else 1
    }
}
