/*
 * Recycler adapter that inflates layout_read_plan_item for each ReadPlanInfo and hands the item to
 * the data-binding layout.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutReadPlanItemBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ReadPlanAdapter(context: BaseVmDbActivity<*, *>) :
    BaseBindingAdapter3<ReadPlanInfo, LayoutReadPlanItemBinding>(
        context,
        R.layout.layout_read_plan_item
    ) {
    override fun bindData(
        binding: LayoutReadPlanItemBinding,
        item: ReadPlanInfo,
        holder: RecyclerView.ViewHolder
    ) {
        // Only the layout's data variable is set; the holder is not used.
        binding.setData(item)
    }
}
