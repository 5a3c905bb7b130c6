/*
 * Binds string chips for the user-info screen and marks each as checked either by membership in
 * checkedPositions when multi-select is on or by equality with selectedPosition otherwise.
 * setSelectedPosition stores the position and redraws every row, so the previously checked chip
 * clears.
 */
package welderex.hub

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutUserInfoChipItemBinding
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * UserInfoCollectActivity chip适配器
 */
class UserInfoChipAdapter(
    context: UserInfoCollectActivity,
    multiSelect: Boolean
) : BaseBindingAdapter3<Any?, ViewDataBinding>(context, R.layout.layout_user_info_chip_item) {

    /**
     * 是否多选
     */
    private val multiSelect: Boolean

    /**
     * 选中的
     */
    private val checkedPositions = ArrayList<Int?>()

    /** Same as [checkedPositions]: the checked rows of a multi-select list. */
    val selectedItems: ArrayList<Int?> get() = checkedPositions

    /** Same as [itemClickListener]. */
    var itemListener: BaseBindingAdapter2.ItemClickListener?
        get() = clickHandler
        set(value) { clickHandler = value }

    /**
     * 选中的
     */
    private var selectedPosition = -1

    init {
        this.multiSelect = multiSelect
    }

    override fun bindData(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder) {
        val binding = binding as LayoutUserInfoChipItemBinding
        // Each item is cast to String?, so a list holding other types fails here.
        binding.text = item as String?
        // 多选处理
        if (multiSelect) {
            // The position is read at bind time, so the checked state follows the row's current
            // adapter position.
            binding.checked = checkedPositions.contains(holder.bindingAdapterPosition)
        } else {
            // selectedPosition starts at -1, so no chip is checked until setSelectedPosition runs.
            binding.checked = selectedPosition == holder.bindingAdapterPosition
        }
    }

    /**
     * 设置选中
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // A full refresh is used because both the old and the new chip must rebind.
        notifyDataSetChanged()
    }
}
